/*
 * Runs the CFA question screen. It loads a question list according to the mode and shows it in a
 * ViewPager whose adapter shares mExamList. It keeps the counter, favourite state and bottom
 * buttons in step with the current page. Modes 0 and 1 run a one-second Handler timer, save each
 * answer as its page is left, and submit all answers with the time before the screen closes.
 * EventBus links the screen to the answer sheet, the question pages and the note screen: it
 * registers in initView and unregisters in onDestroy.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.CfaExamViewpagerAdapter;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.contract.CfaExamContract;
import com.hj.jinkao.security.cfa.event.CfaMarkEvent;
import com.hj.jinkao.security.cfa.event.CfaTabMessageEvent;
import com.hj.jinkao.security.cfa.event.JumpNextQuestionEvent;
import com.hj.jinkao.security.cfa.event.UpExamNumEvent;
import com.hj.jinkao.security.cfa.presenter.CfaExamPresenter;
import com.hj.jinkao.security.questions.bean.OpenNoteEvent;
import com.hj.jinkao.security.utils.ParamsUtil;
import com.hj.jinkao.security.widgets.MyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: cfa做题界面
 * mode "0" 自学模式，"1" 考试模式（这两种从服务器取题，保存做题记录，可交卷），
 * "2" 答题报告查看解析，"3" 错题集（题目由 CfaQuestionListDataHolder 传入），"4" 收藏夹（从服务器取收藏的题）
 */
