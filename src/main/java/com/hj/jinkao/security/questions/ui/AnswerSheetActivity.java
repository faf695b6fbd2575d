/*
 * Shows an answer sheet: a grid of numbered cells for each question type, built from the question
 * list held in QuestionListDataHolder. initAllData splits that list into five type groups, and
 * initAllRecyleView gives each non-empty group a six-column grid. In analysis mode the grids use
 * AnswerReportAdapter and the submit area is hidden; otherwise they use AnswerSheetAdapter and a
 * ModuleExamPresenter is created. Tapping a cell posts an AnswerSheetMessageEvent with the
 * question's overall index and closes the screen. Submitting checks that every question is
 * answered, scores the list through AssignmentUtils and sends it to the presenter;
 * upAssignmentSuccess then opens the report screen and posts completion events.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.questions.adapter.AnswerReportAdapter;
import com.hj.jinkao.security.questions.adapter.AnswerSheetAdapter;
import com.hj.jinkao.security.questions.bean.AnswerSheetMessageEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.hj.jinkao.security.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.security.questions.bean.QuestionListDataHolder;
import com.hj.jinkao.security.questions.contract.AnswerSheetContract;
import com.hj.jinkao.security.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.security.utils.AssignmentUtils;
import com.hj.jinkao.security.utils.SpaceItemDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the AnswerSheetContract view, so the presenter reports loading state, messages and
 * upload success back through the overridden methods below.
 */
