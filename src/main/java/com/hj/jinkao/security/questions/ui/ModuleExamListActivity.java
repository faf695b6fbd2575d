/*
 * Shows one subject's chapter-practice list. ModuleExamPresenter fills a paged RecyclerView that
 * supports pull-to-refresh and load-more, and the screen also has a "last practiced" header and a
 * bottom banner. The subject code, id, name and purchase flag come in through start() and are read
 * in onCreate. initView asks for the banner and for page 1, and the presenter answers through
 * showModuleExamListData and showLastChapter. mPageNum, mCurrentCounter, mTotal, isRefresh and
 * isFristPage are shared paging state; onRefresh and the assignment-success event reset them
 * together. EventBus progress events update a row in place, and tapping a row or the header opens
 * ModuleExamActivity with that chapter's saved time and last question.
 */
package com.hj.jinkao.security.questions.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.ui.CourseDescriptionActivity;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.main.bean.BannerBean;
import com.hj.jinkao.security.main.ui.ConsultationNewActivity;
import com.hj.jinkao.security.my.ui.CommonFileListActivity;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.adapter.ModuleExamAdapter;
import com.hj.jinkao.security.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.security.questions.bean.ModuleExamResultBean;
import com.hj.jinkao.security.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.security.questions.contract.ModuleExamListContract;
import com.hj.jinkao.security.questions.presenter.ModuleExamPresenter;
import com.hj.jinkao.security.utils.AppUtils;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleExamListActivity extends BaseActivity implements ModuleExamListContract.View,
        SwipeRefreshLayout.OnRefreshListener,MyStringCallback {
    @BindView(R.id.mybar_iv_back)
    android.widget.ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    android.widget.TextView mybarTvTitle;
    @BindView(R.id.rv_module_exam)
    RecyclerView rvModuleExam;
    @BindView(R.id.srl_module_exam)
    SwipeRefreshLayout srlModuleExam;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;

    private ModuleExamPresenter moduleExamPresenter;
    private ModuleExamAdapter moduleExamAdapter;
    /**
     * Backing list handed to the adapter in initView. It is only cleared or appended to, never
     * replaced, so each change followed by notifyDataSetChanged shows up in the list.
     */
    private List<ModuleExamResultBean> mModuleExamResultBeanList = new ArrayList<>();

    private Dialog loadingDialog;
    /**
     * Set in onDestroy so that a late showLoadingDialog call does not show a dialog on a destroyed
     * window.
     */
    private boolean mIsDestroyed = false;

    /**
     * Next page number to request. It starts at 1, goes up after every page the presenter delivers
     * (even an empty one) and is set back to 1 by a full reload. For example, after page 1
     * arrives, load-more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Number of rows the adapter holds after the last non-empty page. Load-more compares it with
     * mTotal to decide whether to fetch again.
     */
    private int mCurrentCounter = 0;
    /**
     * Total reported by the presenter. It is overwritten on every delivered page.
     */
    private int mTotal = 0;
    private String mSubjectCode;
    private String mSubjectID;
    private String mSubjectName;
    private boolean mIsBuy;
    /**
     * True while a full reload is running. It blocks load-more, and the touch listener returns it
     * so that touches on the list are consumed.
     */
    private boolean isRefresh = false;

    private View headView;
    private TextView tvLastChapterName;
    private TextView tvLastTip;
    /**
     * Tracks whether headView is currently attached to the adapter. addHeadView and the removal
     * branch in showLastChapter keep it in step.
     */
    private boolean isShowHead = false;

    /**
     * showLastChapter applies header changes only while this is true. It becomes false once a page
     * after the first arrives and is reset by every full reload.
     */
    private boolean isFristPage = true;
    private ModuleExamResultBean lastChapter;
    private String mText;
    private BannerBean mBottomBannerBean;


    private Context mContext;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, String subjectCode, String subjectID, boolean isBuy, String subjectName) {
          Intent intent = new Intent(context, ModuleExamListActivity.class);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("isBuy", isBuy);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // If an extra is missing, the strings stay null and isBuy defaults to false. With isBuy
        // false, every row tap only shows the "not opened" dialog.
        Intent intent = getIntent();
        if (intent != null) {
            mSubjectCode = intent.getStringExtra("subjectCode");
            mSubjectID = intent.getStringExtra("subjectID");
            mIsBuy = intent.getBooleanExtra("isBuy", false);
            mSubjectName = intent.getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_module_exam_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        // Passing this activity as the MyStringCallback makes the banner response arrive in
        // onSuccess.
        NetworkRequestAPI.getBanner(this,"13",this);

        moduleExamPresenter = new ModuleExamPresenter(this, this);
        moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, "" + mPageNum);
        srlModuleExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlModuleExam.setSize(SwipeRefreshLayout.DEFAULT);
        // Marks a reload in progress, so the refresh spinner shows and any load-more fired before
        // the first page arrives is ignored.
        isRefresh = true;
        srlModuleExam.setRefreshing(isRefresh);
        moduleExamAdapter = new ModuleExamAdapter(R.layout.item_module_exam, mModuleExamResultBeanList);
        rvModuleExam.setLayoutManager(new LinearLayoutManager(this));
        rvModuleExam.setAdapter(moduleExamAdapter);

        // Paired with the unregister in onDestroy. The two @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);

        // The banner spans the screen width minus 30dp (15dp margin on each side), with its height
        // kept at a 120:339 ratio. Example: on a 1080px screen at density 3, the width is
        // 1080-90=990 and the height is 990*120/339=350 after integer division.
        int with=AppUtils.getScreenWidth(this)-DisplayUtil.dip2px(this,30);
        RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mParam.height=with*120/339;
        mParam.width=with;
        mParam.topMargin= DisplayUtil.dip2px(this,15);
        mParam.leftMargin= DisplayUtil.dip2px(this,15);
        mParam.bottomMargin=DisplayUtil.dip2px(this,15);
        mParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomImg.setLayoutParams(mParam);

    }

    private void initBar() {
        mybarTvTitle.setText("章节练习");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvModuleExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only purchased subjects can open a chapter. Otherwise the else branch shows a
                // single-button notice.
                if (mIsBuy) {
                    // The saved remaining time is passed as 0 when it is null or empty. Otherwise
                    // it must be a decimal number, or Long.valueOf throws NumberFormatException.
                    String totalTime = mModuleExamResultBeanList.get(position).getTotaltime();//考试剩余时间，
                    String lastQuestionID = mModuleExamResultBeanList.get(position).getLastquestionid();
                    if (lastQuestionID == null) {
                        lastQuestionID = "";
                    }
                    // A chapter with zero questions opens a two-button dialog whose positive
                    // button starts MeiQiaUtils.startMeiQia, instead of the exam.
                    if (mModuleExamResultBeanList.get(position).getTotalcount() == 0) {
                        CommonDialogUtils.showDoubleButtonDialoag(ModuleExamListActivity.this, "查看所有考题，请咨询客服获取", "", "去咨询", new CommonDialogUtils.ButtonOnClick() {
                            @Override
                            public void onPositiveClick() {
                                MeiQiaUtils.startMeiQia(ModuleExamListActivity.this,"章节练习");
                            }

                            @Override
                            public void onNegtiveClick() {
                            }
                        });
                    } else {
                        if (totalTime != null && !("").equals(totalTime)) {
                            ModuleExamActivity.start(ModuleExamListActivity.this, mModuleExamResultBeanList.get(position).getChapterId(),
                                    Long.valueOf(totalTime), mModuleExamResultBeanList.get(position).getChapterName(), false, "moduleExam", "", "", lastQuestionID, true, mSubjectID, mSubjectName);
                        } else {
                            ModuleExamActivity.start(ModuleExamListActivity.this, mModuleExamResultBeanList.get(position).getChapterId(),
                                    0, mModuleExamResultBeanList.get(position).getChapterName(), false, "moduleExam", "", "", lastQuestionID, true, mSubjectID, mSubjectName);
                        }
                        // After the exam screen is launched, three analytics events record the
                        // chapter type, subject and chapter name. A JSONException while building a
                        // payload is only printed, and the event is still sent.
                        JSONObject eventObject = new JSONObject();
                        try {
                            eventObject.put("类型", "章节");
                            eventObject.put("科目名",mSubjectName);
                            eventObject.put("试卷名", mModuleExamResultBeanList.get(position).getChapterName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ZhugeSDK.getInstance().track(ModuleExamListActivity.this, "做题", eventObject);

                        JSONObject eventObject2 = new JSONObject();
                        try {
                            eventObject2.put("试卷类型", "章节");
                            eventObject2.put("试卷名", mModuleExamResultBeanList.get(position).getChapterName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(ModuleExamListActivity.this, "JK进入做题", eventObject2);

                        MobclickAgent.onEvent(ModuleExamListActivity.this, "do_Problem");


                    }
                } else {
                    CommonDialogUtils.showSingleButtonDialoag(mContext, "暂未开通此课程", "系统提示", null);
                }
            }
        });

        moduleExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored during a full reload. When the loaded rows have reached
                // mTotal, loadMoreEnd is posted to the RecyclerView instead of being called inside
                // the callback. Example: mTotal 25 and mCurrentCounter 20 requests page mPageNum;
                // at 25 the footer ends.
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        rvModuleExam.post(new Runnable() {
                            @Override
                            public void run() {
                                moduleExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, "" + mPageNum);
                    }
                }

            }
        });

        srlModuleExam.setOnRefreshListener(this);

        rvModuleExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes every touch, so the list cannot be scrolled or tapped
                // until isRefresh goes back to false.
                return isRefresh;
            }
        });

    }

    @OnClick({R.id.mybar_iv_back,R.id.img_online_customer,R.id.bottom_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // The customer-service button requires login; isLogin sends a logged-out user to
            // RegisterActivity.
            case R.id.img_online_customer:
                if (isLogin()){
                    MobclickAgent.onEvent(this,"startQQ");
                    MeiQiaUtils.startMeiQia(this,"错题记录页面");
                }
                break;
            case R.id.mybar_iv_back:
                // Besides finish, the activity is also removed from the shared ActivityManager
                // stack.
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.bottom_img:
                if (isLogin()) {
                    // Only the first banner item is used, and it is checked for null or empty
                    // results before any field is read.
                    if (mBottomBannerBean != null && mBottomBannerBean.getResult() != null && !mBottomBannerBean.getResult().isEmpty()
                            && mBottomBannerBean.getResult().get(0) != null) {
                        // terminal_type picks the destination: "21" opens ConsultationNewActivity
                        // with the item's title and link, "20" opens CourseDescriptionActivity if
                        // the link is non-empty, "22" closes this screen, "23" opens
                        // CommonFileListActivity and "24" opens CoursePlayerAliActivity for the
                        // item's subject.
                        String item_string = mBottomBannerBean.getResult().get(0).getTerminal_type();
                        if ("21".equals(item_string)) {//网站
                            String webName = mBottomBannerBean.getResult().get(0).getTitle();
                            String weburl = mBottomBannerBean.getResult().get(0).getLink();
                            ConsultationNewActivity.start(this, webName, weburl);
                        } else if ("20".equals(item_string)) { //课程
                            String id = mBottomBannerBean.getResult().get(0).getLink();
                            if (id != null && !"".equals(id)) {
                                CourseDescriptionActivity.start(this, id);
                            }
                        } else if ("22".equals(item_string)) {

                            finish();
                        } else if ("23".equals(item_string)) { //资料
                            if (!isLogin()) {
                                break;
                            }
                            CommonFileListActivity.start(this);
                        } else if ("24".equals(item_string)) {
                            if (!isLogin()) {
                                break;
                            }
                            String subjectID = mBottomBannerBean.getResult().get(0).getSubjectId();
                            String subjectName = mBottomBannerBean.getResult().get(0).getSubjectName();
                            CoursePlayerAliActivity.start(this, subjectID, subjectName, "");
                        }

                        // Both banner events are sent for any first item that passed the checks,
                        // including types that match no branch.
                        ZhugeSDK.getInstance().track(ModuleExamListActivity.this, "banner");

                        JSONObject eventObject2 = new JSONObject();
                        try {
                            eventObject2.put("底部banner标题", mBottomBannerBean.getResult().get(0).getTitle());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HuajinSDK.getInstance().track(ModuleExamListActivity.this, "jingjishiBottombanner", eventObject2);

                    }
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        // Any open dialog is dismissed first, so repeated calls never stack two dialogs.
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
        // Errors from the presenter also end the spinner. Without this, isRefresh would stay true
        // and keep blocking touches and load-more.
        if (isRefresh) {
            isRefresh = false;
            srlModuleExam.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showModuleExamListData(List<ModuleExamResultBean> moduleExamResultBeanList, int total) {
        mTotal = total;
        // Pages after the first either append rows or, when empty, end load-more. On an empty
        // first page the adapter's empty view is set to an EmptyView instead.
        if (mPageNum > 1) {
            if (moduleExamResultBeanList != null && moduleExamResultBeanList.size() > 0) {
                mModuleExamResultBeanList.addAll(moduleExamResultBeanList);
                moduleExamAdapter.notifyDataSetChanged();
                moduleExamAdapter.loadMoreComplete();
                // The counter is taken from the adapter's data after appending, so it counts every
                // row loaded since the last reload.
                mCurrentCounter = moduleExamAdapter.getData().size();
            } else {
                moduleExamAdapter.loadMoreEnd();
            }
            isFristPage = false;
        } else {

            if (moduleExamResultBeanList != null && moduleExamResultBeanList.size() > 0) {

                mModuleExamResultBeanList.addAll(moduleExamResultBeanList);
                moduleExamAdapter.notifyDataSetChanged();
                moduleExamAdapter.loadMoreComplete();
                mCurrentCounter = moduleExamAdapter.getData().size();

            } else {
                moduleExamAdapter.notifyDataSetChanged();
                moduleExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                moduleExamAdapter.setEmptyView(emptyView);
            }
        }
        // Delivering a page ends any running reload, which unblocks touch and load-more.
        if (isRefresh) {
            isRefresh = false;
            srlModuleExam.setRefreshing(isRefresh);
        }
        // The page number advances even after an empty page, so the next load-more asks for the
        // following page.
        mPageNum++;
    }

    @Override
    public void showLastChapter(ModuleExamResultBean moduleExamResultBean, String text) {
        // Ignored once later pages have loaded. A null chapter detaches the header and drops its
        // views, so a later addHeadView inflates a new one. A non-null chapter attaches the header
        // or, if it is already attached, rewrites its two texts.
        if (isFristPage) {
            lastChapter = moduleExamResultBean;
            mText = text;
            if (lastChapter == null) {
                if (isShowHead) {
                    moduleExamAdapter.removeHeaderView(headView);
                    headView = null;
                    tvLastChapterName = null;
                    tvLastTip = null;
                    isShowHead = false;
                }
            } else {
                if (!isShowHead) {
                    addHeadView();
                } else {
                    tvLastChapterName.setText(lastChapter.getChapterName());
                    tvLastTip.setText(mText);
                }
            }

        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        // Dialog close and EventBus unregister run after the base class's onDestroy, and
        // mIsDestroyed is set first so that showLoadingDialog cannot reopen the dialog.
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clearing the list and resetting all paging state before asking for page 1 keeps the new
        // page from being appended after stale rows. The assignment-success handler repeats these
        // same steps.
        mModuleExamResultBeanList.clear();
        moduleExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        isFristPage = true;
        moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, mPageNum + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleExamMessageEvent event) {
        if (event != null) {
            String chapterID = event.getChapterId();
            String Totaltime = event.getTotalTime();
            String TotalNum = event.getTotalNum();
            String lastquestionid = event.getLastQuestionId();
            for (ModuleExamResultBean item : mModuleExamResultBeanList) {
                if (item.getChapterId().equals(chapterID)) {
                    item.setTotaltime(Totaltime);
                    item.setWhichOne(TotalNum);
                    item.setLastquestionid(lastquestionid);

                    lastChapter = item;
                    mText = "上次做题";
                    if (isShowHead) {
                        tvLastChapterName.setText(item.getChapterName());
                        tvLastTip.setText(mText);
                    } else {
                        addHeadView();
                    }
                }
            }

            moduleExamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the header only when no header view exists, and otherwise reuses it. Both callers
     * call this only when isShowHead is false, so it is never added twice. lastChapter must
     * already be non-null, because its name is read at once.
     */
    private void addHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.head_module_exam, null);
            RelativeLayout rlLast = headView.findViewById(R.id.rl_last);
            tvLastChapterName = headView.findViewById(R.id.tv_name);
            tvLastTip = headView.findViewById(R.id.tv_tip);
            tvLastChapterName.setText(lastChapter.getChapterName());
            tvLastTip.setText(mText);
            // Header taps follow the row-tap rules for saved time and last question, without the
            // purchase check. A chapter with no questions shows a toast through showMessage, which
            // also ends any running reload.
            rlLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String totalTime = lastChapter.getTotaltime();
                    String lastQuestionID = lastChapter.getLastquestionid();
                    if (lastQuestionID == null) {
                        lastQuestionID = "";
                    }
                    if (lastChapter.getTotalcount() == 0) {
                        showMessage("暂无题目");
                    } else {
                        if (totalTime != null && !("").equals(totalTime)) {
                            ModuleExamActivity.start(ModuleExamListActivity.this, lastChapter.getChapterId(),
                                    Long.valueOf(totalTime), lastChapter.getChapterName(), false, "moduleExam", "", "",
                                    lastQuestionID, true, mSubjectID, mSubjectName);
                        } else {
                            ModuleExamActivity.start(ModuleExamListActivity.this, lastChapter.getChapterId(),
                                    0, lastChapter.getChapterName(), false, "moduleExam", "", "",
                                    lastQuestionID, true, mSubjectID, mSubjectName);
                        }
                    }
                }
            });
        }

        moduleExamAdapter.addHeaderView(headView);
        isShowHead = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        boolean issucess = event.isSucess();
        if (issucess) {
            mModuleExamResultBeanList.clear();
            moduleExamAdapter.notifyDataSetChanged();
            mPageNum = 1;
            isRefresh = true;
            mCurrentCounter = 0;
            isFristPage = true;
            moduleExamPresenter.getModuleExamList(mSubjectCode, mSubjectID, "" + mPageNum);
        }
    }

    @Override
    public void onBefore(int requestId) {

    }

    @Override
    public void onSuccess(int requestId, String in) {
        // Request id 1163 is the only one parsed here, as a BannerBean; responses with any other
        // id are ignored.
        switch (requestId) {
            case 1163:
                BannerBean bottomBannerBean = JsonUtils.GsonToBean(in, BannerBean.class);
                mBottomBannerBean = bottomBannerBean;

                if (bottomBannerBean != null) {
                    String stateCode = bottomBannerBean.getStateCode();
                    String message = bottomBannerBean.getMessage();
                    // A "success" state shows the first banner image, with a fallback drawable on
                    // error. A "9" state opens the logout dialog with the server message, and any
                    // other state just toasts that message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, this))) {
                        if(bottomBannerBean.getResult().size()>0){
                            String imgUrl = bottomBannerBean.getResult().get(0).getUrl();
                            ImageLoader.loadNormalImgWithError(this, imgUrl, R.mipmap.ic_banner_cfa_bitmap, bottomImg);
                        }

                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestId, stateCode, this))) {
                            CommonDialogUtils.CreateLoginOutDialog(this,message);
                        } else {
                            ToastUtils.showShort(this, message);
                        }
                    }
                } else {
                    // A response that fails to parse into a BannerBean gives a generic toast, and
                    // the raw text is logged.
                    ToastUtils.showShort(this, "未知错误");
                    LogUtils.e("get banner result error :" + in);
                }
                break;
        }
    }

    @Override
    public void onError(int requestId, String error) {
        // Errors from any request are shown only as a toast; the banner keeps whatever image it
        // had.
        ToastUtils.showShort(this, error);
    }

    @Override
    public void onAfter(int requestId) {

    }

    /**
     * Reads the login flag from the Myapplication instance. When it is false, this opens
     * RegisterActivity and returns false, so callers simply skip their action.
     */
    private boolean isLogin() {
        Myapplication myapplication = (Myapplication) getApplicationContext();
        if (myapplication.isLogin) {
            return true;
        } else {
            RegisterActivity.start(this, true);
            return false;
        }
    }

}