public class CfaExamActivity extends BaseActivity implements CfaExamContract.View {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.mybar_iv_time)
    ImageView mybarIvTime;
    @BindView(R.id.exam_classify)
    TextView examClassify;
    @BindView(R.id.tv_exam_total)
    TextView tvExamTotal;
    @BindView(R.id.tv_current_exam)
    TextView tvCurrentExam;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.v_my)
    MyView vMy;

    /**
     * Ids and name from the launching Intent; every presenter call and every screen opened from
     * here passes them on unchanged.
     */
    private String mCourseId;
    private String mStageId;
    private String mPointId;
    private String mExamId;
    private String mExamName = "";
    /**
     * 打开时要显示的题目下标
     */
    private int mExamNum;
    /**
     * One of the mode strings from the class comment. It decides where the questions come from,
     * whether the timer runs, and whether answers are saved.
     */
    private String mMode;

    private CfaExamPresenter cfaExamPresenter;
    private CfaExamViewpagerAdapter cfaExamViewpagerAdapter;
    /**
     * The pager adapter was built with this same list, so the list is refilled in place and never
     * replaced.
     */
    private List<ExamQuestionBean> mExamList = new ArrayList<>();
    /**
     * Every button acts on mExamList.get(mCurrentIndex), and onPageSelected still sees the old
     * value when it saves.
     */
    private int mCurrentIndex = 0;
    /**
     * 打开笔记的题目，笔记保存或删除后更新它
     */
    private String mNoteQuuid;
    /**
     * True between onResume and onPause, so only the screen in the foreground reacts to
     * OpenNoteEvent.
     */
    private boolean isResume;

    /*答题用时（秒）*/
    private long totalTime = 0;
    private Handler timeHandler = new Handler();
    /**
     * Each run adds one second, converts the total to milliseconds for display, and posts itself
     * again one second later. One post therefore starts a chain that runs until removeCallbacks
     * stops it.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            totalTime++;
            tvExamTime.setText(ParamsUtil.millsecondsToStr((int) (totalTime * 1000)));
            timeHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Stores every argument in the Intent under the keys that onCreate reads back.
     */
    public static void start(Context context, String courseId, String stageId, String pointId, String examId, String examName, int examNum, String mode) {
        Intent intent = new Intent(context, CfaExamActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("pointId", pointId);
        intent.putExtra("examId", examId);
        intent.putExtra("examName", examName);
        intent.putExtra("examNum", examNum);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    /**
     * For callers with no point id; it starts at the first question.
     */
    public static void start(Context context, String courseId, String stageId, String examId, String examName, String mode) {
        start(context, courseId, stageId, null, examId, examName, 0, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate and setContentView, because initView reads
        // mExamName, mMode and the ids. Without an Intent, the ids and mode stay null, mExamNum
        // stays 0, and no mode matches.
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
            mPointId = getIntent().getStringExtra("pointId");
            mExamId = getIntent().getStringExtra("examId");
            mExamName = getIntent().getStringExtra("examName");
            mExamNum = getIntent().getIntExtra("examNum", 0);
            mMode = getIntent().getStringExtra("mode");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfa_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        mybarTvTitle.setText(mExamName);
        cfaExamPresenter = new CfaExamPresenter(this, this);
        cfaExamViewpagerAdapter = new CfaExamViewpagerAdapter(this, mExamList, mMode);
        vpExam.setAdapter(cfaExamViewpagerAdapter);

        // Modes 0 and 1 fetch the whole set by exam id, and the timer starts when it arrives. Mode
        // 4 fetches favourites. Any other mode shows the list left in CfaQuestionListDataHolder,
        // or nothing if that list is null.
        if (isDoExam()) {
            //自学和考试模式计时
            mybarIvTime.setVisibility(View.VISIBLE);
            tvExamTime.setVisibility(View.VISIBLE);
            cfaExamPresenter.getAllQuestinsByExamId(mExamId, mCourseId);
        } else {
            mybarIvTime.setVisibility(View.GONE);
            tvExamTime.setVisibility(View.GONE);
            if ("4".equals(mMode)) {
                cfaExamPresenter.cfaGetCollectQuestionList(mCourseId, mStageId, mExamId);
            } else if (CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
                // The holder list is copied because showQuestions clears mExamList before adding;
                // passing mExamList itself would leave it empty.
                showQuestions(new ArrayList<>(CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList()), mExamNum);
            }
        }
        //第一次进入显示引导遮罩
        if ((boolean) SharePreferencesUtil.getData(this, "is_first_cfa_exam", true)) {
            // The preference defaults to true, so the overlay keeps showing until a tap on it
            // stores false.
            vMy.setVisibility(View.VISIBLE);
        } else {
            vMy.setVisibility(View.GONE);
        }
        // Registration comes last; every handler reads mExamList or the pager, and both are set up
        // by this point.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The answer of the page being left is saved, so a later visit resumes from it.
                saveQuestionRecord(mCurrentIndex);
                // The index is updated only after the save, so the save sees the old page and
                // upQuestionInfo the new one.
                mCurrentIndex = position;
                upQuestionInfo();
            }
        });
    }

    /**
     * 自学和考试模式：从服务器取题，记录做题，可交卷
     */
    private boolean isDoExam() {
        return "0".equals(mMode) || "1".equals(mMode);
    }

    public int getCurrentPagerIdx() {
        return mCurrentIndex;
    }

    /**
     * Refills mExamList in place and numbers the questions from 1 through setExamNum. The pager
     * moves only for an index in 1..size-1; 0 or an out-of-range index leaves mCurrentIndex as it
     * is. A null list empties the screen. Example: 20 questions with index 5 show 6 against /20.
     */
    private void showQuestions(List<ExamQuestionBean> list, int index) {
        mExamList.clear();
        if (list != null) {
            mExamList.addAll(list);
        }
        for (int i = 0; i < mExamList.size(); i++) {
            mExamList.get(i).setExamNum(i + 1);
        }
        cfaExamViewpagerAdapter.notifyDataSetChanged();
        tvExamTotal.setText("/" + mExamList.size());
        if (index > 0 && index < mExamList.size()) {
            mCurrentIndex = index;
            vpExam.setCurrentItem(index, false);
        }
        upQuestionInfo();
    }

    /**
     * 更新题型、题号、收藏状态和底部按钮
     */
    private void upQuestionInfo() {
        // With an empty list there is nothing to show, and the get below would throw.
        if (mExamList.size() == 0) {
            return;
        }
        ExamQuestionBean bean = mExamList.get(mCurrentIndex);
        String questionType = "单选题";
        if (bean.getQuestiontype() == 1) {
            questionType = "判断题";
        } else if (bean.getQuestiontype() == 2) {
            questionType = "填空题";
        } else if (bean.getQuestiontype() == 4) {
            questionType = "多选题";
        } else if (bean.getQuestiontype() == 5) {
            questionType = "案例题";
        }
        examClassify.setText(questionType);
        // The counter is shown 1-based against the "/size" text set in showQuestions, so index 4
        // of 10 reads 5/10.
        tvCurrentExam.setText(String.valueOf(mCurrentIndex + 1));
        if ("1".equals(bean.getIscollect())) {
            ivCollection.setImageResource(R.mipmap.ic_cfa_collected);
            tvCollection.setText("已收藏");
        } else {
            ivCollection.setImageResource(R.mipmap.ic_cfa_collect);
            tvCollection.setText("收藏");
        }
        //查看解析和错题到最后一题时显示 再做一遍/返回
        if (("2".equals(mMode) || "3".equals(mMode)) && mCurrentIndex == mExamList.size() - 1) {
            // Example: with 10 questions, this shows only at index 9.
            llRight.setVisibility(View.VISIBLE);
        } else {
            llRight.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one answer to the presenter, in modes 0 and 1 only. An index past the list, or a null
     * or empty answer, is skipped, so an unanswered page sends no request.
     */
    private void saveQuestionRecord(int index) {
        if (isDoExam() && index < mExamList.size()) {
            String userAnswer = mExamList.get(index).getUserAnswer();
            if (userAnswer != null && !"".equals(userAnswer)) {
                cfaExamPresenter.getSaveQuestionRecord(mExamId, mExamList.get(index).getQuuid(), userAnswer);
            }
        }
    }

    @OnClick({R.id.mybar_iv_back, R.id.ll_collection, R.id.ll_answer, R.id.ll_note, R.id.ll_ask, R.id.rl_vp, R.id.v_my, R.id.btn_agin, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                back();
                break;
            case R.id.ll_collection:
                // The toggle is only requested here; the flag and icon change when the presenter
                // calls upCollectionUI.
                if (mExamList.size() > 0) {
                    ExamQuestionBean bean = mExamList.get(mCurrentIndex);
                    // 1 收藏，0 取消收藏
                    String status = "1".equals(bean.getIscollect()) ? "0" : "1";
                    cfaExamPresenter.cfaCollectQuestion(mCourseId, mStageId, mExamId, bean.getQuuid(), status);
                }
                break;
            case R.id.ll_answer:
                // The sheet reads the questions from the holder and hands in through it.
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamList);
                // Passes the elapsed seconds and !isDoExam(), which is true in every mode other
                // than 0 and 1.
                CfaTabActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, totalTime, !isDoExam());
                break;
            case R.id.ll_note:
                openNote();
                break;
            case R.id.ll_ask:
                if (mExamList.size() > 0) {
                    ExamQuestionBean bean = mExamList.get(mCurrentIndex);
                    CfaAskQuestionActivity.start(this, bean.getQuuid(), mCourseId, mStageId, mExamId, "", bean.getPname());
                }
                break;
            case R.id.rl_vp:
            case R.id.v_my:
                // Tapping either the overlay or its container hides the guide and stores false, so
                // later visits skip it.
                vMy.setVisibility(View.GONE);
                SharePreferencesUtil.saveData(this, "is_first_cfa_exam", false);
                break;
            case R.id.btn_agin:
                // In mode 2, the set is relaunched in mode 1 from the first question and this
                // screen closes. Any other mode clears the answers and analysis locally and
                // returns to question 1.
                if ("2".equals(mMode)) {
                    //重新考试
                    start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, 0, "1");
                    finish();
                } else {
                    for (ExamQuestionBean bean : mExamList) {
                        bean.setUserAnswer("");
                        bean.setShowAnlaysis(false);
                    }
                    mCurrentIndex = 0;
                    // Setting the adapter again makes the ViewPager recreate its pages from item
                    // 0, so no page keeps an old answer on screen.
                    vpExam.setAdapter(cfaExamViewpagerAdapter);
                    upQuestionInfo();
                }
                break;
            case R.id.btn_back:
                finish();
                // Finishing and removing the screen from ActivityManager is the same pair that
                // back() and saveExamSeccuss use to close it.
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    /**
     * Remembers the question's quuid so that a later CfaMarkEvent updates that question even if
     * the pager has moved. With no note it opens the add screen; with a note it passes the note's
     * id, text and time to the detail screen.
     */
    private void openNote() {
        if (mExamList.size() == 0) {
            return;
        }
        ExamQuestionBean bean = mExamList.get(mCurrentIndex);
        mNoteQuuid = bean.getQuuid();
        if (bean.getQuestionMark() == null) {
            CfaQuestionMarkActivity.startForAdd(this, mCourseId, mStageId, mExamId, bean.getQuuid(), "0", bean.getPname());
        } else {
            CfaQuestionMarkActivity.startForDetail(this, mCourseId, mStageId, mExamId, bean.getQuuid(), bean.getQuestionMark().getId() + "",
                    bean.getQuestionMark().getMark(), bean.getQuestionMark().getUpdatetime(), "2");
        }
    }

    /**
     * 自学和考试模式退出时保存做过的题和用时，其他模式直接关闭
     */
    private void back() {
        // Only modes 0 and 1 with questions submit, and the screen stays open until
        // saveExamSeccuss closes it. Other modes, or an empty list, close at once.
        if (isDoExam() && mExamList.size() > 0) {
            String quuids = "";
            String answers = "";
            int count = 0;
            // Only answered questions are sent, in list order: quuids joined by commas, answers
            // joined by "666@". Example: q1 "A", q2 unanswered, q3 "C" give "u1,u3", "A666@C" and
            // count "2".
            for (ExamQuestionBean bean : mExamList) {
                if (bean.getUserAnswer() != null && !"".equals(bean.getUserAnswer())) {
                    quuids = count == 0 ? bean.getQuuid() : quuids + "," + bean.getQuuid();
                    answers = count == 0 ? bean.getUserAnswer() : answers + "666@" + bean.getUserAnswer();
                    count++;
                }
            }
            cfaExamPresenter.cfaSaveSignOut(mExamId, quuids, answers, count + "", totalTime + "");
        } else {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key on key down, so that back() runs instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showAllModuleExamQuestion(List<ExamQuestionBean> quesitons, String lastQuuid, String totalTime) {
        // A null time is passed to ParamsUtil.getInt as an empty string. The value counts as
        // seconds, since the display multiplies it by 1000.
        this.totalTime = ParamsUtil.getInt(totalTime == null ? "" : totalTime);
        tvExamTime.setText(ParamsUtil.millsecondsToStr((int) (this.totalTime * 1000)));
        // Resumes at the question answered last time.
        int index = 0;
        if (quesitons != null && lastQuuid != null) {
            // There is no break, so if several questions share lastQuuid the last one wins. No
            // match keeps index 0. Example: a match at i = 3 opens question 4.
            for (int i = 0; i < quesitons.size(); i++) {
                if (lastQuuid.equals(quesitons.get(i).getQuuid())) {
                    index = i;
                }
            }
        }
        showQuestions(quesitons, index);
        // Any pending tick is removed first, so a second load does not start a second chain that
        // would count two seconds per second.
        timeHandler.removeCallbacks(timeRunnable);
        timeHandler.postDelayed(timeRunnable, 1000);
    }

    @Override
    public void saveExamSeccuss() {
        // The video list shows how many questions of this exam are done.
        int count = 0;
        // Uses the same non-empty test as back(), so the posted count matches the answers
        // submitted.
        for (ExamQuestionBean bean : mExamList) {
            if (bean.getUserAnswer() != null && !"".equals(bean.getUserAnswer())) {
                count++;
            }
        }
        EventBus.getDefault().post(new UpExamNumEvent(mExamId, count));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showCollectQuestionList(List<ExamQuestionBean> allList) {
        showQuestions(allList, 0);
    }

    @Override
    public void upCollectionUI() {
        // Flips the current question's flag rather than reading a value from the response, then
        // redraws the icon and text.
        ExamQuestionBean bean = mExamList.get(mCurrentIndex);
        bean.setIscollect("1".equals(bean.getIscollect()) ? "0" : "1");
        showToast("1".equals(bean.getIscollect()) ? "收藏成功" : "取消收藏");
        upQuestionInfo();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * 选了答案，翻到下一题；最后一题时打开答题卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpNextQuestionEvent event) {
        if (event != null) {
            // On any page but the last, moving the pager fires onPageSelected, which saves the
            // answer. On the last page no page change happens, so the answer is saved here, and
            // modes 0 and 1 then open the answer sheet.
            if (event.getPosition() < mExamList.size() - 1) {
                vpExam.setCurrentItem(event.getPosition() + 1);
            } else {
                saveQuestionRecord(event.getPosition());
                if (isDoExam()) {
                    CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamList);
                    CfaTabActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, totalTime, false);
                }
            }
        }
    }

    /**
     * 答题卡中选中的题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaTabMessageEvent event) {
        // Positions at or past the list size are ignored.
        if (event != null && event.getPosition() < mExamList.size()) {
            vpExam.setCurrentItem(event.getPosition());
        }
    }

    /**
     * 题目中的添加/编辑笔记；答题报告查看解析时下面可能还有一个做题界面，只由前台的打开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNoteEvent event) {
        if (isResume) {
            openNote();
        }
    }

    /**
     * 笔记保存（id 为空）或删除后更新打开笔记的题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CfaMarkEvent event) {
        // Updates every question with the remembered quuid. An empty id installs the event's note;
        // any other id, null included, clears the note. notifyDataSetChanged then makes the
        // adapter redraw.
        if (event != null && mNoteQuuid != null) {
            for (ExamQuestionBean bean : mExamList) {
                if (mNoteQuuid.equals(bean.getQuuid())) {
                    bean.setQuestionMark("".equals(event.getQuestionMarkId()) ? event.getQuestionMark() : null);
                }
            }
            cfaExamViewpagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the tick chain so the runnable no longer writes to the destroyed view, then drops
        // the EventBus registration made in initView.
        timeHandler.removeCallbacks(timeRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
