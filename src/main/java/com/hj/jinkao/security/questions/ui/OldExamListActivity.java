/*
 * Shows a paged list of exam papers of one category ("1", "2" or "3") for one subject, loaded
 * through OldExamPresenter, which answers through showOldExamListData, showLastOldExam and
 * showMessage. mPageNum, mCurrentCounter and mTotal drive paging: each page response increments
 * mPageNum, and load-more stops once the adapter holds mTotal items. isRefresh is set while a
 * page-1 request is pending and blocks touches and load-more until a response or message clears
 * it. Pull-to-refresh and a successful QuestionAssignmentSuccessEvent both reset paging and reload
 * page 1. A header row for the last-attempted paper is added or updated from showLastOldExam and
 * ModuleExamMessageEvent, and tapping it or a row opens ModuleExamActivity.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.questions.adapter.OldExamAdapter;
import com.hj.jinkao.security.questions.bean.ModuleExamMessageEvent;
import com.hj.jinkao.security.questions.bean.OldExamResultBean;
import com.hj.jinkao.security.questions.bean.QuestionAssignmentSuccessEvent;
import com.hj.jinkao.security.questions.contract.OldExamListContract;
import com.hj.jinkao.security.questions.presenter.OldExamPresenter;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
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

/*
 * 历年真题
 */

