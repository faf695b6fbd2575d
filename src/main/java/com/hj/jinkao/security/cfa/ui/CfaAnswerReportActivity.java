/*
 * Shows the graded report for one exam attempt: it fetches the report by report id, fills in the
 * score summary and builds one grid per question type, and each grid cell reopens that question in
 * CfaExamActivity. Question data passes through the shared CfaQuestionListDataHolder. onCreate
 * copies what it holds, initviews replaces that copy with the server result, and every navigation
 * writes the list to open (all questions or only wrong ones) back into the holder before starting
 * CfaExamActivity. The network reply arrives through the MyStringCallback methods, with onBefore
 * and onAfter showing and closing the loading dialog. Back navigation either closes the page or
 * returns to VideoPlayActivity, depending on the "from" extra.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.hj.jinkao.security.cfa.adapter.CfaAnswerReportAdapter;
import com.hj.jinkao.security.cfa.bean.CfaAnswerReportRequestBean;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CfaAssignmentUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.hj.jinkao.security.utils.UmengShareUtils;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: cfa答题报告页面
 */
public class CfaAnswerReportActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_line)
    View mybarLine;
    @BindView(R.id.mybar_iv_close)
    ImageView mybarIvClose;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fraction)
    TextView tvFraction;
    @BindView(R.id.see_all_report)
    TextView seeAllReport;
    @BindView(R.id.see_eorr_report)
    TextView seeEorrReport;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_exam_single)
    RecyclerView rvExamSingle;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_exam_type_single)
    TextView tvExamTypeSingle;
    @BindView(R.id.tv_exam_type_judge)
    TextView tvExamTypeJudge;
    @BindView(R.id.tv_exam_type_completion)
    TextView tvExamTypeCompletion;
    @BindView(R.id.tv_exam_type_multiselect)
    TextView tvExamTypeMultiselect;
    @BindView(R.id.tv_exam_type_case)
    TextView tvExamTypeCase;
    @BindView(R.id.rv_exam_judge)
    RecyclerView rvExamJudge;
    @BindView(R.id.rv_exam_completion)
    RecyclerView rvExamCompletion;
    @BindView(R.id.rv_exam_multiselect)
    RecyclerView rvExamMultiselect;
    @BindView(R.id.rv_exam_case)
    RecyclerView rvExamCase;
    /**
     * One adapter per question-type grid. Each is created only when its bucket list is non-empty,
     * so any adapter whose bucket stays empty remains null.
     */
    private CfaAnswerReportAdapter answerSingleAdapter;
    private CfaAnswerReportAdapter answerJudgeAdapter;
    private CfaAnswerReportAdapter answerCompletionAdapter;
    private CfaAnswerReportAdapter answerCaseAdapter;
    private CfaAnswerReportAdapter answerMultiselectAdapter;

    /**
     * Summary values start as intent extras and are overwritten by initviews once the report
     * arrives. mTotalScore staying null means no score is known yet, and the share button checks
     * for that.
     */
    private String mRightPersent;
    private String mTotalScore;
    private String mRightNum;

    /**
     * Master list of every question in the report. After initviews, the question at index i has
     * examNum i + 1, which is how grid clicks map back to an index here.
     */
    private List<ExamQuestionBean> mExamlist = new ArrayList<>();

    /**
     * Per-type buckets filled by initList from mExamlist. They hold the same bean objects, so a
     * bucket item's examNum still points at its position in mExamlist.
     */
    private List<ExamQuestionBean> examSigle = new ArrayList<>();
    private List<ExamQuestionBean> examJudge = new ArrayList<>();
    private List<ExamQuestionBean> examCompletion = new ArrayList<>();
    private List<ExamQuestionBean> examMultiselect = new ArrayList<>();
    private List<ExamQuestionBean> examCase = new ArrayList<>();
    /**
     * Exam, course, stage and point ids are forwarded to CfaExamActivity on every navigation.
     * initviews replaces the intent values with the server's, except mPointId, which only ever
     * comes from the intent.
     */
    private String mExamId = "";
    private String mExamName = "";
    private String mCourseId;
    private String mStageId;
    private String mPointId;
    private String time = "";
    private String mReportid;
    /**
     * Set only by the three-argument start overload. The value "1" makes back just close this
     * page; anything else, including null, goes through returnList.
     */
    private String mFrom;


    /**
     * Full launch that supplies the summary values up front. It never sets "from", so mFrom is
     * null and back navigation always goes through returnList.
     */
    public static void start(Context context, String courseId, String stageId, String pointId,
                             String rightPersent, String totalScore, String rightNum, String examId, String examName, String time, String reportid) {
        Intent intent = new Intent(context, CfaAnswerReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("stageId", stageId);
        bundle.putString("pointId", pointId);
        bundle.putString("rightPersent", rightPersent);
        bundle.putString("totalScore", totalScore);
        bundle.putString("rightNum", rightNum);
        bundle.putString("examId", examId);
        bundle.putString("examName", examName);
        bundle.putString("time", time);
        bundle.putString("reportid", reportid);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Short launch with only the report id, name and origin. Course, stage and exam ids stay null
     * until the server reply fills them in initviews.
     */
    public static void start(Context context, String reportid, String examName, String from) {
        Intent intent = new Intent(context, CfaAnswerReportActivity.class);
        intent.putExtra("reportid", reportid);
        intent.putExtra("examName", examName);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder's questions are copied into this page's own list, so later clearing of
        // mExamlist leaves the holder's list object untouched.
        if (CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null) {
            mExamlist.addAll(CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
        }
        // putExtras merges the Bundle into the intent extras, so getStringExtra reads both
        // overloads the same way; keys a launch did not set come back null.
        if (getIntent() != null) {
            mRightPersent = getIntent().getStringExtra("rightPersent");
            mTotalScore = getIntent().getStringExtra("totalScore");
            mRightNum = getIntent().getStringExtra("rightNum");
            mExamId = getIntent().getStringExtra("examId");
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
            mPointId = getIntent().getStringExtra("pointId");
            mExamName = getIntent().getStringExtra("examName");
            time = getIntent().getStringExtra("time");
            mReportid = getIntent().getStringExtra("reportid");
            mFrom = getIntent().getStringExtra("from");
        }
        setContentView(R.layout.activity_cfa_answer_report);
        setStatusBarColor(this, getResources().getColor(R.color.bg_navigationbar_blue));
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The dialog is created before the request is sent; onBefore then shows it and onAfter
        // closes it.
        initLoadingDialog("数据加载中...");
        // Sends the report request with this activity as the callback. The reply lands in
        // onSuccess, and nothing else on the page is filled until then.
        NetworkRequestAPI.cfaGetAnswerReport(this, mReportid, mExamName, this);
    }

    @Override
    protected void initListener() {
        // position indexes the single-type bucket, while examNum was numbered from 1 over the full
        // list. Subtracting 1 gives the zero-based start index, e.g. bucket item 2 with examNum 7
        // opens question index 6.
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int examNum = examSigle.get(position).getExamNum() - 1;
                // The full list is put back in the holder so the index matches it. This also
                // replaces a filtered wrong-only list left there by the error-report button.
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, examNum, "2");
            }
        });
        // Same mapping as the single-type grid, read from the judge bucket.
        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int examNum = examJudge.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, examNum, "2");
            }
        });
        // Same mapping, read from the completion bucket.
        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int examNum = examCompletion.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, examNum, "2");
            }
        });
        // Same mapping, read from the multiselect bucket.
        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int examNum = examMultiselect.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, examNum, "2");
            }
        });
        // Same mapping, read from the case bucket.
        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int examNum = examCase.get(position).getExamNum() - 1;
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(CfaAnswerReportActivity.this, mCourseId, mStageId, mPointId, mExamId, mExamName, examNum, "2");
            }
        });
    }

    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.see_all_report, R.id.see_eorr_report})
    public void onClick(View v) {
        JSONObject eventObject;
        switch (v.getId()) {
            // The toolbar back arrow follows the same rule as the hardware back key in onKeyDown.
            case R.id.mybar_iv_back:
                if ("1".equals(mFrom)) {
                    finish();
                    ActivityManager.getInstance().killActivity(CfaAnswerReportActivity.this);
                } else {
                    returnList();
                }
                break;
            case R.id.mybar_tv_menu:
                // Without a score there is nothing to share, and Double.valueOf(null) would throw
                // a NullPointerException, so the click is ignored.
                if (mTotalScore == null) {
                    break;
                }
                UmengShareUtils umengShareUtils = new UmengShareUtils(this, this);
                // The score is passed through DoubleFormat with 2 as the digit argument before it
                // is put into the share text.
                umengShareUtils.shareUrl("http://shop.example/newappdw/index.htm?from=singlemessage&isappinstalled=0", "我在示例题库练习得了" + DecimalFormatUtils.DoubleFormat(Double.valueOf(mTotalScore), 2) + "分，你也来试试吧！", "精选上万道历年考试押题、真题，一次练习，通过考试");
                //描述：观察者埋点-分享
                eventObject = new JSONObject();
                // Analytics event for the share. A JSONException from put is only printed, and the
                // event is still tracked with whatever the object holds.
                try {
                    eventObject.put("分享类型", "答题报告");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CfaAnswerReportActivity.this, "分享", eventObject);
                break;
            case R.id.see_eorr_report:
                // Collects every question whose right flag is false. Because initviews cleared the
                // flag on unanswered questions, those are included too.
                List<ExamQuestionBean> mList = new ArrayList<>();
                for (ExamQuestionBean bean : mExamlist) {
                    if (!bean.isRight()) {
                        mList.add(bean);
                    }
                }
                // With no wrong questions, only a toast appears and nothing is opened, but the
                // tracking event below is still sent.
                if (mList.size() == 0) {
                    ToastUtils.showShort(this, "您很棒哦，没有错题");
                } else {
                    // The holder now holds only the wrong questions, so start index 0 is the first
                    // wrong question and later indices refer to this filtered list.
                    CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mList);
                    List<Boolean> booleanList = new ArrayList<>();
                    CfaExamActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, 0, "2");
                }
                //描述：观察者埋点-查看解析
                eventObject = new JSONObject();
                try {
                    eventObject.put("模式名", "查看错题解析");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CfaAnswerReportActivity.this, "CFA答题报告看解析", eventObject);
                break;

            // Tracks the event first, then opens the full list at index 0.
            case R.id.see_all_report:
                //描述：观察者埋点-查看解析
                eventObject = new JSONObject();
                try {
                    eventObject.put("模式名", "查看全部解析");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(CfaAnswerReportActivity.this, "CFA答题报告看解析", eventObject);
                CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
                CfaExamActivity.start(this, mCourseId, mStageId, mPointId, mExamId, mExamName, 0, "2");
                break;
        }
    }

    /**
     * Handles back only on the key-down action and returns true so the default back handling does
     * not also run; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(mFrom)) {
                finish();
                ActivityManager.getInstance().killActivity(CfaAnswerReportActivity.this);
            } else {
                returnList();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Restyles the shared toolbar for this page: white title and back icon on a colored bar, with
     * the divider line hidden.
     */
    private void initBar() {
        mybarTvTitle.setText("答题报告");
        mybarTvTitle.setTextColor(Color.WHITE);
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarIvBack.setImageResource(R.mipmap.ic_back_cfa_whiter);
        mybar.setBackgroundResource(R.color.btn_normal);
        mybarLine.setVisibility(View.GONE);
    }

    /**
     * Sorts questions by getQuestiontype into buckets for codes 0, 1, 3, 4 and 5. Any other code
     * lands in no bucket, so it shows in no grid but still counts in mExamlist and the totals.
     */
    private void initList() {
        for (ExamQuestionBean questionBean : mExamlist) {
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
        initAllRecyleView();

    }

    /**
     * A section's title and grid are made visible only when its bucket has questions. Each grid
     * uses 6 columns with 5dp spacing converted to pixels.
     */
    private void initAllRecyleView() {
        if (examSigle.size() > 0) {
            tvExamTypeSingle.setVisibility(View.VISIBLE);
            rvExamSingle.setVisibility(View.VISIBLE);
            answerSingleAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examSigle);
            rvExamSingle.setLayoutManager(new GridLayoutManager(CfaAnswerReportActivity.this, 6));
            rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
            rvExamSingle.setAdapter(answerSingleAdapter);
        }
        if (examJudge.size() > 0) {
            tvExamTypeJudge.setVisibility(View.VISIBLE);
            rvExamJudge.setVisibility(View.VISIBLE);
            answerJudgeAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examJudge);
            rvExamJudge.setLayoutManager(new GridLayoutManager(CfaAnswerReportActivity.this, 6));
            rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
            rvExamJudge.setAdapter(answerJudgeAdapter);
        }
        if (examCompletion.size() > 0) {
            tvExamTypeCompletion.setVisibility(View.VISIBLE);
            rvExamCompletion.setVisibility(View.VISIBLE);
            answerCompletionAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examCompletion);
            rvExamCompletion.setLayoutManager(new GridLayoutManager(CfaAnswerReportActivity.this, 6));
            rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
            rvExamCompletion.setAdapter(answerCompletionAdapter);
        }
        if (examMultiselect.size() > 0) {
            tvExamTypeMultiselect.setVisibility(View.VISIBLE);
            rvExamMultiselect.setVisibility(View.VISIBLE);
            answerMultiselectAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examMultiselect);
            rvExamMultiselect.setLayoutManager(new GridLayoutManager(CfaAnswerReportActivity.this, 6));
            rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
            rvExamMultiselect.setAdapter(answerMultiselectAdapter);
        }
        if (examCase.size() > 0) {
            tvExamTypeCase.setVisibility(View.VISIBLE);
            rvExamCase.setVisibility(View.VISIBLE);
            answerCaseAdapter = new CfaAnswerReportAdapter(R.layout.item_answer_sheet, examCase);
            rvExamCase.setLayoutManager(new GridLayoutManager(CfaAnswerReportActivity.this, 6));
            rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5), 6));
            rvExamCase.setAdapter(answerCaseAdapter);
        }
    }

    /**
     * Opens VideoPlayActivity for the current course and stage, then finishes this page and
     * removes it from ActivityManager.
     */
    private void returnList() {
        VideoPlayActivity.start(this, mCourseId, mStageId);
        finish();
        ActivityManager.getInstance().killActivity(CfaAnswerReportActivity.this);
    }

    /**
     * Shows the dialog that initView created.
     */
    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID) {
            // Only replies with request id 1121 are parsed as a report; any other id is ignored.
            case 1121:
                // A null result from GsonToBean is treated as a parse failure in the else branch
                // below.
                CfaAnswerReportRequestBean cfaAnswerReportRequestBean = JsonUtils.GsonToBean(s, CfaAnswerReportRequestBean.class);
                if (cfaAnswerReportRequestBean != null) {
                    String message = cfaAnswerReportRequestBean.getMessage();
                    String stateCode = cfaAnswerReportRequestBean.getStateCode();
                    // The state code is turned into a result string by StateCodeUitls: "success"
                    // fills the page, "9" opens the logged-out dialog with the server message, and
                    // anything else shows that message as a toast.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        initviews(cfaAnswerReportRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        showMessage(message);
                    }
                } else {
                    showMessage("解析失败，请重试");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestID, String error) {
        // Network errors only show the error text; the page keeps whatever it already displays.
        showMessage(error);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    private void showMessage(String message) {
        showToast(message);
    }


    /**
     * Clears mExamlist before checking the result, so a null result leaves an empty list and no
     * views are updated.
     */
    private void initviews(CfaAnswerReportRequestBean.ResultBean resultBean) {
        mExamlist.clear();
        if (resultBean != null) {
            if (resultBean.getQuestionList() != null) {
                mExamlist.addAll(resultBean.getQuestionList());

                // Numbers questions from 1 in server order; the grid click handlers subtract 1 to
                // get back to this index.
                for (int i = 0; i < mExamlist.size(); i++) {
                    mExamlist.get(i).setExamNum(i + 1);
                    // A null or empty user answer clears the right flag. Such a question is
                    // therefore included in the wrong-question list built for the error-report
                    // button.
                    if (mExamlist.get(i).getUserAnswer() == null || "".equals(mExamlist.get(i).getUserAnswer())) {
                        mExamlist.get(i).setRight(false);
                    }
                }
            }

            // Runs even when the question list is null, in which case every bucket stays empty and
            // no grid is shown.
            initList();
            time = resultBean.getCreatetime();
            mExamName = resultBean.getPname();
            mRightNum = resultBean.getRightcount();
            // Concatenating with "" turns the score into the string that the share button and
            // tvFraction parse again with Double.valueOf.
            mTotalScore = resultBean.getTotalscore() + "";
            mCourseId = resultBean.getCourseId();
            mStageId = resultBean.getStageid();
            mExamId = resultBean.getExamid();
            // The total shown is computed by CfaAssignmentUtils from the question list, not taken
            // from the server's total score.
            double t = CfaAssignmentUtils.getTotal(mExamlist);
            tvScore.setText("总分" + t);
            tvTotalQuestion.setText("共" + mExamlist.size() + "题");
            // Wrong count is the question count minus the server's right count, e.g. 20 questions
            // and right count "15" gives 5, formatted with 0 as the digit argument.
            String error = DecimalFormatUtils.DoubleFormat(MathExtendUtils.subtract(Double.valueOf(mExamlist.size()), Double.valueOf(mRightNum)), 0);
            tvError.setText("答错" + error + "道");
            // Name and time are written only when non-empty, so otherwise the layout's existing
            // text stays.
            if (mExamName != null && !"".equals(mExamName)) {
                tvName.setText(mExamName);
            }
            if (time != null && !"".equals(time)) {
                tvTime.setText("时间：" + time);
            }
            tvRightNum.setText("答对" + mRightNum + "道");
            // Shows the server total score with 2 as the digit argument, the same formatting used
            // in the share text.
            tvFraction.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(mTotalScore), 2));
        }
    }
}
