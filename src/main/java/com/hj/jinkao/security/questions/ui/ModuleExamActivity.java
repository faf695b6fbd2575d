/*
 * Runs a question session. The launch extras choose where the questions come from:
 * QuestionListDataHolder for a report, the wrong-question or favorites lookup, a chapter id, or
 * otherwise a paper id. ModuleExamPresenter then answers through showAllModuleExamQuestion. The
 * questions live in mExamList, which the pager adapter, the answer sheet and the save calls all
 * share. mCurrentIdx tracks the page shown and drives the bottom bar through upQuestionUI. Outside
 * analysis mode a one-second Runnable counts mTotalTime. Leaving a page saves that page's answer.
 * Leaving the screen with answers saves all of them and waits for saveExamSeccuss before
 * finishing. EventBus events from the answer sheet, notes, submission and the calculator are
 * handled on the main thread.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.CalculatorMainActivity;
import com.hj.jinkao.security.questions.adapter.ExamViewPagerAdapter;
import com.hj.jinkao.security.questions.bean.AnswerSheetMessageEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.NoteEvent;
import com.hj.jinkao.security.questions.bean.OpenNoteEvent;
import com.hj.jinkao.security.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.security.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.hj.jinkao.security.questions.contract.ModuleExamContract;
import com.hj.jinkao.security.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.security.widgets.FloatImageView;
import com.hj.jinkao.security.widgets.MyView;
import com.hj.jinkao.security.widgets.SectorView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 做题界面：章节练习、真题/押题/密卷、模考、错题本、收藏夹，以及答题报告后的查看解析
 */