public class OldExamListActivity extends BaseActivity implements OldExamListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_old_exam)
    RecyclerView rvOldExam;
    @BindView(R.id.srl_old_exam)
    SwipeRefreshLayout srlOldExam;
    private Context mContext;
    /**
     * Paper category; initBar maps it to a title and ModuleExamType, and onCreate replaces this
     * default with the "type" extra.
     */
    private String mType = "1";
    private String mSubjectCode;
    private String mSubjectID;
    private boolean mIsBuy;
    private String mSubjectName;
    private OldExamPresenter oldExamPresenter;
    /**
     * Backing list handed to OldExamAdapter; this class mutates it and then calls
     * notifyDataSetChanged itself.
     */
    private List<OldExamResultBean> mOldExamResultBeanList = new ArrayList<>();
    private OldExamAdapter oldExamAdapter;
    /**
     * Next page to request; starts at 1 and is incremented after every page response, even an
     * empty one.
     */
    private int mPageNum = 1;
    /**
     * Adapter item count after the last non-empty page, compared with mTotal to decide whether
     * more pages exist.
     */
    private int mCurrentCounter = 0;
    private int mTotal = 0;
    /**
     * True while a page-1 load is pending; read by the touch listener and the load-more listener.
     */
    private boolean isRefresh = false;
    /**
     * Tag passed to ModuleExamActivity; stays "" when mType is not "1", "2" or "3".
     */
    private String ModuleExamType = "";
    /**
     * Whether headView is currently attached to the adapter, so it is never added twice.
     */
    private boolean isShowHead = false;
    private View headView;
    private TextView tvLastChapterName;
    private TextView tvLastTip;
    /**
     * Paper shown in the header; the header click reads it at click time, so later updates take
     * effect without re-inflating.
     */
    private OldExamResultBean lastOldExam;
    private String mText;
    /**
     * True until a second page is appended; while false, showLastOldExam is ignored.
     */
    private boolean isFristPage = true;

    /**
     * Returns without launching when type is null or empty; the extra keys must match those read
     * in onCreate.
     */
    public static void start(Context context, String type, String subjectCode, String subjectID, boolean isBuy, String subjectName) {
        if (type == null || "".equals(type)) {
            return;
        }
        Intent intent = new Intent(context, OldExamListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("subjectID", subjectID);
        intent.putExtra("isBuy", isBuy);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mIsBuy = getIntent().getBooleanExtra("isBuy", false);
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_old_exam);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        oldExamPresenter = new OldExamPresenter(this, this);
        // Requests page 1, since mPageNum is still 1 here.
        oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
        //设置颜色方案
        srlOldExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlOldExam.setSize(SwipeRefreshLayout.DEFAULT);
        // Blocks touches and load-more until showOldExamListData or showMessage clears the flag.
        isRefresh = true;
        srlOldExam.setRefreshing(isRefresh);
        oldExamAdapter = new OldExamAdapter(R.layout.item_module_exam, mOldExamResultBeanList);
        rvOldExam.setLayoutManager(new LinearLayoutManager(this));
        rvOldExam.setAdapter(oldExamAdapter);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Any mType other than "1", "2" or "3" leaves the title as laid out and ModuleExamType empty.
     */
    private void initBar() {
        if ("1".equals(mType)) {
            mybarTvTitle.setText("历年真题");
            ModuleExamType = "oldExam";
        } else if ("2".equals(mType)) {
            mybarTvTitle.setText("名师押题");
            ModuleExamType = "famousExam";
        } else if ("3".equals(mType)) {
            mybarTvTitle.setText("考前密卷");
            ModuleExamType = "denseExam";
        }
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        rvOldExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Papers open only when mIsBuy is set; otherwise a single-button dialog is shown.
                if (mIsBuy) {
                    String totalTime = mOldExamResultBeanList.get(position).getTotaltime();
                    String lastquestionid = mOldExamResultBeanList.get(position).getLastquestionid();
                    if (lastquestionid == null) {
                        lastquestionid = "";
                    }
                    // A paper with zero questions shows a toast and does not launch.
                    if (mOldExamResultBeanList.get(position).getTotalcount() == 0) {
                        showMessage("暂无题目");
                        return;
                    }
                    // totalTime is parsed with Long.valueOf, so "1800" passes 1800; null or empty
                    // passes 0.
                    if (totalTime != null && !"".equals(totalTime)) {
                        ModuleExamActivity.start(OldExamListActivity.this, "", Long.valueOf(totalTime), "", false, ModuleExamType, mOldExamResultBeanList.get(position).getUuid(), mOldExamResultBeanList.get(position).getName(), lastquestionid, false, mSubjectID, mSubjectName);
                    } else {
                        ModuleExamActivity.start(OldExamListActivity.this, "", 0, "", false, ModuleExamType, mOldExamResultBeanList.get(position).getUuid(), mOldExamResultBeanList.get(position).getName(), lastquestionid, false, mSubjectID, mSubjectName);
                    }

                    // Three analytics events follow the launch; a JSONException only skips the
                    // remaining fields of that object.
                    JSONObject eventObject = new JSONObject();
                    try {
                        eventObject.put("类型", "模考");
                        eventObject.put("科目名", mSubjectName);
                        eventObject.put("试卷名", mOldExamResultBeanList.get(position).getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(OldExamListActivity.this, "做题", eventObject);

                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("试卷类型", "模考");
                        obj.put("试卷名", mOldExamResultBeanList.get(position).getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HuajinSDK.getInstance().track(OldExamListActivity.this, "JK进入做题", obj);
                    MobclickAgent.onEvent(OldExamListActivity.this, "do_Problem");
                } else {
                    CommonDialogUtils.showSingleButtonDialoag(mContext, "暂未开通此课程", "系统提示", null);
                }
            }
        });
        oldExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored during a refresh. Example: with mTotal 25 and mCurrentCounter 25 loading
                // ends; with 20 loaded, page mPageNum is requested.
                if (!isRefresh) {
                    if (mCurrentCounter >= mTotal) {
                        // loadMoreEnd is posted to the RecyclerView's queue instead of being
                        // called directly inside the load-more callback.
                        rvOldExam.post(new Runnable() {
                            @Override
                            public void run() {
                                oldExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
                    }
                }
            }
        });
        //下拉刷新
        srlOldExam.setOnRefreshListener(this);
        //刷新状态消失之前，不可进行操作
        rvOldExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list cannot be scrolled or tapped
                // while isRefresh is set.
                return isRefresh;
            }
        });
    }

    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showMessage(String message) {
        // Also serves as the error path: clearing isRefresh stops the spinner and unblocks touches
        // and load-more.
        ToastUtils.showShort(this, message);
        if (isRefresh) {
            isRefresh = false;
            srlOldExam.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showOldExamListData(List<OldExamResultBean> oldExamResultBeanList, int total) {
        // mTotal is overwritten with the count sent alongside every page.
        this.mTotal = total;
        // A page number above 1 means a load-more response; an empty one ends loading instead of
        // appending.
        if (mPageNum > 1) {
            if (oldExamResultBeanList != null && oldExamResultBeanList.size() > 0) {
                mOldExamResultBeanList.addAll(oldExamResultBeanList);
                oldExamAdapter.notifyDataSetChanged();
                oldExamAdapter.loadMoreComplete();
                // Taken from the adapter's data, so it counts every page loaded so far.
                mCurrentCounter = oldExamAdapter.getData().size();
                // After a second page arrives, header updates from showLastOldExam are ignored
                // until the next reload.
                isFristPage = false;
            } else {
                oldExamAdapter.loadMoreEnd();
            }
        } else {
            if (oldExamResultBeanList != null && oldExamResultBeanList.size() > 0) {
                mOldExamResultBeanList.addAll(oldExamResultBeanList);
                oldExamAdapter.notifyDataSetChanged();
                oldExamAdapter.loadMoreComplete();
                mCurrentCounter = oldExamAdapter.getData().size();
            } else {
                // An empty first page shows an EmptyView instead of rows.
                oldExamAdapter.notifyDataSetChanged();
                oldExamAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(this, true);
                oldExamAdapter.setEmptyView(emptyView);
            }
        }
        // Incremented for empty pages too, so both reload paths reset it to 1.
        mPageNum++;
        if (isRefresh) {
            isRefresh = false;
            srlOldExam.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showLastOldExam(OldExamResultBean oldExamResultBean, String mText) {
        if (isFristPage) {
            lastOldExam = oldExamResultBean;
            this.mText = mText;
            // A null paper removes the header and drops its view references, so the next
            // addHeadView inflates a new one.
            if (lastOldExam == null) {
                if (isShowHead) {
                    oldExamAdapter.removeHeaderView(headView);
                    headView = null;
                    tvLastChapterName = null;
                    tvLastTip = null;
                    isShowHead = false;
                }
            } else {
                if (!isShowHead) {
                    addHeadView();

                } else {
                    // Header already attached: only its text is updated.
                    tvLastChapterName.setText(lastOldExam.getName());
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
        super.onDestroy();
        closeLoadingDialog();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleExamMessageEvent event) {
        if (event != null) {
            String uuid = event.getUuid();
            String totalTime = event.getTotalTime();
            String totalNum = event.getTotalNum();
            String lastQuestionId = event.getLastQuestionId();
            // Every bean with a matching uuid takes the event's progress and becomes the header
            // paper; with duplicates, the last match sets the header.
            for (OldExamResultBean bean : mOldExamResultBeanList) {
                if (bean.getUuid().equals(uuid)) {
                    bean.setTotaltime(totalTime);
                    bean.setWhichOne(totalNum);
                    bean.setLastquestionid(lastQuestionId);
                    lastOldExam = bean;
                    mText = "上次做题";
                    if (isShowHead) {
                        tvLastChapterName.setText(bean.getName());
                        tvLastTip.setText(mText);
                    } else {
                        addHeadView();
                    }
                }
            }
            // Redraws the whole list so the updated rows show their new progress.
            oldExamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Resets list, page number, counter and isFristPage, then requests page 1; isRefresh
        // blocks touches until the response.
        mOldExamResultBeanList.clear();
        oldExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        isFristPage = true;
        oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
    }

    /**
     * lastOldExam must be non-null and mText set before this call, since the header text is read
     * from both.
     */
    private void addHeadView() {
        // A new view is inflated only when headView is null, that is, on first use or after
        // showLastOldExam removed it.
        if (headView == null) {
            headView = LayoutInflater.from(OldExamListActivity.this).inflate(R.layout.head_module_exam, null);
            RelativeLayout rlLast = (RelativeLayout) headView.findViewById(R.id.rl_last);
            tvLastChapterName = (TextView) headView.findViewById(R.id.tv_name);
            tvLastTip = (TextView) headView.findViewById(R.id.tv_tip);
            tvLastChapterName.setText(lastOldExam.getName());
            tvLastTip.setText(mText);
            rlLast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same launch rules as the row click, but with no mIsBuy check and no
                    // analytics events.
                    String totalTime = lastOldExam.getTotaltime();
                    String lastquestionid = lastOldExam.getLastquestionid();
                    if (lastquestionid == null) {
                        lastquestionid = "";
                    }
                    if (lastOldExam.getTotalcount() == 0) {
                        showMessage("暂无题目");
                        return;
                    }
                    if (totalTime != null && !"".equals(totalTime)) {
                        ModuleExamActivity.start(OldExamListActivity.this, "", Long.valueOf(totalTime), "", false, ModuleExamType, lastOldExam.getUuid(), lastOldExam.getName(), lastquestionid, false, mSubjectID, mSubjectName);
                    } else {
                        ModuleExamActivity.start(OldExamListActivity.this, "", 0, "", false, ModuleExamType, lastOldExam.getUuid(), lastOldExam.getName(), lastquestionid, false, mSubjectID, mSubjectName);
                    }
                }
            });
        }
        // Callers reach this only while isShowHead is false, so the header is attached at most
        // once.
        oldExamAdapter.addHeaderView(headView);
        isShowHead = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QuestionAssignmentSuccessEvent event) {
        // A successful assignment reloads from page 1 the same way onRefresh does.
        boolean isSucess = event.isSucess();
        if (isSucess) {
            mOldExamResultBeanList.clear();
            oldExamAdapter.notifyDataSetChanged();
            mPageNum = 1;
            isRefresh = true;
            mCurrentCounter = 0;
            isFristPage = true;
            oldExamPresenter.getOldExamByType(mType, mSubjectCode, mPageNum + "", mSubjectID);
        }
    }
}
