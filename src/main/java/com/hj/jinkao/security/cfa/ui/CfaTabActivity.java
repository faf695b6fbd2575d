/*
 * Shows an answer sheet for a list of questions taken from CfaQuestionListDataHolder. The list is
 * split by question type into five grids. Tapping a cell posts that question's overall index on
 * EventBus and closes the screen. When analysis mode is off, the submit button checks that every
 * question has a non-empty answer, scores the list with CfaAssignmentUtils, and sends the result
 * through NetworkRequestAPI with this activity as the callback. The callback shows a loading
 * dialog while the request runs. On success it puts the list back into the holder and opens
 * CfaAnswerReportActivity with the score values and the time and report id returned by the server.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.CfaTabAdapter;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.cfa.event.CfaTabMessageEvent;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.utils.CfaAssignmentUtils;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own MyStringCallback, so onBefore, onSuccess, onError and onAfter all receive the
 * submit request's events.
 */
public class CfaTabActivity extends BaseActivity implements MyStringCallback{
    /*单选题*/
    @BindView(R.id.tv_exam_type_single)
    TextView tvExamTypeSingle;
    @BindView(R.id.rv_exam_single)
    RecyclerView rvExamSingle;
    /**
     * Stays null when its group has no questions, because the adapters are only created for groups
     * that are not empty.
     */
    private CfaTabAdapter answerSingleAdapter;
    /*判断题*/
    @BindView(R.id.tv_exam_type_judge)
    TextView tvExamTypeJudge;
    @BindView(R.id.rv_exam_judge)
    RecyclerView rvExamJudge;
    private CfaTabAdapter answerJudgeAdapter;
    /*填空题*/
    @BindView(R.id.tv_exam_type_completion)
    TextView tvExamTypeCompletion;
    @BindView(R.id.rv_exam_completion)
    RecyclerView rvExamCompletion;
    private CfaTabAdapter answerCompletionAdapter;
    /*多选题*/
    @BindView(R.id.tv_exam_type_multiselect)
    TextView tvExamTypeMultiselect;
    @BindView(R.id.rv_exam_multiselect)
    RecyclerView rvExamMultiselect;
    private CfaTabAdapter answerMultiselectAdapter;
    /*案例题*/
    @BindView(R.id.tv_exam_type_case)
    TextView tvExamTypeCase;
    @BindView(R.id.rv_exam_case)
    RecyclerView rvExamCase;
    private CfaTabAdapter answerCaseAdapter;
    /*布局*/
    @BindView(R.id.ll_assignment)
    LinearLayout llAssignment;
    /*button*/
    @BindView(R.id.btn_assignment)
    Button btnAssignment;
    /*标题栏*/
    @BindView(R.id.mybar)
    MytitleBar mybar;
    //是否显示试卷解析
    private boolean isShowAnalysis = false;
    /*课程ID*/
    private String mCourseId;
    /**
     * Ids read from the intent in onCreate. They are sent unchanged to the submit request and to
     * the report screen.
     */
    private String mStageId;
    private String mPointId;
    private String mExamId;
    /**
     * The empty default does not last: getStringExtra returns null when the extra is absent, so
     * this can become null.
     */
    private String mExamName = "";
    /*答题用时*/
    private long totalTime = 0;
    /*答題完成数据*/
    private String totalScore, rightNum,rightPersent;
    /*传递题目数据*/
    private List<ExamQuestionBean> mExamlist = new ArrayList<>();
    /**
     * These hold the same bean objects as mExamlist, grouped by type, so answers recorded on a
     * bean show in both places.
     */
    private List<ExamQuestionBean> examSigle = new ArrayList<>();
    private List<ExamQuestionBean> examJudge = new ArrayList<>();
    private List<ExamQuestionBean> examCompletion = new ArrayList<>();
    private List<ExamQuestionBean> examMultiselect = new ArrayList<>();
    private List<ExamQuestionBean> examCase = new ArrayList<>();