public class ModuleExamActivity extends BaseActivity implements ModuleExamContract.View,
        ExamViewPagerAdapter.OnItmeOptionClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_time)
    ImageView mybarIvTime;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.exam_classify)
    TextView examClassify;
    @BindView(R.id.tv_exam_total)
    TextView tvExamTotal;
    @BindView(R.id.tv_current_exam)
    TextView tvCurrentExam;
    @BindView(R.id.tv_tariff)
    TextView tvTariff;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_calculator)
    LinearLayout llCalculator;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.btn_agin)
    Button btnAgin;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.v_my)
    MyView vMy;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.fiv_cla)
    FloatImageView fivCla;
    @BindView(R.id.rl_folat)
    RelativeLayout rlFolat;
    @BindView(R.id.sv_close_bg)
    SectorView svCloseBg;
    @BindView(R.id.sv_close)
    SectorView svClose;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.activity_module_exam)
    RelativeLayout activityModuleExam;

    private ModuleExamPresenter moduleExamPresenter;
    private ExamViewPagerAdapter examViewPagerAdapter;
    private List<ModuleExamQuestionsBean> mExamList = new ArrayList<>();
    /**
     * Uuids of the questions the user has marked; held only in memory and toggled by the sign
     * button.
     */
    private Set<String> mSignIds = new HashSet<>();
    private Dialog loadingDialog;
    /**
     * Set in onDestroy; the delayed page jump and showLoadingDialog check it so they do nothing
     * once the activity is destroyed.
     */
    private boolean mIsDestroyed = false;

    /**
     * String extras default to "" through getExtra, so the code compares against "" rather than
     * null.
     */
    private String mChapterId = "";
    private String mChapterName = "";
    private String mExamPaperId = "";
    private String mExamPaperName = "";
    private String mSubjectId = "";
    private String mSubjectName = "";
    private String mLastQuestionId = "";
    /**
     * moduleExam oldExam famousExam denseExam dryRunExam eorrExam collectionExam
     */
    private String mType = "";
    /**
     * "0"：选完即显示解析（错题本、收藏夹、再做一遍）
     */
    private String mFrom = "";
    /**
     * true：查看解析（不计时，不交卷）
     */
    private boolean mIsShowAnalysis = false;
    /**
     * Only passed on to ExamViewPagerAdapter.
     */
    private boolean mIsSeeAnalysis = false;
    /**
     * Set only by the report overload of start. The questions then come from
     * QuestionListDataHolder and keep their own numbers.
     */
    private boolean mIsFromReport = false;
    /**
     * 已用时间，秒
     */
    private long mTotalTime = 0;
    /**
     * Index of the page shown, updated in onPageSelected; getCurrentQuestion returns null when
     * this is past the end of the list.
     */
    private int mCurrentIdx = 0;
    /**
     * Index of the question a collect request was sent for, -1 before the first request.
     * upCollectionUI applies the reply to this index rather than to the current page, because the
     * user may have swiped before the reply came.
     */
    private int mCollectIdx = -1;
    /**
     * Requested state: "1" to collect, "0" to remove.
     */
    private String mCollectStatus = "";

    /**
     * Adds one second to mTotalTime, redraws the clock and posts itself again on tvExamTime;
     * removing it from that view's queue stops the clock.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            mTotalTime++;
            showTime();
            tvExamTime.postDelayed(this, 1000);
        }
    };

    /**
     * 章节练习、真题、模考
     */
    public static void start(Context context, String chapterId, long totalTime, String chapterName, boolean isShowAnalysis,
                             String type, String exampaperId, String exampaperName, String lastQuestionId,
                             boolean isSeeAnalysis, String subjectId, String subjectName) {
        // The keys must match the ones read in onCreate. No from extra is put, so mFrom stays "".
        Intent intent = new Intent(context, ModuleExamActivity.class);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("type", type);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("lastQuestionId", lastQuestionId);
        intent.putExtra("isSeeAnalysis", isSeeAnalysis);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * 错题本、收藏夹
     */
    public static void start(Context context, String chapterId, long totalTime, String chapterName, boolean isShowAnalysis,
                             String type, String exampaperId, String exampaperName, String subjectId, String from,
                             String subjectName) {
        // No lastQuestionId or isSeeAnalysis extra is put, so these read as "" and false.
        Intent intent = new Intent(context, ModuleExamActivity.class);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("totalTime", totalTime);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("type", type);
        intent.putExtra("exampaperId", exampaperId);
        intent.putExtra("exampaperName", exampaperName);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("from", from);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    /**
     * 答题报告查看解析，题目由QuestionListDataHolder传入
     */
    public static void start(Context context, List<ModuleExamQuestionsBean> list, boolean isShowAnalysis, String type,
                             String examPaperID, String examPaperName, String chapterID, String chapterName,
                             boolean isReport, String subjectId, String subjectName) {
        // No totalTime or lastQuestionId extra is put, so these read as 0 and "". isFromReport set
        // to true makes initView take the questions from QuestionListDataHolder.
        Intent intent = new Intent(context, ModuleExamActivity.class);
        intent.putExtra("isFromReport", true);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("type", type);
        intent.putExtra("exampaperId", examPaperID);
        intent.putExtra("exampaperName", examPaperName);
        intent.putExtra("chapterId", chapterID);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // getExtra turns absent extras into "", so checks such as "".equals(mChapterId) also
            // cover missing extras.
            mChapterId = getExtra(intent, "chapterId");
            mChapterName = getExtra(intent, "chapterName");
            mExamPaperId = getExtra(intent, "exampaperId");
            mExamPaperName = getExtra(intent, "exampaperName");
            mSubjectId = getExtra(intent, "subjectId");
            mSubjectName = getExtra(intent, "subjectName");
            mLastQuestionId = getExtra(intent, "lastQuestionId");
            mType = getExtra(intent, "type");
            mFrom = getExtra(intent, "from");
            mTotalTime = intent.getLongExtra("totalTime", 0);
            mIsShowAnalysis = intent.getBooleanExtra("isShowAnalysis", false);
            mIsSeeAnalysis = intent.getBooleanExtra("isSeeAnalysis", false);
            mIsFromReport = intent.getBooleanExtra("isFromReport", false);
        }
        // 答题报告返回列表时按此类型返回
        SharePreferencesUtil.saveData(this, "currentModuleExamType", mType);
        setContentView(R.layout.activity_module_exam);
    }

    /**
     * Returns "" when the extra is absent or null.
     */
    private String getExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText(!"".equals(mChapterName) ? mChapterName : mExamPaperName);
        // Analysis mode hides the clock; otherwise the starting totalTime is drawn once before
        // ticking begins.
        if (mIsShowAnalysis) {
            mybarIvTime.setVisibility(View.GONE);
            tvExamTime.setVisibility(View.GONE);
        } else {
            showTime();
        }
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        moduleExamPresenter = new ModuleExamPresenter(this, this);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on
        // it.
        EventBus.getDefault().register(this);

        // 第一次进入显示引导图
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_exam_ydt", false);
        if (!isShowYDT) {
            vMy.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
        }

        // The order of these checks matters. The report check wins over the type, and eorrExam or
        // collectionExam win over a chapter id, so a favorites chapter uses the favorites lookup.
        if (mIsFromReport) {
            if (QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
                // Copied, so this activity's mExamList, which is cleared and refilled, is a
                // different list from the holder's.
                showAllModuleExamQuestion(new ArrayList<>(QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList()));
            }
        } else if ("eorrExam".equals(mType)) {
            moduleExamPresenter.getEorrExamByExampaperOrChapter(mChapterId, mExamPaperId);
        } else if ("collectionExam".equals(mType)) {
            moduleExamPresenter.getCollectionExamByExampaperOrChapter(mChapterId, mExamPaperId);
        } else if (!"".equals(mChapterId)) {
            moduleExamPresenter.getQuestionExamByChapterId(mChapterId);
        } else {
            moduleExamPresenter.getQuestionExmaByExampaperId(mExamPaperId);
        }
    }

    @Override
    protected void initListener() {
        vpExam.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 离开的题目已作答则保存做题进度
                saveOneQuestion(mCurrentIdx);
                // Set after saving, because saveOneQuestion needs the index of the page being
                // left.
                mCurrentIdx = position;
                upQuestionUI();
            }
        });
        fivCla.setImageViewTouchEvent(new FloatImageView.ImageViewTouchEvent() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // While dragging, the close area appears, and its highlight shows only while the
                // image centre is over it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        rlFolat.setVisibility(View.VISIBLE);
                        svClose.setVisibility(isOverClose() ? View.VISIBLE : View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release over the close area, clearing is_float marks the floating
                        // calculator as closed; the overlay is hidden in both cases.
                        if (rlFolat.getVisibility() == View.VISIBLE && isOverClose()) {
                            // 拖到右下角关闭悬浮计算器
                            SharePreferencesUtil.saveData(ModuleExamActivity.this, "is_float", "");
                            fivCla.setVisibility(View.GONE);
                        }
                        rlFolat.setVisibility(View.GONE);
                        break;
                }
            }
        });
        fivCla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_float holds the calculator activity's simple class name. An empty value means
                // nothing is floating, so the old image is just hidden.
                String isFloat = (String) SharePreferencesUtil.getData(ModuleExamActivity.this, "is_float", "");
                if ("".equals(isFloat)) {
                    fivCla.setVisibility(View.GONE);
                    return;
                }
                // 回到悬浮的计算器
                Intent intent = new Intent();
                intent.setClassName(ModuleExamActivity.this, "com.hj.jinkao.security.calculator." + isFloat);
                // REORDER_TO_FRONT brings an existing instance of that activity forward instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }

    /**
     * True when the floating image's centre lies right of and below svCloseBg's top-left corner.
     * Example: image left 600 and width 100 give x 650, which passes if the background's left is
     * 640 or less.
     */
    private boolean isOverClose() {
        int x = fivCla.getLeft() + fivCla.getWidth() / 2;
        int y = fivCla.getTop() + fivCla.getHeight() / 2;
        return x >= svCloseBg.getLeft() && y >= svCloseBg.getTop();
    }

    @OnClick({R.id.mybar_iv_back, R.id.ll_collection, R.id.ll_sign, R.id.ll_answer, R.id.ll_calculator, R.id.tv_tariff,
            R.id.ll_ask, R.id.ll_note, R.id.btn_agin, R.id.btn_back, R.id.v_my, R.id.rl_vp})
    public void onClick(View view) {
        // Read before the switch. It is null when the list is empty, so each question action
        // checks it.
        ModuleExamQuestionsBean bean = getCurrentQuestion();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                exitExam();
                break;
            case R.id.ll_collection:
                if (bean != null) {
                    // Records which question was toggled and the requested state; upCollectionUI
                    // applies them when the presenter confirms.
                    mCollectIdx = mCurrentIdx;
                    // Flip: "1" (collected) requests "0", and any other value requests "1".
                    mCollectStatus = "1".equals(bean.getIscollect()) ? "0" : "1";
                    moduleExamPresenter.collectionExam(bean.getUuid(), mChapterId, mExamPaperId, mSubjectId, mCollectStatus);
                }
                break;
            case R.id.ll_sign:
                if (bean != null) {
                    // Set.remove returns false when the uuid was not marked, so add runs only in
                    // that case, which toggles the mark.
                    if (!mSignIds.remove(bean.getUuid())) {
                        mSignIds.add(bean.getUuid());
                    }
                    upSignUI(bean);
                }
                break;
            case R.id.ll_answer:
                if (mExamList.size() > 0) {
                    // The holder gets this same list object, not a copy.
                    QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamList);
                    AnswerSheetActivity.start(this, mExamList, mChapterId, mTotalTime, mChapterName, mIsShowAnalysis,
                            mExamPaperId, mExamPaperName, mSubjectId, mSubjectName);
                }
                break;
            case R.id.ll_calculator:
                CalculatorMainActivity.start(this);
                break;
            case R.id.tv_tariff:
                TrariffListActivity.start(this, mSubjectId);
                break;
            case R.id.ll_ask:
                if (bean != null) {
                    AskQuestionActivity.start(this, "", mSubjectId, mChapterId, mExamPaperId, bean.getExampointId(),
                            bean.getUuid(), mChapterName, mExamPaperName, mSubjectName);
                }
                break;
            case R.id.ll_note:
                openNote();
                break;
            case R.id.btn_agin:
                // 清空作答，选完即显示解析
                for (ModuleExamQuestionsBean item : mExamList) {
                    item.setUseranswer(null);
                    item.setShowAnlaysis(false);
                }
                mFrom = "0";
                // A new adapter is built, so it picks up the new mFrom, and the session returns to
                // the first page.
                initViewPager();
                break;
            case R.id.btn_back:
                exitExam();
                break;
            case R.id.v_my:
            case R.id.rl_vp:
                // A tap anywhere on the guide overlay hides it and records that it has been seen.
                vMy.setVisibility(View.GONE);
                ivImg.setVisibility(View.GONE);
                SharePreferencesUtil.saveData(this, "is_show_exam_ydt", true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding back does not call
        // exitExam repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitExam();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出：作答中保存做题记录后退出，查看解析直接退出
     */
    private void exitExam() {
        if (mIsShowAnalysis || getAnsweredCount() == 0) {
            finish();
            ActivityManager.getInstance().killActivity(this);
            return;
        }
        // Collects the answered questions in page order: ids joined by "," and answers joined by
        // "666@". Example: answered q1="A" and q3="BC" give "q1,q3" and "A666@BC".
        String questionIds = "";
        String answers = "";
        for (ModuleExamQuestionsBean item : mExamList) {
            if (isAnswered(item)) {
                questionIds = "".equals(questionIds) ? item.getUuid() : questionIds + "," + item.getUuid();
                answers = "".equals(answers) ? item.getUseranswer() : answers + "666@" + item.getUseranswer();
            }
        }
        // The screen stays open until saveExamSeccuss, the view callback that finishes it.
        moduleExamPresenter.saveModuleExamRecord(mChapterId, mExamPaperId, questionIds, answers, getAnsweredCount() + "",
                mTotalTime + "", true, getCurrentQuestion().getUuid());
    }

    private void openNote() {
        ModuleExamQuestionsBean bean = getCurrentQuestion();
        if (bean == null) {
            return;
        }
        // An existing mark opens that note for editing with its id, text and update time;
        // otherwise a new note is started for this question.
        if (bean.getQuesMark() != null) {
            NoteActivity.startForDetail(this, bean.getQuesMark().getId() + "", mSubjectId, mChapterId, mExamPaperId,
                    bean.getUuid(), bean.getQuesMark().getMark(), bean.getExamNum() + "", "2", bean.getQuesMark().getUpdatetime());
        } else {
            NoteActivity.startForAdd(this, mSubjectId, mChapterId, mExamPaperId, bean.getUuid(), bean.getExamNum() + "", "0", mSubjectName);
        }
    }

    /**
     * Builds a new adapter each time, so the mode values read at construction (analysis,
     * see-analysis, mFrom) take effect.
     */
    private void initViewPager() {
        examViewPagerAdapter = new ExamViewPagerAdapter(this, mExamList, mIsShowAnalysis, mIsSeeAnalysis, mFrom);
        examViewPagerAdapter.SetOnItemOptionClick(this);
        vpExam.setAdapter(examViewPagerAdapter);
        // mCurrentIdx and the bar are set here directly rather than left to onPageSelected.
        mCurrentIdx = 0;
        vpExam.setCurrentItem(0, false);
        upQuestionUI();
    }

    private void upQuestionUI() {
        ModuleExamQuestionsBean bean = getCurrentQuestion();
        // With an empty list the counter shows 0/0 and the rest of the bar is left unchanged.
        tvCurrentExam.setText(mExamList.size() > 0 ? String.valueOf(mCurrentIdx + 1) : "0");
        tvExamTotal.setText("/" + mExamList.size());
        if (bean == null) {
            return;
        }
        examClassify.setText(getTypeName(bean.getQuestiontype()));
        upCollectionStatus(bean);
        upSignUI(bean);
        // 查看解析到最后一题时可以再做一遍或返回
        llRight.setVisibility(mIsShowAnalysis && mCurrentIdx == mExamList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps the question type code to its label; code 2 and any unlisted code give an empty label.
     */
    private String getTypeName(int type) {
        switch (type) {
            case 0:
                return "单选题";
            case 1:
                return "判断题";
            case 3:
                return "填空题";
            case 4:
                return "多选题";
            case 5:
                return "案例题";
            default:
                return "";
        }
    }

    private void upCollectionStatus(ModuleExamQuestionsBean bean) {
        if ("1".equals(bean.getIscollect())) {
            ivCollection.setImageResource(R.mipmap.ic_cfa_collected);
            tvCollection.setText("已收藏");
        } else {
            ivCollection.setImageResource(R.mipmap.ic_cfa_collect);
            tvCollection.setText("收藏");
        }
    }

    private void upSignUI(ModuleExamQuestionsBean bean) {
        // Marks are looked up by uuid, so a mark follows its question rather than a page position.
        boolean isSign = mSignIds.contains(bean.getUuid());
        ivSign.setSelected(isSign);
        tvSign.setText(isSign ? "取消标记" : "标记");
    }

    private void showTime() {
        // Formats seconds as hh:mm:ss; 3725 becomes 01:02:05. Hours are not wrapped, so 360000
        // seconds shows as 100:00:00.
        tvExamTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", mTotalTime / 3600, mTotalTime % 3600 / 60, mTotalTime % 60));
    }

    private ModuleExamQuestionsBean getCurrentQuestion() {
        // Null when mCurrentIdx is at or past the end, which includes the empty list.
        return mCurrentIdx < mExamList.size() ? mExamList.get(mCurrentIdx) : null;
    }

    private boolean isAnswered(ModuleExamQuestionsBean bean) {
        // Null and empty answers both count as unanswered; the redo button sets answers to null.
        return bean.getUseranswer() != null && !"".equals(bean.getUseranswer());
    }

    private int getAnsweredCount() {
        int count = 0;
        for (ModuleExamQuestionsBean item : mExamList) {
            if (isAnswered(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 保存单个试题的做题进度
     */
    private void saveOneQuestion(int position) {
        // Skips analysis mode, an index out of range and unanswered questions, so leaving a blank
        // page sends nothing.
        if (mIsShowAnalysis || position >= mExamList.size() || !isAnswered(mExamList.get(position))) {
            return;
        }
        ModuleExamQuestionsBean bean = mExamList.get(position);
        // Sends the answered count and elapsed time along with this one answer, all as strings.
        moduleExamPresenter.oneUncompleteQuestion(mSubjectId, mChapterId, mExamPaperId, bean.getUuid(), bean.getUseranswer(),
                getAnsweredCount() + "", mTotalTime + "", bean.getUuid());
    }

    /**
     * ViewPager的适配器根据当前页刷新
     */
    public int getCurrentPagerIdx() {
        return vpExam.getCurrentItem();
    }

    /**
     * 单选、判断题选完后跳到下一题
     */
    @Override
    public void Onclick(int id, final int position) {
        // There is no jump from the last question. The jump runs 300 ms later and is skipped if
        // the page changed meanwhile or the activity was destroyed. Example: answering question 3
        // of 10 (position 2) moves to position 3.
        if (position < mExamList.size() - 1) {
            vpExam.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsDestroyed && vpExam.getCurrentItem() == position) {
                        vpExam.setCurrentItem(position + 1);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void showAllModuleExamQuestion(List<ModuleExamQuestionsBean> list) {
        // A null or empty reply keeps the current list and only shows a notice.
        if (list == null || list.size() == 0) {
            showMessage("暂无试题");
            return;
        }
        mExamList.clear();
        // 答题报告传来的题目已有题号，答题报告的题号格子依此跳转
        for (int i = 0; i < list.size() && !mIsFromReport; i++) {
            // Questions from the other sources are numbered by position, so the third question
            // gets 3.
            list.get(i).setExamNum(i + 1);
        }
        mExamList.addAll(list);
        // initViewPager resets to page 0 before the resume search below.
        initViewPager();
        // 从上次做到的题目继续
        for (int i = 0; i < mExamList.size(); i++) {
            // Resumes at the first question whose uuid equals mLastQuestionId; with no match the
            // session stays on the first question. The jump goes through onPageSelected, which
            // updates mCurrentIdx.
            if (mExamList.get(i).getUuid().equals(mLastQuestionId)) {
                vpExam.setCurrentItem(i, false);
                break;
            }
        }
        if (!mIsShowAnalysis) {
            // Removing first means a second load does not leave two clocks ticking.
            tvExamTime.removeCallbacks(timeRunnable);
            tvExamTime.postDelayed(timeRunnable, 1000);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Closes any dialog already showing so repeated calls do not stack; nothing is shown once
        // the activity is destroyed.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void upCollectionUI() {
        // Applies the state to the toggled question, and checks the index against the current size
        // in case the list was reloaded since the request.
        if (mCollectIdx >= 0 && mCollectIdx < mExamList.size()) {
            mExamList.get(mCollectIdx).setIscollect(mCollectStatus);
            ToastUtils.showShort(this, "1".equals(mCollectStatus) ? "收藏成功" : "已取消收藏");
            upQuestionUI();
        }
    }

    @Override
    public void upAssignmentSuccess(String message) {

    }

    @Override
    public void saveExamSeccuss() {
        ModuleExamQuestionsBean bean = getCurrentQuestion();
        // Posts the chapter, elapsed time, answered count, paper id and current question uuid,
        // then closes the screen.
        EventBus.getDefault().post(new ModuleExamMessageEvent(mChapterId, mTotalTime + "", getAnsweredCount() + "",
                mExamPaperId, bean == null ? "" : bean.getUuid()));
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerSheetMessageEvent event) {
        // The event's number is used as a page index; values outside the list are ignored.
        if (event.getExamNum() >= 0 && event.getExamNum() < mExamList.size()) {
            vpExam.setCurrentItem(event.getExamNum(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNoteEvent event) {
        openNote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        // The note is applied to whichever question is current when the event arrives.
        ModuleExamQuestionsBean bean = getCurrentQuestion();
        if (bean != null) {
            // 空action为添加或编辑，否则为删除
            bean.setQuesMark("".equals(event.getAction()) ? event.getQuestionMark() : null);
            // Redraws the pages so the note appears or disappears.
            examViewPagerAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        // 交卷成功后做题界面不再保留
        if (event.isSucess()) {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenBitmapEvent event) {
        // 悬浮计算器的截图
        fivCla.setImageBitmap(event.getBitmap());
        fivCla.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops the clock before teardown; mIsDestroyed then blocks pending page jumps and new
        // loading dialogs.
        tvExamTime.removeCallbacks(timeRunnable);
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        // Dropping the dialog makes later close and show calls skip it.
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }
}
