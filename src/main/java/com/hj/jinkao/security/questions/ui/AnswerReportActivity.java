/*
 * Shows the result of a finished question set: the score, right and wrong counts, and a grid of
 * question numbers for each question type. Tapping a number, or one of the two review buttons,
 * reopens the exam screen in review mode. There are two entry modes. In a fresh result, the
 * questions come from the QuestionListDataHolder singleton and are grouped at once. In a saved
 * report (isReport), that list is discarded and the questions are fetched over the network;
 * onSuccess fills mExamlist, numbers the questions and only then builds the grids. mExamlist is
 * the single source for grouping, for error review and for the list handed back through the
 * holder.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.AnswerReportAdapter;
import com.hj.jinkao.security.questions.bean.AnswerSheetMessageEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.security.questions.bean.ReportDetailRequestResultBean;
import com.hj.jinkao.security.utils.AssignmentUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.hj.jinkao.security.utils.UmengShareUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerReportActivity extends BaseActivity implements MyStringCallback {

    /**
     * Created only in report mode. In a fresh result it stays null, so showLoadingDialog and
     * closeLoadingDialog do nothing.
     */
    private Dialog loadingDialog;
    /**
     * Used only for postDelayed in the grid click handlers; handleMessage adds nothing. The
     * no-argument Handler binds to the Looper of the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.tv_exam_type_single)
    TextView tvExamTypeSingle;
    @BindView(R.id.rv_exam_single)
    RecyclerView rvExamSingle;
    @BindView(R.id.tv_exam_type_judge)
    TextView tvExamTypeJudge;
    @BindView(R.id.rv_exam_judge)
    RecyclerView rvExamJudge;
    @BindView(R.id.tv_exam_type_completion)
    TextView tvExamTypeCompletion;
    @BindView(R.id.rv_exam_completion)
    RecyclerView rvExamCompletion;
    @BindView(R.id.tv_exam_type_multiselect)
    TextView tvExamTypeMultiselect;
    @BindView(R.id.rv_exam_multiselect)
    RecyclerView rvExamMultiselect;
    @BindView(R.id.tv_exam_type_case)
    TextView tvExamTypeCase;
    @BindView(R.id.rv_exam_case)
    RecyclerView rvExamCase;
    @BindView(R.id.see_all_report)
    TextView seeAllReport;
    @BindView(R.id.see_eorr_report)
    TextView seeEorrReport;
    /**
     * Each adapter is created only when its bucket has at least one question; otherwise it stays
     * null.
     */
    private AnswerReportAdapter answerSingleAdapter;
    private AnswerReportAdapter answerJudgeAdapter;
    private AnswerReportAdapter answerCompletionAdapter;
    private AnswerReportAdapter answerMultiselectAdapter;
    private AnswerReportAdapter answerCaseAdapter;
    /**
     * The full question list in exam order. In report mode, the index of each entry equals its
     * examNum minus one, because onSuccess numbers the entries from 1 into this list after it has
     * been cleared.
     */
    private List<ModuleExamQuestionsBean> mExamlist = new ArrayList<>();
    /**
     * Per-type buckets filled by initList from question types 0, 1, 3, 4 and 5. A question of any
     * other type goes into no bucket and appears in no grid.
     */
    private List<ModuleExamQuestionsBean> examSigle = new ArrayList<>();
    private List<ModuleExamQuestionsBean> examJudge = new ArrayList<>();
    private List<ModuleExamQuestionsBean> examCompletion = new ArrayList<>();
    private List<ModuleExamQuestionsBean> examMultiselect = new ArrayList<>();
    private List<ModuleExamQuestionsBean> examCase = new ArrayList<>();
    private List<ModuleExamQuestionsBean> examEorr = new ArrayList<>();
    private String mRightPersent;
    /**
     * Parsed with Double.valueOf in initView and in the share text, so it must hold a number; a
     * null or non-numeric value throws.
     */
    private String mTotalScore;
    /**
     * Shown as-is, and also parsed as a double when the wrong count is computed, so it must be
     * numeric.
     */
    private String mRightNum;
    private String mChapterID = "";
    private String mChapterName = "";
    private String mExamPaperID;
    private String mExamPaperName;
    private String mReportId;
    private String mSubjectId;
    /**
     * Chooses between network loading and the local list, and chooses what the back action does.
     */
    private boolean mIsReport = false;
    /**
     * Set in onDestroy so that a request callback arriving later does not show the dialog on a
     * dead activity.
     */
    private boolean mIsDestroyed = false;
    private String time = "";
    /**
     * The "0" default is overwritten in onCreate. The first start method does not put this key, so
     * it becomes null there; it is read only in report mode, after a null check.
     */
    private String totaNum = "0";
    private String mSubjectName;
    /**
     * Read from preferences in initView and forwarded to the exam screen by every review launch.
     */
    private String mType = "";

    /**
     * Fresh-result entry. The question list argument is not put into the Intent: onCreate reads
     * the questions from QuestionListDataHolder instead, so they must be stored there before this
     * activity is created. isReport is absent here, so it reads as false.
     */
    public static void start(Context context, List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList, String
            rightPersent, String totalScore, String rightNum, String examPaperID, String examPaperName, String
                                     chapterId, String chapterName, String subjectId, String time, String
                                     subjectName) {
        Intent intent = new Intent(context, AnswerReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rightPersent", rightPersent);
        bundle.putString("totalScore", totalScore);
        bundle.putString("rightNum", rightNum);
        bundle.putString("chapterId", chapterId);
        bundle.putString("chapterName", chapterName);
        bundle.putString("examPaperID", examPaperID);
        bundle.putString("examPaperName", examPaperName);
        bundle.putString("subjectId", subjectId);
        bundle.putString("time", time);
        bundle.putString("subjectName", subjectName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Saved-report entry. It carries the report id and the total question count; the questions
     * themselves are loaded from the server in initAllData.
     */
    public static void start(Context context, String reportid, String subjectId, String chapterId, String
            chapterName, String exampaperId, String examPaperName, String rightPersent, String totalScore, String
                                     rightNum, boolean isReport, String time, String totaNum, String subjectName) {

        Intent intent = new Intent(context, AnswerReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rightPersent", rightPersent);
        bundle.putString("totalScore", totalScore);
        bundle.putString("rightNum", rightNum);
        bundle.putString("chapterId", chapterId);
        bundle.putString("chapterName", chapterName);
        bundle.putString("examPaperID", exampaperId);
        bundle.putString("examPaperName", examPaperName);
        bundle.putString("reportid", reportid);
        bundle.putString("subjectId", subjectId);
        bundle.putBoolean("isReport", isReport);
        bundle.putString("time", time);
        bundle.putString("totaNum", totaNum);
        bundle.putString("subjectName", subjectName);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a missing key, so the "" defaults of the chapter fields
        // are replaced by null when a caller passes none.
        if (getIntent() != null) {
            mIsReport = getIntent().getBooleanExtra("isReport", false);
            // The holder's entries are copied into this activity's own list. A later replacement
            // of the holder list by the review handlers does not change mExamlist.
            if (QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
                mExamlist.addAll(QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
            }
            mRightPersent = getIntent().getStringExtra("rightPersent");
            mTotalScore = getIntent().getStringExtra("totalScore");
            mRightNum = getIntent().getStringExtra("rightNum");
            mExamPaperID = getIntent().getStringExtra("examPaperID");
            mExamPaperName = getIntent().getStringExtra("examPaperName");
            mChapterID = getIntent().getStringExtra("chapterId");
            mChapterName = getIntent().getStringExtra("chapterName");
            mReportId = getIntent().getStringExtra("reportid");
            mSubjectId = getIntent().getStringExtra("subjectId");
            time = getIntent().getStringExtra("time");
            totaNum = getIntent().getStringExtra("totaNum");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_answer_report);
        this.setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        initBar();

        initAllData();

        // Both names are checked in turn, so when both are present the exam paper name overwrites
        // the chapter name.
        if (mChapterName != null && !"".equals(mChapterName)) {
            tvName.setText(mChapterName);
        }
        if (mExamPaperName != null && !"".equals(mExamPaperName)) {
            tvName.setText(mExamPaperName);

        }
        if (time != null && !"".equals(time)) {
            tvTime.setText("时间：" + time);
        }
        tvRightNum.setText("答对" + mRightNum + "道");
        tvFraction.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(mTotalScore), 2));

        // The exam type is read once here. returnList later clears the stored preference, but this
        // field keeps its value.
        mType = (String) SharePreferencesUtil.getData(AnswerReportActivity.this, "currentModuleExamType", "");
    }

    private void initAllData() {
        // Report mode: the list copied from the holder is dropped, and the grids and total score
        // are filled later in onSuccess. The wrong count is totaNum minus mRightNum; for example,
        // "20" and "15" give 5.
        if (mIsReport) {
            loadingDialog = LoadingDialog.createLoadingDialog(AnswerReportActivity.this, "数据加载中...");
            mExamlist.clear();
            // 获取做题报告详情
            NetworkRequestAPI.getReportDetail(AnswerReportActivity.this, mReportId, mSubjectId, mChapterID,
                    mExamPaperID, AnswerReportActivity.this);
            if (totaNum != null && !"".equals(totaNum)) {
                tvTotalQuestion.setText("共" + DecimalFormatUtils.DoubleFormat(Double.valueOf(totaNum), 0) + "题");
                String error = DecimalFormatUtils.DoubleFormat(MathExtendUtils.subtract(Double.valueOf(totaNum), Double.valueOf(mRightNum)), 0);
                tvError.setText("答错" + error + "道");
            }
        } else {
            // Fresh mode: the list is grouped at once, the total score comes from
            // AssignmentUtils.getTotal, and the question count is the list size. For example, 10
            // questions with rightNum "7" show 3 wrong.
            initList();

            double t = AssignmentUtils.getTotal(mExamlist);
            tvScore.setText("总分" + t);
            tvTotalQuestion.setText("共" + mExamlist.size() + "题");
            String error = DecimalFormatUtils.DoubleFormat(MathExtendUtils.subtract(Double.valueOf(mExamlist.size()),
                    Double.valueOf(mRightNum)), 0);
            tvError.setText("答错" + error + "道");
        }

    }

    private void initList() {
        // Iterating in list order keeps each bucket in exam order, so the grid positions follow
        // the question numbers.
        for (int i = 0; i < mExamlist.size(); i++) {

            ModuleExamQuestionsBean questionBean = mExamlist.get(i);

            int type = questionBean.getQuestiontype();
            if (type == 0) {
                examSigle.add(questionBean);
            } else if (type == 1) {
                examJudge.add(questionBean);
            } else if (type == 3) {
                examCompletion.add(questionBean);
            } else if (type == 4) {
                examMultiselect.add(questionBean);
            } else if (type == 5) {
                examCase.add(questionBean);
            }
        }
        // Grids are built only after every bucket is filled. In report mode this happens from
        // onSuccess.
        initAllRecyleView();
    }

    /**
     * Sets up the title bar: white title, visible back icon, separator line hidden, and a share
     * menu text.
     */
    private void initBar() {
        mybarTvTitle.setText("答题报告");
        mybarTvTitle.setTextColor(Color.WHITE);
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarIvBack.setImageResource(R.mipmap.ic_back_cfa_whiter);
        mybar.setBackgroundResource(R.color.btn_normal);
        mybarLine.setVisibility(View.GONE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分享");
    }

    /**
     * 初始化所有RecyleView
     */
    private void initAllRecyleView() {

        // Each type's header and grid are made visible only when the bucket is non-empty. Each
        // grid has six columns with 5 dp of spacing, and the span count is given to the decoration
        // so it can space the columns.
        if (examSigle.size() > 0) {
            tvExamTypeSingle.setVisibility(View.VISIBLE);
            rvExamSingle.setVisibility(View.VISIBLE);
            answerSingleAdapter = new AnswerReportAdapter(R.layout.item_answer_sheet, examSigle);
            rvExamSingle.setLayoutManager(new GridLayoutManager(AnswerReportActivity.this, 6));
            int spanSize = 6;
            rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), spanSize));
            rvExamSingle.setAdapter(answerSingleAdapter);
        }
        if (examJudge.size() > 0) {
            tvExamTypeJudge.setVisibility(View.VISIBLE);
            rvExamJudge.setVisibility(View.VISIBLE);
            answerJudgeAdapter = new AnswerReportAdapter(R.layout.item_answer_sheet, examJudge);
            rvExamJudge.setLayoutManager(new GridLayoutManager(AnswerReportActivity.this, 6));
            int spanSize = 6;
            rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), spanSize));
            rvExamJudge.setAdapter(answerJudgeAdapter);
        }
        if (examCompletion.size() > 0) {
            tvExamTypeCompletion.setVisibility(View.VISIBLE);
            rvExamCompletion.setVisibility(View.VISIBLE);
            answerCompletionAdapter = new AnswerReportAdapter(R.layout.item_answer_sheet, examCompletion);
            rvExamCompletion.setLayoutManager(new GridLayoutManager(AnswerReportActivity.this, 6));
            int spanSize = 6;
            rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), spanSize));
            rvExamCompletion.setAdapter(answerCompletionAdapter);
        }
        if (examMultiselect.size() > 0) {
            tvExamTypeMultiselect.setVisibility(View.VISIBLE);
            rvExamMultiselect.setVisibility(View.VISIBLE);
            answerMultiselectAdapter = new AnswerReportAdapter(R.layout.item_answer_sheet, examMultiselect);
            rvExamMultiselect.setLayoutManager(new GridLayoutManager(AnswerReportActivity.this, 6));
            int spanSize = 6;
            rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), spanSize));
            rvExamMultiselect.setAdapter(answerMultiselectAdapter);
        }
        if (examCase.size() > 0) {
            tvExamTypeCase.setVisibility(View.VISIBLE);
            rvExamCase.setVisibility(View.VISIBLE);
            answerCaseAdapter = new AnswerReportAdapter(R.layout.item_answer_sheet, examCase);
            rvExamCase.setLayoutManager(new GridLayoutManager(AnswerReportActivity.this, 6));
            int spanSize = 6;
            rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), spanSize));
            rvExamCase.setAdapter(answerCaseAdapter);
        }
    }

    @Override
    protected void initListener() {
        // Listeners are attached to all five grids whether or not they got an adapter. The clicked
        // position indexes the bucket, and examNum minus one gives the zero-based position in the
        // full list; for example, examNum 7 jumps to index 6. The full list travels through the
        // holder while an empty list is passed to start. The jump event is posted 300 ms later so
        // that it is sent after the exam screen has been launched; EventBus delivers a plain post
        // only to subscribers registered at that moment.
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //要显示在考试界面第几题
                int toPosition = examSigle.get(position).getExamNum() - 1;
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                List<ModuleExamQuestionsBean> questionlist = new ArrayList<>();
                ModuleExamActivity.start(AnswerReportActivity.this, questionlist, true, mType, mExamPaperID,
                        mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                    }
                }, 300);
            }
        });
        // Same flow as the single-choice grid, indexing the judge bucket.
        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //要显示在考试界面第几题
                int toPosition = examJudge.get(position).getExamNum() - 1;
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                List<ModuleExamQuestionsBean> questionlist = new ArrayList<>();
                ModuleExamActivity.start(AnswerReportActivity.this, questionlist, true, mType, mExamPaperID,
                        mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                    }
                }, 300);
            }
        });
        // Same flow, indexing the completion bucket.
        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //要显示在考试界面第几题
                int toPosition = examCompletion.get(position).getExamNum() - 1;
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                List<ModuleExamQuestionsBean> questionlist = new ArrayList<>();
                ModuleExamActivity.start(AnswerReportActivity.this, questionlist, true, mType, mExamPaperID,
                        mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                    }
                }, 300);
            }
        });
        // Same flow, indexing the multiselect bucket.
        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //要显示在考试界面第几题
                int toPosition = examMultiselect.get(position).getExamNum() - 1;
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                List<ModuleExamQuestionsBean> questionlist = new ArrayList<>();
                ModuleExamActivity.start(AnswerReportActivity.this, questionlist, true, mType, mExamPaperID,
                        mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                    }
                }, 300);
            }
        });
        // Same flow, indexing the case bucket.
        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //要显示在考试界面第几题
                int toPosition = examCase.get(position).getExamNum() - 1;
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                List<ModuleExamQuestionsBean> questionlist = new ArrayList<>();
                ModuleExamActivity.start(AnswerReportActivity.this, questionlist, true, mType, mExamPaperID,
                        mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                    }
                }, 300);
            }
        });
    }

    @OnClick({R.id.see_all_report, R.id.see_eorr_report, R.id.mybar_tv_menu, R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Error review collects the entries whose isRight is false. In report mode, onSuccess
            // sets that flag. With no wrong answers, it shows a toast and stays on this screen.
            case R.id.see_eorr_report:
                List<ModuleExamQuestionsBean> eorrList = new ArrayList<>();
                for (ModuleExamQuestionsBean bean : mExamlist) {
                    if (!bean.isRight()) {
                        eorrList.add(bean);
                    }
                }
                if (eorrList.size() == 0) {
                    ToastUtils.showShort(this, "您很棒呦，没有错题");
                    return;
                }
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(eorrList);
                List<ModuleExamQuestionsBean> questionlist = new ArrayList<>();
                ModuleExamActivity.start(this, eorrList, true, mType, mExamPaperID, mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                break;
            // Full review: the whole list goes through the holder, and no jump event is posted, so
            // no question is selected.
            case R.id.see_all_report:
                QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                List<ModuleExamQuestionsBean> questionlist2 = new ArrayList<>();
                ModuleExamActivity.start(AnswerReportActivity.this, questionlist2, true, mType, mExamPaperID,
                        mExamPaperName, mChapterID, mChapterName, mIsReport, mSubjectId, mSubjectName);
                break;
            // A report opened from history just closes and is removed from ActivityManager. A
            // fresh result navigates back to the list screen that matches the stored exam type.
            case R.id.mybar_iv_back:
                if (mIsReport) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    returnList();
                }
                break;
            // Shares a message that includes the score formatted to two decimals, then records an
            // analytics event tagged with the share type.
            case R.id.mybar_tv_menu:
                UmengShareUtils mUmengShareUtils = new UmengShareUtils(this, AnswerReportActivity.this);
                mUmengShareUtils.shareUrl("http://shop.example/newappdw/index.htm?from=singlemessage&isappinstalled=0",
                        "我在示例题库练习得了" + DecimalFormatUtils.DoubleFormat(Double.valueOf(mTotalScore), 2) + "分，你也来试试吧！",
                        "精选上万道历年考试押题、真题，一次练习，通过考试");
                JSONObject eventObject = new JSONObject();
                try {
                    eventObject.put("分享类型", "答题报告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(this, "分享", eventObject);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the toolbar back action. Returning true consumes the key, so the default back
        // handling does not run; in fresh mode this activity is finished only for the dry-run
        // type.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mIsReport) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                returnList();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnList() {
        // Each known exam type opens its list screen with the subject id and code read from
        // preferences. OldExamListActivity receives "1", "2" or "3" to pick its variant. An empty
        // or unknown type opens nothing and only clears the preference.
        String crrentModuleExamTyep = (String) SharePreferencesUtil.getData(this, "currentModuleExamType", "");
        if (crrentModuleExamTyep.equals("moduleExam")) {
            String subJectID = (String) SharePreferencesUtil.getData(this, "subjectID", "");
            String subJectCode = (String) SharePreferencesUtil.getData(this, "subjectCode", "");
            ModuleExamListActivity.start(AnswerReportActivity.this, subJectCode, subJectID, true, mSubjectName);
            // 真题考试
        } else if (crrentModuleExamTyep.equals("oldExam")) {
            String subJectID = (String) SharePreferencesUtil.getData(this, "subjectID", "");
            String subJectCode = (String) SharePreferencesUtil.getData(this, "subjectCode", "");
            OldExamListActivity.start(AnswerReportActivity.this, "1", subJectCode, subJectID, true, mSubjectName);
            // 名师押题
        } else if (crrentModuleExamTyep.equals("famousExam")) {
            String subJectID = (String) SharePreferencesUtil.getData(this, "subjectID", "");
            String subJectCode = (String) SharePreferencesUtil.getData(this, "subjectCode", "");
            OldExamListActivity.start(AnswerReportActivity.this, "2", subJectCode, subJectID, true, mSubjectName);
            // 必做题库
        } else if (crrentModuleExamTyep.equals("denseExam")) {
            String subJectID = (String) SharePreferencesUtil.getData(this, "subjectID", "");
            String subJectCode = (String) SharePreferencesUtil.getData(this, "subjectCode", "");
            OldExamListActivity.start(AnswerReportActivity.this, "3", subJectCode, subJectID, true, mSubjectName);
            // 错题考试
        } else if (crrentModuleExamTyep.equals("eorrExam")) {
            String subJectID = (String) SharePreferencesUtil.getData(this, "subjectID", "");
            String subJectCode = (String) SharePreferencesUtil.getData(this, "subjectCode", "");
            EorrExamListActivity.start(AnswerReportActivity.this, subJectCode, subJectID, mSubjectName);
            // 收藏题考试
        } else if (crrentModuleExamTyep.equals("collectionExam")) {
            String subJectID = (String) SharePreferencesUtil.getData(this, "subjectID", "");
            String subJectCode = (String) SharePreferencesUtil.getData(this, "subjectCode", "");
            CollectionExamListActivity.start(AnswerReportActivity.this, subJectCode, subJectID, mSubjectName);
            // 模拟考试
        } else if (crrentModuleExamTyep.equals("dryRunExam")) {
            finish();
        }
        // Cleared after navigating so the next report does not reuse the old exam type.
        SharePreferencesUtil.saveData(this, "currentModuleExamType", "");
    }

    /**
     * 显示dialog
     */
    public void showLoadingDialog() {
        // Any showing dialog is closed before showing again, and nothing is shown once the
        // activity has been destroyed.
        closeLoadingDialog();
        if (!mIsDestroyed) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    /**
     * 隐藏dialog
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBefore(int requestID) {
        // Paired with onAfter, which closes the dialog around each request.
        showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        LogUtils.e(s);
        switch (requestID) {
            // Only request ID 1050 is handled; a success for any other ID is ignored.
            case 1050:
                ReportDetailRequestResultBean requestResultBean = JsonUtils.GsonToBean(s, ReportDetailRequestResultBean
                        .class);
                if (requestResultBean != null) {
                    String message = requestResultBean.getMessage();
                    String stateCode = requestResultBean.getStateCode();

                    // The mapped state code selects the outcome: "success" fills the report, "9"
                    // opens the logout dialog with the server message, and anything else shows the
                    // message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,
                            AnswerReportActivity.this))) {
                        String totalScore = DecimalFormatUtils.DoubleFormat(requestResultBean.getTotalfen(), 2);
                        tvScore.setText("总分" + totalScore);
                        if (requestResultBean.getResult() != null) {
                            // Questions are numbered from 1 in result order. The grid click
                            // handlers depend on this numbering to turn examNum back into an
                            // index.
                            for (int i = 0; i < requestResultBean.getResult().size(); i++) {
                                ModuleExamQuestionsBean examQuestionsBean = requestResultBean.getResult().get(i);
                                examQuestionsBean.setExamNum(i + 1);
                                // 用户答案为空视为答对，并以正确答案填充
                                if ("".equals(examQuestionsBean.getUseranswer())) {
                                    examQuestionsBean.setRight(true);
                                    examQuestionsBean.setUseranswer(examQuestionsBean.getAnswer());
                                } else {
                                    examQuestionsBean.setRight(false);
                                }
                            }

                            // mExamlist was cleared in initAllData before the request, so the
                            // appended results start at index 0 and line up with examNum minus
                            // one.
                            mExamlist.addAll(requestResultBean.getResult());
                            initList();
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode
                            (requestID, stateCode,
                            AnswerReportActivity.this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        ToastUtils.showShort(this, message);
                    }
                } else {
                    // A null parse result is reported as a parse error, and no grid is built.
                    ToastUtils.showShort(this, "解析错误，请重试");
                }
                break;
        }

    }

    @Override
    public void onError(int requestID, String s) {
        ToastUtils.showShort(this, s);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set and the dialog dropped so that callbacks arriving after destruction
        // neither show nor dismiss a stale dialog.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }
}