public class AnswerSheetActivity extends BaseActivity implements AnswerSheetContract.View {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_exam_single)
    RecyclerView rvExamSingle;
    @BindView(R.id.tv_exam_type_single)
    TextView tvExamTypeSingle;
    @BindView(R.id.rv_exam_judge)
    RecyclerView rvExamJudge;
    @BindView(R.id.tv_exam_type_judge)
    TextView tvExamTypeJudge;
    @BindView(R.id.rv_exam_completion)
    RecyclerView rvExamCompletion;
    @BindView(R.id.tv_exam_type_completion)
    TextView tvExamTypeCompletion;
    @BindView(R.id.rv_exam_multiselect)
    RecyclerView rvExamMultiselect;
    @BindView(R.id.tv_exam_type_multiselect)
    TextView tvExamTypeMultiselect;
    @BindView(R.id.rv_exam_case)
    RecyclerView rvExamCase;
    @BindView(R.id.tv_exam_type_case)
    TextView tvExamTypeCase;
    @BindView(R.id.btn_assignment)
    Button btnAssignment;
    @BindView(R.id.ll_assignment)
    LinearLayout llAssignment;
    /**
     * Answer-mode adapters, one per type group; each is created only when its group is non-empty.
     */
    private AnswerSheetAdapter answerSingleAdapter;
    private AnswerSheetAdapter answerJudgeAdapter;
    private AnswerSheetAdapter answerCompletionAdapter;
    private AnswerSheetAdapter answerMultiselectAdapter;
    private AnswerSheetAdapter answerCaseAdapter;
    /**
     * Analysis-mode counterparts of the adapters above, built from the same type groups.
     */
    private AnswerReportAdapter answerSingleAdapter1;
    private AnswerReportAdapter answerJudgeAdapter1;
    private AnswerReportAdapter answerCompletionAdapter1;
    private AnswerReportAdapter answerMultiselectAdapter1;
    private AnswerReportAdapter answerCaseAdapter1;
    /**
     * Holds the same bean objects as the holder's list, because addAll copies references, so
     * answers recorded on those beans are what gets scored and uploaded.
     */
    private List<ModuleExamQuestionsBean> mExamlist=new ArrayList<>();
    /**
     * Type groups filled by initAllData; their sizes also give the index offsets used by the tap
     * listeners.
     */
    private List<ModuleExamQuestionsBean> examSigle=new ArrayList<>();
    private List<ModuleExamQuestionsBean> examJudge=new ArrayList<>();
    private List<ModuleExamQuestionsBean> examCompletion=new ArrayList<>();
    private List<ModuleExamQuestionsBean> examMultiselect=new ArrayList<>();
    private List<ModuleExamQuestionsBean> examCase=new ArrayList<>();
    /**
     * Created only in answer mode, so in analysis mode it stays null and showLoadingDialog shows
     * nothing.
     */
    private Dialog loadingDialog;
    private boolean mIsDestroyed=false;
    private ModuleExamPresenter moduleExamPresenter;
    private long totalTime=0;
    private String mChapterID="";
    private String mChapterName ="";
    private String mSubjectId;
    private String mSubjectName;
    private String mExamPaperID="";
    private String mExamPaperName="";
    /**
     * Chooses between the report adapters with no submit area (true) and the answer adapters with
     * a submit button (false).
     */
    private boolean isShowAnalysis=false;
    /**
     * Score results kept from assignment() so that upAssignmentSuccess can forward them to the
     * report screen after the upload returns.
     */
    private String rightPersent;

    /**
     * @param isShowAnalysis 是否是显示解析  true:显示解析  false答题卡卡
     */
    public static void start(Context context, List<ModuleExamQuestionsBean> examList,
                             String chapterId, long time, String chapterName, boolean isShowAnalysis,String examPaperID,String examPaperName, String subjectId, String subjectName) {
        // Only scalar values travel in the bundle; the question list itself is read from
        // QuestionListDataHolder in onCreate, so callers must place it there before starting this
        // screen.
        Intent starter = new Intent(context, AnswerSheetActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("chapterId",chapterId);
        bundle.putLong("totalTime",time);
        bundle.putString("chapterName",chapterName);
        bundle.putBoolean("isShowAnalysis",isShowAnalysis);
        bundle.putString("examPaperID",examPaperID);
        bundle.putString("examPaperName",examPaperName);
        bundle.putString("subjectId",subjectId);
        bundle.putString("subjectName",subjectName);
        starter.putExtras(bundle);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            // A null list leaves mExamlist empty, which gives no grids and lets submission pass
            // the completeness check at once.
            if (QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList()!=null){
                mExamlist.addAll(QuestionListDataHolder.getInstance().getModuleExamQuestionsBeanList());
            }
            totalTime=getIntent().getLongExtra("totalTime",0);
            mChapterID=getIntent().getStringExtra("chapterId");
            mChapterName=getIntent().getStringExtra("chapterName");
            isShowAnalysis=getIntent().getBooleanExtra("isShowAnalysis",false);
            mExamPaperID=getIntent().getStringExtra("examPaperID");
            mExamPaperName=getIntent().getStringExtra("examPaperName");
            mSubjectId = getIntent().getStringExtra("subjectId");
            mSubjectName = getIntent().getStringExtra("subjectName");

        }
        // Fields are filled first, so the list and mode flag are in place before the layout is
        // set.
        setContentView(R.layout.activity_answer_sheet);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        initAllData();
        initAllRecyleView();
        // The submit area only appears in answer mode, so a submission can only start where
        // moduleExamPresenter exists.
        if (isShowAnalysis){
            llAssignment.setVisibility(View.GONE);
        }else {
            llAssignment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Builds the grids from the type groups, so initAllData must have run first; an empty group
     * keeps its title and grid in whatever visibility the layout gives them.
     */
    private void initAllRecyleView() {

        if (isShowAnalysis){
            if (examSigle.size()>0){
                tvExamTypeSingle.setVisibility(View.VISIBLE);
                rvExamSingle.setVisibility(View.VISIBLE);
                answerSingleAdapter1=new AnswerReportAdapter(R.layout.item_answer_sheet,examSigle);
                rvExamSingle.setLayoutManager(new GridLayoutManager(this, 6));
                // Five dp of spacing, converted to pixels for this screen, between cells of a
                // six-column grid.
                rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamSingle.setAdapter(answerSingleAdapter1);
            }
            if (examJudge.size()>0){
                tvExamTypeJudge.setVisibility(View.VISIBLE);
                rvExamJudge.setVisibility(View.VISIBLE);
                answerJudgeAdapter1=new AnswerReportAdapter(R.layout.item_answer_sheet,examJudge);
                rvExamJudge.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamJudge.setAdapter(answerJudgeAdapter1);
            }
            if (examCompletion.size()>0){
                tvExamTypeCompletion.setVisibility(View.VISIBLE);
                rvExamCompletion.setVisibility(View.VISIBLE);
                answerCompletionAdapter1=new AnswerReportAdapter(R.layout.item_answer_sheet,examCompletion);
                rvExamCompletion.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamCompletion.setAdapter(answerCompletionAdapter1);
            }
            if (examMultiselect.size()>0){
                tvExamTypeMultiselect.setVisibility(View.VISIBLE);
                rvExamMultiselect.setVisibility(View.VISIBLE);
                answerMultiselectAdapter1=new AnswerReportAdapter(R.layout.item_answer_sheet,examMultiselect);
                rvExamMultiselect.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamMultiselect.setAdapter(answerMultiselectAdapter1);
            }
            if (examCase.size()>0){
                tvExamTypeCase.setVisibility(View.VISIBLE);
                rvExamCase.setVisibility(View.VISIBLE);
                answerCaseAdapter1=new AnswerReportAdapter(R.layout.item_answer_sheet,examCase);
                rvExamCase.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamCase.setAdapter(answerCaseAdapter1);
            }
        }else {
            // Both the loading dialog and the presenter exist only in answer mode, because only
            // this mode can submit.
            loadingDialog= LoadingDialog.createLoadingDialog(this, "数据请求中...");
            // The activity is passed both as Context and as the contract view that receives the
            // presenter's callbacks.
            moduleExamPresenter=new ModuleExamPresenter(this,this);
            if (examSigle.size()>0){
                tvExamTypeSingle.setVisibility(View.VISIBLE);
                rvExamSingle.setVisibility(View.VISIBLE);
                answerSingleAdapter=new AnswerSheetAdapter(R.layout.item_answer_sheet,examSigle);
                rvExamSingle.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamSingle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamSingle.setAdapter(answerSingleAdapter);
            }
            if (examJudge.size()>0){
                tvExamTypeJudge.setVisibility(View.VISIBLE);
                rvExamJudge.setVisibility(View.VISIBLE);
                answerJudgeAdapter=new AnswerSheetAdapter(R.layout.item_answer_sheet,examJudge);
                rvExamJudge.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamJudge.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamJudge.setAdapter(answerJudgeAdapter);
            }
            if (examCompletion.size()>0){
                tvExamTypeCompletion.setVisibility(View.VISIBLE);
                rvExamCompletion.setVisibility(View.VISIBLE);
                answerCompletionAdapter=new AnswerSheetAdapter(R.layout.item_answer_sheet,examCompletion);
                rvExamCompletion.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCompletion.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamCompletion.setAdapter(answerCompletionAdapter);
            }
            if (examMultiselect.size()>0){
                tvExamTypeMultiselect.setVisibility(View.VISIBLE);
                rvExamMultiselect.setVisibility(View.VISIBLE);
                answerMultiselectAdapter=new AnswerSheetAdapter(R.layout.item_answer_sheet,examMultiselect);
                rvExamMultiselect.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamMultiselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamMultiselect.setAdapter(answerMultiselectAdapter);
            }
            if (examCase.size()>0){
                tvExamTypeCase.setVisibility(View.VISIBLE);
                rvExamCase.setVisibility(View.VISIBLE);
                answerCaseAdapter=new AnswerSheetAdapter(R.layout.item_answer_sheet,examCase);
                rvExamCase.setLayoutManager(new GridLayoutManager(this, 6));
                rvExamCase.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5),6));
                rvExamCase.setAdapter(answerCaseAdapter);
            }

        }


    }

    /**
     * Keeps each question's relative order inside its group; a question whose type is none of the
     * five listed gets no cell.
     */
    private void initAllData() {

        // question types: 0 single, 1 judge, 3 completion, 4 multiselect, 5 case
        for (ModuleExamQuestionsBean questionBean:mExamlist) {
            int type=questionBean.getQuestiontype();
            if (type==0){
                examSigle.add(questionBean);
            }else if (type==1){
                examJudge.add(questionBean);
            }else if (type==3){
                examCompletion.add(questionBean);
            }else if (type==4){
                examMultiselect.add(questionBean);
            }else if (type==5){
                examCase.add(questionBean);
            }
        }
    }

    private void initBar() {
        mybarTvTitle.setText("答题卡");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    /**
     * Each listener maps a cell position within its grid to an overall index by adding the sizes
     * of the groups shown above it. This index equals the question's place in mExamlist only when
     * that list is already ordered by type 0, 1, 3, 4, 5.
     */
    @Override
    protected void initListener() {
        rvExamSingle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice cells come first, so their position is already the overall index.
                EventBus.getDefault().post(new AnswerSheetMessageEvent(position));
                AnswerSheetActivity.this.finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });
        rvExamJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Judge cells follow the single group: with 10 single questions, the second judge
                // cell (position 1) gives 10+1=11.
                int toPosition=examSigle.size()+position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                AnswerSheetActivity.this.finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });
        rvExamCompletion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With 10 single and 5 judge questions, the third completion cell (position 2)
                // gives 10+5+2=17.
                int toPosition=examSigle.size()+examJudge.size()+position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                AnswerSheetActivity.this.finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });
        rvExamMultiselect.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int toPosition=examSigle.size()+examJudge.size()+examCompletion.size()+position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                AnswerSheetActivity.this.finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });
        rvExamCase.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Case cells come last, after all four preceding groups, so every group size
                // enters the sum.
                int toPosition=examSigle.size()+examJudge.size()+examCompletion.size()+examMultiselect.size()+position;
                EventBus.getDefault().post(new AnswerSheetMessageEvent(toPosition));
                AnswerSheetActivity.this.finish();
                ActivityManager.getInstance().killActivity(AnswerSheetActivity.this);
            }
        });
    }

    @OnClick({R.id.btn_assignment, R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_assignment:
                // Stops at the first question whose answer is null or empty, shows a toast and
                // returns without submitting; only when every question passes does assignment()
                // run.
                for (ModuleExamQuestionsBean questionsBean:mExamlist) {
                    if (questionsBean.getUseranswer() == null) {
                        ToastUtils.showShort(this, "请做完所有题目在交卷");
                        return;
                    }
                    if ("".equals(questionsBean.getUseranswer())) {
                        ToastUtils.showShort(this, "请做完所有题目在交卷");
                        return;
                    }
                }
                // Reached when every answer is non-empty, including when the list is empty.
                assignment();
                break;
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }
    /**
     * Set in assignment() and read later in upAssignmentSuccess.
     */
    private String rightNum;
    private String totalScore;
    private void assignment() {
        // AssignmentUtils returns string values under the keys read below; the three score values
        // are kept in fields for the success callback.
        Map<String,String> map=AssignmentUtils.assignment(mExamlist);
        rightPersent=map.get("rightPersent");
        totalScore=map.get("totalscore");
        rightNum=map.get("rightNum");
        String questionids=map.get("questionIds");
        String aswers=map.get("aswers");
        // The question count and totalTime are sent as strings; the result arrives later through
        // upAssignmentSuccess or showMessage.
        moduleExamPresenter.assignment(mSubjectId,mChapterID, mChapterName,mExamPaperID,mExamPaperName, rightPersent, totalScore,
                totalTime+"", questionids, aswers,mExamlist.size()+"");
        JSONObject eventObject1 = new JSONObject();
        try {
            // An empty chapter name marks a mock-exam paper and anything else a chapter. A null
            // name counts as a chapter, because "".equals(null) is false.
            if(!"".equals(mChapterName)){
                eventObject1.put("类型","章节");
            }else {
                eventObject1.put("类型","模考");
            }
            eventObject1.put("科目名", mSubjectName);
            eventObject1.put("试卷名", mChapterName + mExamPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is tracked right after the upload call, so it is recorded whether or not the
        // upload later succeeds.
        ZhugeSDK.getInstance().track(this, "交卷", eventObject1);
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("试卷名", mChapterName + mExamPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same chapter-or-mock-exam test picks which of two event names goes to HuajinSDK.
        if (!"".equals(mChapterName)){
            HuajinSDK.getInstance().track(this, "JK章节交卷", eventObject);
        }else {
            HuajinSDK.getInstance().track(this, "JK模考交卷", eventObject);

        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses any dialog already showing first, so repeated calls show a single dialog.
        closeLoadingDialog();
        // loadingDialog is null in analysis mode, so the call does nothing there.
        if (!mIsDestroyed&&loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        // Dismisses only a showing dialog, so calling this with no dialog, or with one already
        // hidden, is harmless.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this,message);
    }

    @Override
    public void upAssignmentSuccess(String time) {
        // Stores the answered list back in the holder so the report screen can read the same
        // beans.
        QuestionListDataHolder.getInstance().setModuleExamQuestionsBeanList(mExamlist);
        // Uses the score values cached by assignment() together with the time value returned by
        // the upload.
        AnswerReportActivity.start(this,mExamlist,rightPersent,totalScore,rightNum,mExamPaperID,mExamPaperName,
                mChapterID,mChapterName,mSubjectId,time,mSubjectName);
        // Both events are posted after the report screen is started, so other screens that
        // subscribe to them can refresh their state for this chapter or paper.
        EventBus.getDefault().post(new ModuleExamMessageEvent(mChapterID,"0", "0",mExamPaperID));
        EventBus.getDefault().post(new QuestionAssignmentSuccessEvent(true));
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("试卷名", mChapterName + mExamPaperName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tracks the same two event names through ZhugeSDK that assignment() sent to HuajinSDK,
        // this time only after the upload has succeeded.
        if (!"".equals(mChapterName)){
            ZhugeSDK.getInstance().track(this, "JK章节交卷", eventObject);
        }else {
            ZhugeSDK.getInstance().track(this, "JK模考交卷", eventObject);

        }
    }


}