    /**
     * The extra keys written here must match the ones onCreate reads. The time is passed on to the
     * submit request as a string.
     */
    public static void start(Context context, String courseId, String stageId,String pointId, String examId,String examName, long time,  boolean isShowAnalysis) {
        Intent intent = new Intent(context, CfaTabActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("pointId", pointId);
        intent.putExtra("examId", examId);
        intent.putExtra("examName", examName);//试卷名
        intent.putExtra("totalTime", time);
        intent.putExtra("isShowAnalysis", isShowAnalysis);//是否显示试卷答题解析
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The question list and the extras are read before super.onCreate, so they are already in
        // place for any setup the base class starts from there.
        if (CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList() != null){
            mExamlist.addAll(CfaQuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
        }
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mStageId = getIntent().getStringExtra("stageId");
            mPointId = getIntent().getStringExtra("pointId");
            mExamId = getIntent().getStringExtra("examId");
            mExamName = getIntent().getStringExtra("examName");
            // Defaults to 0 when the extra is missing, and 0 is then what gets submitted as the
            // time.
            totalTime = getIntent().getLongExtra("totalTime",0);
            isShowAnalysis = getIntent().getBooleanExtra("isShowAnalysis", false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfa_tab);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中...");
        // Must run before initAllRecyleView, because the grids are built only for groups that this
        // grouping step has filled.
        initAllData();
        initAllRecyleView();
        //試卷解析
        if (isShowAnalysis){
            // In analysis mode the submit layout is hidden, so the list is only browsed and never
            // submitted from here.
            llAssignment.setVisibility(View.GONE);
        }else {
            llAssignment.setVisibility(View.VISIBLE);
        }
    }
    private void initAllData() {
        for (ExamQuestionBean questionBean : mExamlist){
            // Types 0, 1, 3, 4 and 5 map to single choice, true/false, fill-in, multiple choice
            // and case questions. Any other type, such as 2, goes into no group and so gets no
            // cell.
            int qType = questionBean.getQuestiontype();
            if (qType == 0){
                examSigle.add(questionBean);
            }else if (qType == 1){
                examJudge.add(questionBean);
            }else if (qType == 3){
                examCompletion.add(questionBean);
            }else if (qType == 4){
                examMultiselect.add(questionBean);
            }else if (qType == 5){
                examCase.add(questionBean);
            }
        }
    }
    private void initAllRecyleView() {
        /*單選*/
        if (examSigle.size() > 0){
            tvExamTypeSingle.setVisibility(View.VISIBLE);
            rvExamSingle.setVisibility(View.VISIBLE);
            // Each group gets its own adapter over its own list. The isShowAnalysis flag is handed
            // to the adapter as well.
            answerSingleAdapter = new CfaTabAdapter(R.layout.item_answer_sheet,examSigle,isShowAnalysis);
            // Six columns. The spacing decoration gets 5dp converted to pixels together with the
            // same count of 6.
            rvExamSingle.setLayoutManager(new GridLayoutManager(this,6));
            rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
            rvExamSingle.setAdapter(answerSingleAdapter);
        }
        /*判斷*/
        if (examJudge.size() > 0){
            tvExamTypeJudge.setVisibility(View.VISIBLE);
            rvExamJudge.setVisibility(View.VISIBLE);
            answerJudgeAdapter = new CfaTabAdapter(R.layout.item_answer_sheet,examJudge,isShowAnalysis);
            rvExamJudge.setLayoutManager(new GridLayoutManager(this,6));
            rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
            rvExamJudge.setAdapter(answerJudgeAdapter);
        }
        /*填空*/
        if (examCompletion.size() > 0){
            tvExamTypeCompletion.setVisibility(View.VISIBLE);
            rvExamCompletion.setVisibility(View.VISIBLE);
            answerCompletionAdapter = new CfaTabAdapter(R.layout.item_answer_sheet,examCompletion,isShowAnalysis);
            rvExamCompletion.setLayoutManager(new GridLayoutManager(this,6));
            rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
            rvExamCompletion.setAdapter(answerCompletionAdapter);
        }
        /*多選*/
        if (examMultiselect.size() > 0){
            tvExamTypeMultiselect.setVisibility(View.VISIBLE);
            rvExamMultiselect.setVisibility(View.VISIBLE);
            answerMultiselectAdapter = new CfaTabAdapter(R.layout.item_answer_sheet,examMultiselect,isShowAnalysis);
            rvExamMultiselect.setLayoutManager(new GridLayoutManager(this,6));
            rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
            rvExamMultiselect.setAdapter(answerMultiselectAdapter);
        }
        /*案例題*/
        if (examCase.size() > 0){
            tvExamTypeCase.setVisibility(View.VISIBLE);
            rvExamCase.setVisibility(View.VISIBLE);
            answerCaseAdapter = new CfaTabAdapter(R.layout.item_answer_sheet,examCase,isShowAnalysis);
            rvExamCase.setLayoutManager(new GridLayoutManager(this,6));
            rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
            rvExamCase.setAdapter(answerCaseAdapter);
        }
    }
    @Override
    protected void initListener() {
        // Going back just closes the screen and removes it from ActivityManager, without posting
        // any position.
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
            @Override
            public void onRightClick(View v) {

            }
            @Override
            public void onClose(View v) {

            }
        });
        /*單選列表監聽*/
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first group starts the overall index at 0, so the cell position is used as
                // it is.
                int toPosition = position;
                EventBus.getDefault().post(new CfaTabMessageEvent(toPosition));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });
        /*判断列表监听*/
        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds the sizes of all earlier groups to turn the cell position into an index
                // over the whole paper. For example, with 10 single choice questions, the third
                // true/false cell (position 2) posts 12. This matches the question's place in
                // mExamlist only when that list is already ordered by these groups.
                int toPosition = examSigle.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(toPosition));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });
        /*填空列表监听*/
        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int toPosition = examSigle.size() + examJudge.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(toPosition));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });
        /*多選列表监听*/
        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With 10 single choice, 5 true/false and 3 fill-in questions, the first multiple
                // choice cell posts 18.
                int toPosition = examSigle.size() + examJudge.size() + examCompletion.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(toPosition));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });
        /*案列监听*/
        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sums all four earlier groups. A question whose type fits no group is never
                // counted, which moves every later index away from mExamlist.
                int toPosition = examSigle.size() + examJudge.size() + examCompletion.size() + examMultiselect.size() + position;
                EventBus.getDefault().post(new CfaTabMessageEvent(toPosition));
                finish();
                ActivityManager.getInstance().killActivity(CfaTabActivity.this);
            }
        });
        btnAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks every question, not only the grouped ones. The first null or empty answer
                // shows a toast asking to finish all questions and stops the submit.
                for (ExamQuestionBean questionsBean: mExamlist){
                    if (questionsBean.getUserAnswer() == null){
                        ToastUtils.showShort(CfaTabActivity.this,"请做完所有题目在交卷");
                        return;
                    }else if ("".equals(questionsBean.getUserAnswer())){
                        ToastUtils.showShort(CfaTabActivity.this,"请做完所有题目在交卷");
                        return;
                    }
                }
                // This point is reached only when every question has a non-empty answer.
                assignment();
            }
        });
    }

    /*答题交卷*/
    private void assignment(){
        // The scoring helper returns everything as strings in a map under fixed keys. A key it
        // does not set comes back as null here.
        Map<String,String> map = CfaAssignmentUtils.assignment(mExamlist);
        rightPersent = map.get("rightPersent");
        totalScore = map.get("totalscore");
        rightNum = map.get("rightNum");
        // The question ids and the answers are sent together as two values taken from the same
        // map.
        String questionids = map.get("questionIds");
        String aswers = map.get("aswers");
        //提交交卷数据
        NetworkRequestAPI.cfaSaveHandOrer(this,mCourseId,mStageId,mExamId,
                mExamName,mExamlist.size()+"",rightNum+"",totalScore,rightPersent
                ,totalTime+"",aswers,questionids,mPointId,mExamName,this);
    }

    /**
     * This and onAfter bracket each request, so the loading dialog opens before the request and
     * closes after it.
     */
    @Override
    public void onBefore(int requestID) {
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID){
            // Only request ID 1111 is handled; a success with any other ID does nothing.
            case 1111:
                // A response that this helper does not accept skips every step below.
                boolean isSucces = JsonUtils.jsonResultSuccess(this, s,"assignment ");
                if (isSucces){
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getString throws if the key is missing, and the catch below then skips
                        // the report screen and the tracking calls.
                        String time = jsonObject.getString("result");
                        String reportid = jsonObject.getString("reportid");

                        // The holder gets the answered list back before the report screen opens.
                        CfaQuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);

                        //交卷后跳转到答题报告的界面
                        CfaAnswerReportActivity.start(CfaTabActivity.this,mCourseId,mStageId,mPointId,
                                rightPersent,totalScore,rightNum,mExamId,mExamName, time,reportid);
                        /*诸葛*/
                        JSONObject zg1 = new JSONObject();
                        // A failure while building these properties is only printed. The event is
                        // still tracked, though perhaps without the property.
                        try {
                            zg1.put("考点名",mExamName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(CfaTabActivity.this,"CFA交卷",zg1);
                        /*HuajinSDK*/
                        JSONObject hb1 = new JSONObject();
                        try {
                            hb1.put("试卷名",mExamName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A second tracking event for the same submit, sent through HuajinSDK with
                        // the paper name.
                        HuajinSDK.getInstance().track(CfaTabActivity.this,"JK模考交卷",hb1);
                    } catch (JSONException e) {
                        // If parsing fails, the trace is printed and the user stays on this screen
                        // with no message.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    @Override
    public void onError(int requestID, String message) {
        // Errors are only shown as a toast; the answers stay as they are, so the user can submit
        // again.
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Runs after the request finishes, whether it succeeded or failed.
        closeLoading();
    }



}
