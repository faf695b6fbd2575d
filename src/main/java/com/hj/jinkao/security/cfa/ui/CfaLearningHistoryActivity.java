/*
 * Shows a paged, date-grouped CFA learning history for one course in a list with pull-to-refresh,
 * load-more and an optional date filter. Every request goes through
 * NetworkRequestAPI.cfaLearningHistory with this activity as the callback. onSuccess parses the
 * reply and passes it to showLearingHistory, which flattens each date group into one header row
 * followed by its item rows. The fields mPageNum, mCurrentCounter, mTotal, mDate and isRefresh
 * hold the paging state. A first-page load (initial, pull-to-refresh or date pick) resets that
 * state and sets isRefresh, which stays set until a reply or an error clears it.
 */
package com.hj.jinkao.security.cfa.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.cfa.adapter.CfaLearingHistoryAdapter;
import com.hj.jinkao.security.cfa.bean.CfaLearingHistoryResultBean;
import com.hj.jinkao.security.cfa.bean.CfaLearingHistorySection;
import com.hj.jinkao.security.cfa.bean.CfaLearningHistoryRequestBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：CFA学习历史Activity
 */
public class CfaLearningHistoryActivity extends BaseActivity implements MyStringCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rv_learning_history)
    RecyclerView rvLearningHistory;
    @BindView(R.id.srl_learning_history)
    SwipeRefreshLayout srlLearningHistory;


    /**
     * Read from the "courseId" extra in onCreate and sent with every history request.
     */
    private String mCourseId;
    /**
     * Date filter of the current list, empty when no date is picked.
     */
    private String mDate = "";
    /**
     * The page number the next request will ask for. It is reset to 1 for a first-page load and
     * raised by one after each successful display, so after page 1 is shown a load-more asks for
     * page 2.
     */
    private int mPageNum = 1;
    private CfaLearingHistoryAdapter cfaLearingHistoryAdapter;
    /**
     * Counts date groups received, one per header row, not item rows; load-more compares it with
     * mTotal to decide whether more pages exist.
     */
    private int mCurrentCounter = 0;
    /**
     * Overwritten with totalLimit from every successful reply.
     */
    private int mTotal=0;
    /**
     * True while a first-page load is pending. It blocks touches on the list and suppresses
     * load-more, and it is cleared when that load ends.
     */
    private boolean isRefresh=false;//不可操作屏幕
    /**
     * The flat list backing the adapter: header sections and item sections in display order. It is
     * cleared in place on each first-page load so the adapter keeps the same reference.
     */
    private List<CfaLearingHistorySection> learingHistorySectionList = new ArrayList<>();

    /**
     * 界面跳转
     *
     * @param context
     * @param courseId
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context,CfaLearningHistoryActivity.class);
        intent.putExtra("courseId",courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            mCourseId = getIntent().getStringExtra("courseId");
        }
        setContentView(R.layout.activity_cfa_learning_history);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The first page is requested with an empty date, and isRefresh is set so touches and
        // load-more are blocked until the reply or an error arrives.
        NetworkRequestAPI.cfaLearningHistory(this,mCourseId,mPageNum+"","",this);
        srlLearningHistory.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlLearningHistory.setSize(SwipeRefreshLayout.DEFAULT);
        isRefresh = true;
        srlLearningHistory.setRefreshing(isRefresh);

        // The adapter takes separate layouts for item rows and date-header rows and shares
        // learingHistorySectionList with this activity.
        cfaLearingHistoryAdapter = new CfaLearingHistoryAdapter(R.layout.item_cfa_learning_history, R.layout.item_cfa_learing_history_head, learingHistorySectionList);
        rvLearningHistory.setLayoutManager(new LinearLayoutManager(this));
        rvLearningHistory.setAdapter(cfaLearingHistoryAdapter);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onClose(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                CfaLearningHistoryActivity.this.finish();
                ActivityManager.getInstance().killActivity(CfaLearningHistoryActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                // Opens a year-month-day picker that starts at today. Picking a date formats it
                // with TimeUtils.DATE_FORMAT_DATE, stores it in mDate so later pages keep the
                // filter, and restarts from page 1.
                TimePickerView pvTime = new TimePickerView.Builder(CfaLearningHistoryActivity.this,new TimePickerView.OnTimeSelectListener(){

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = TimeUtils.getTime(date.getTime(),TimeUtils.DATE_FORMAT_DATE);
                        mDate = time;
                        // The list is emptied and the counters reset before the request, so the
                        // reply lands in the first-page branch of showLearingHistory and replaces
                        // the old rows instead of adding to them.
                        learingHistorySectionList.clear();
                        cfaLearingHistoryAdapter.notifyDataSetChanged();
                        mPageNum = 1;
                        isRefresh = true;
                        mCurrentCounter = 0;
                        NetworkRequestAPI.cfaLearningHistory(CfaLearningHistoryActivity.this,mCourseId,""+mPageNum,time,CfaLearningHistoryActivity.this);
                    }
                }).
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                                setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(22)//滚轮文字大小
                        .isCenterLabel(false)
                        .isCyclic(true)//是否设置循环
                        .build();
                Calendar calendar = Calendar.getInstance();//获取日历实例
                pvTime.setDate(calendar);
                pvTime.show();
            }
        });
        srlLearningHistory.setOnRefreshListener(this);
        cfaLearingHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while a first-page load is pending, so no second page
                // request can start before page 1 has arrived.
                if (!isRefresh){
                    // For example, with mTotal 5 and five date groups already shown, the adapter
                    // is told there is nothing more; otherwise the page in mPageNum is requested
                    // with the current date filter.
                    if(mCurrentCounter>=mTotal){
                        // loadMoreEnd is posted to the list's queue instead of being called
                        // directly inside the adapter's callback.
                        rvLearningHistory.post(new Runnable() {
                            @Override
                            public void run() {
                                cfaLearingHistoryAdapter.loadMoreEnd();
                            }
                        });
                    }else {
                        NetworkRequestAPI.cfaLearningHistory(CfaLearningHistoryActivity.this,mCourseId,""+mPageNum,mDate,CfaLearningHistoryActivity.this);
                    }
                }
            }
        });

        cfaLearingHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only non-header rows whose item type is 1 react to a tap. They open the answer
                // report for that item's report id and name, and the item name is sent as a
                // tracking event.
                if (!learingHistorySectionList.get(position).isHeader&&learingHistorySectionList.get(position).t.getType()==1){
                    CfaAnswerReportActivity.start(CfaLearningHistoryActivity.this,learingHistorySectionList.get(position).t.getReportid(),learingHistorySectionList.get(position).t.getPname(),"1");

                    //诸葛统计
                    JSONObject eventObject1 = new JSONObject();
                    try {
                        eventObject1.put("考点名", learingHistorySectionList.get(position).t.getPname());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ZhugeSDK.getInstance().track(CfaLearningHistoryActivity.this, "CFA学习历史", eventObject1);
                }
            }
        });
        rvLearningHistory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the list while a first-page load is
                // pending, so the user cannot scroll or tap rows that are about to be cleared.
                return isRefresh;
            }
        });
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // All replies are handled the same way whatever the request id. A reply that cannot be
        // parsed shows a toast and ends the loading state.
        CfaLearningHistoryRequestBean cfaLearningHistoryRequestBean = JsonUtils.GsonToBean(response,CfaLearningHistoryRequestBean.class);
        if (cfaLearningHistoryRequestBean!=null){
            String message = cfaLearningHistoryRequestBean.getMessage();
            String stateCode = cfaLearningHistoryRequestBean.getStateCode();
            // The state code is mapped twice, once for the "success" check and once for the "9"
            // check. Any other result shows the server message.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                showLearingHistory(cfaLearningHistoryRequestBean.getResult(),cfaLearningHistoryRequestBean.getTotalLimit());
            }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                CommonDialogUtils.CreateLoginOutDialog(this,message);
                stopLoading();
            }else {
                showMessage(message);
                stopLoading();
            }
        }else{
            showMessage("解析失败，请重试");
            stopLoading();
        }
    }

    @Override
    public void onError(int requestID, String error) {
        stopLoading();
    }

    /**
     * Ends whichever load is running. A pending first-page load stops the spinner and lifts the
     * touch lock; otherwise a load-more is running, so the adapter is told it failed and can offer
     * a retry.
     */
    private void stopLoading() {
        if (isRefresh) {
            isRefresh = false;
            srlLearningHistory.setRefreshing(isRefresh);
        } else if (cfaLearingHistoryAdapter != null) {
            cfaLearingHistoryAdapter.loadMoreFail();
        }
    }

    @Override
    public void onAfter(int requestID) {

    }

    private void showMessage(String info){
        showToast(info);
    }

    /**
     * Appends one reply to the flat list. Each date group becomes a header row, counted in
     * mCurrentCounter, followed by its items in order. Later pages are appended after the existing
     * rows, and an empty later page ends load-more.
     */
    private void showLearingHistory(List<CfaLearingHistoryResultBean> cfaLearingHistoryResultBeans,int totalLimit){
        mTotal=totalLimit;
        // mPageNum is still the number of the page just received here, because it is only raised
        // at the end of this method.
        if (mPageNum>1) {
            if (cfaLearingHistoryResultBeans != null && cfaLearingHistoryResultBeans.size() > 0) {
                for (int i = 0; i < cfaLearingHistoryResultBeans.size(); i++) {
                    CfaLearingHistorySection cfaLearingHistorySection = new CfaLearingHistorySection(true, cfaLearingHistoryResultBeans.get(i).getDate());
                    learingHistorySectionList.add(cfaLearingHistorySection);
                    mCurrentCounter++;
                    if (cfaLearingHistoryResultBeans.get(i).getHistoryList() != null) {
                        for (int j = 0; j < cfaLearingHistoryResultBeans.get(i).getHistoryList().size(); j++) {
                            CfaLearingHistorySection cfaLearingHistorySection2 = new CfaLearingHistorySection(cfaLearingHistoryResultBeans.get(i).getHistoryList().get(j));
                            // The first and end flags mark the edges of a group. With three items,
                            // j=0 is first and j=2 is end; a group with a single item gets both
                            // flags.
                            if (j == 0) {
                                cfaLearingHistorySection2.t.setFirst(true);
                            } else {
                                cfaLearingHistorySection2.t.setFirst(false);
                            }
                            if (j == cfaLearingHistoryResultBeans.get(i).getHistoryList().size() - 1) {
                                cfaLearingHistorySection2.t.setEnd(true);
                            } else {
                                cfaLearingHistorySection2.t.setEnd(false);
                            }
                            learingHistorySectionList.add(cfaLearingHistorySection2);
                        }
                    }
                }
                cfaLearingHistoryAdapter.loadMoreComplete();
            } else {
                cfaLearingHistoryAdapter.loadMoreEnd();
            }
            cfaLearingHistoryAdapter.notifyDataSetChanged();
        }else{
            if (cfaLearingHistoryResultBeans != null && cfaLearingHistoryResultBeans.size() > 0) {
                for (int i = 0; i < cfaLearingHistoryResultBeans.size(); i++) {
                    CfaLearingHistorySection cfaLearingHistorySection = new CfaLearingHistorySection(true, cfaLearingHistoryResultBeans.get(i).getDate());
                    learingHistorySectionList.add(cfaLearingHistorySection);
                    mCurrentCounter++;
                    if (cfaLearingHistoryResultBeans.get(i).getHistoryList() != null) {
                        for (int j = 0; j < cfaLearingHistoryResultBeans.get(i).getHistoryList().size(); j++) {
                            CfaLearingHistorySection cfaLearingHistorySection2 = new CfaLearingHistorySection(cfaLearingHistoryResultBeans.get(i).getHistoryList().get(j));
                            if (j == 0) {
                                cfaLearingHistorySection2.t.setFirst(true);
                            } else {
                                cfaLearingHistorySection2.t.setFirst(false);
                            }
                            if (j == cfaLearingHistoryResultBeans.get(i).getHistoryList().size() - 1) {
                                cfaLearingHistorySection2.t.setEnd(true);
                            } else {
                                cfaLearingHistorySection2.t.setEnd(false);
                            }
                            learingHistorySectionList.add(cfaLearingHistorySection2);
                        }
                    }
                }
                cfaLearingHistoryAdapter.loadMoreComplete();
                cfaLearingHistoryAdapter.notifyDataSetChanged();
            } else {
                // An empty first page (for example, no history on the picked date) attaches an
                // EmptyView instead of adding rows.
                cfaLearingHistoryAdapter.loadMoreComplete();
                cfaLearingHistoryAdapter.notifyDataSetChanged();
                EmptyView emptyView = new EmptyView(this, true);
                cfaLearingHistoryAdapter.setEmptyView(emptyView);
            }
        }
        // The spinner stops here after a successful response, which also releases the touch lock
        // and load-more.
        if (isRefresh){
            isRefresh = false;
            srlLearningHistory.setRefreshing(isRefresh);
        }
        // Raised after every successful reply, including an empty one.
        mPageNum++;
    }

    /**
     * Pull-to-refresh also clears the date filter, unlike a date pick, so the list returns to the
     * unfiltered history from page 1.
     */
    @Override
    public void onRefresh() {
        learingHistorySectionList.clear();
        cfaLearingHistoryAdapter.notifyDataSetChanged();
        mDate = "";
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        NetworkRequestAPI.cfaLearningHistory(this,mCourseId,""+mPageNum,"",this);
    }
}
