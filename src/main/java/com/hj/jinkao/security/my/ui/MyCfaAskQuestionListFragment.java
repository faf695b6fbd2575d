/*
 * Shows one paged list of the user's questions, filtered by the type string given to newInstance,
 * with pull-to-refresh, load-more and tap-to-open. The presenter fetches a page and calls back
 * showMyAskQuestion, which appends the rows, updates the counters and advances pageNum. The
 * load-more listener requests the next page until the loaded count reaches the row count the
 * server reported. onRefresh and the EventBus handler both reset to page 1 and reload, and while
 * isRefresh is set, touches on the list are consumed.
 */
package com.hj.jinkao.security.my.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.adapter.MyCfaAskQuestionListAdapter;
import com.hj.jinkao.security.my.bean.MyCfaAskQuestionListRequestBean;
import com.hj.jinkao.security.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.security.my.contract.MyCfaAskQuestionListContract;
import com.hj.jinkao.security.my.presenter.MyCfaAskQuestionListPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCfaAskQuestionListFragment extends BaseFragment implements MyCfaAskQuestionListContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.rv_ask_quesiton)
    RecyclerView rvAskQuesiton;
    @BindView(R.id.srl_my_ask_question)
    SwipeRefreshLayout srlMyAskQuestion;

    /**
     * Read from the arguments in onCreate; it stays null if the fragment was created without
     * arguments.
     */
    private String mType;

    private MyCfaAskQuestionListAdapter myAskQuestionListAdapter;

    private MyCfaAskQuestionListPresenter myAskQuestionListPresenter;

    /**
     * This is the next page to request, starting at 1, and it advances only when a response brings
     * at least one row.
     */
    private int pageNum = 1;

    /**
     * mCurrentCounter is the number of rows loaded and TOTAL_COUNTER the row count from the last
     * response; load-more stops once the first reaches the second.
     */
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;

    /**
     * Set from the start of a first-page request until its response arrives, and it also makes the
     * list swallow touches.
     */
    private boolean isRefresh = false;

    /**
     * The adapter is built on this same list, so rows added or cleared here show up after the next
     * notify.
     */
    private List<MyCfaAskQuestionListRequestBean.ResultBean> myAskQuestionResultBeanList = new ArrayList<>();

    public static MyCfaAskQuestionListFragment newInstance(String param1) {
        MyCfaAskQuestionListFragment fragment = new MyCfaAskQuestionListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cfa_ask_question_list, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        myAskQuestionListPresenter = new MyCfaAskQuestionListPresenter(mActivity, this);
        myAskQuestionListAdapter = new MyCfaAskQuestionListAdapter(R.layout.item_my_ask_question, myAskQuestionResultBeanList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAskQuesiton.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvAskQuesiton.setAdapter(myAskQuestionListAdapter);
        srlMyAskQuestion.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMyAskQuestion.setSize(SwipeRefreshLayout.DEFAULT);
        // The first load is shown as a refresh, so the spinner runs and touches are blocked until
        // page 1 arrives.
        srlMyAskQuestion.setRefreshing(true);
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
        // Registered here and unregistered in onDestroy, so reload events reach the fragment only
        // between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        myAskQuestionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with rowCount 25 and 10 rows a page, pages 2 and 3 are requested at
                // counts 10 and 20, and at 25 the adapter is told there is no more.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    // Posting defers loadMoreEnd until the current adapter callback has returned,
                    // instead of changing the adapter from inside it.
                    rvAskQuesiton.post(new Runnable() {
                        @Override
                        public void run() {
                            myAskQuestionListAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
                }

            }
        });

        rvAskQuesiton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CfaAskQuestionDetailActivity.start(mActivity, myAskQuestionResultBeanList.get(position).getAskid(),
                        myAskQuestionResultBeanList.get(position).getCourseId(), myAskQuestionResultBeanList.get(position).getStageid()
                        , myAskQuestionResultBeanList.get(position).getExamid(), myAskQuestionResultBeanList.get(position).getQuuid());
                // A row not yet marked seen is set to "1" locally at once, so the list redraws
                // without waiting for the server, and the presenter then reports the new status.
                if (!"1".equals(myAskQuestionResultBeanList.get(position).getHassee())) {
                    myAskQuestionResultBeanList.get(position).setHassee("1");
                    myAskQuestionListAdapter.notifyDataSetChanged();
                    myAskQuestionListPresenter.upMyAskQuestionSeeStatus(myAskQuestionResultBeanList.get(position).getAskid());
                }

            }
        });

        srlMyAskQuestion.setOnRefreshListener(this);

        rvAskQuesiton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch while a reload is pending, so rows of a list
                // that may have just been cleared cannot be tapped or scrolled.
                return isRefresh;
            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoadMoreErorr() {

    }

    @Override
    public void showMyAskQuestion(List<MyCfaAskQuestionListRequestBean.ResultBean> resultBeans, int rowCount) {
        // The row count is taken from every response, even an empty one.
        TOTAL_COUNTER = rowCount;
        if (resultBeans != null && resultBeans.size() > 0) {
            myAskQuestionResultBeanList.addAll(resultBeans);
            // The counter follows the list size rather than adding the new rows to the old count,
            // so it stays correct after the list has been cleared.
            mCurrentCounter = myAskQuestionResultBeanList.size();
            myAskQuestionListAdapter.loadMoreComplete();
            pageNum++;
        } else {
            // An empty first page shows the empty view; an empty later page only falls through to
            // the notify and the refresh reset.
            if (pageNum == 1) {
                myAskQuestionListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(mActivity, true, "暂无提问");
                myAskQuestionListAdapter.setEmptyView(emptyView);
            }
        }
        myAskQuestionListAdapter.notifyDataSetChanged();
        // This ends the refresh state set by initView, onRefresh or the event handler, which also
        // unblocks touches on the list.
        if (isRefresh) {
            isRefresh = false;
            srlMyAskQuestion.setRefreshing(isRefresh);
        }

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Paging is reset to the first page, and the cleared list is redrawn when the response
        // arrives and notifyDataSetChanged runs.
        pageNum = 1;
        myAskQuestionResultBeanList.clear();
        mCurrentCounter = 0;
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
    }

    /**
     * Delivered on the main thread, so the list can be changed directly. Like onRefresh, this
     * reload sets the refresh flag, so touches are consumed until the first page arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpOrderInfo(UpMyAskQuestionListEvent messageEvent) {
        // Unlike onRefresh, this notifies the adapter right away so the old rows disappear, and it
        // starts the spinner itself because the reload was not started by a pull.
        if (messageEvent != null) {
            pageNum = 1;
            myAskQuestionResultBeanList.clear();
            myAskQuestionListAdapter.notifyDataSetChanged();
            mCurrentCounter = 0;
            isRefresh = true;
            srlMyAskQuestion.setRefreshing(isRefresh);
            myAskQuestionListPresenter.getMyAskQuestion(pageNum, mType);
        }
    }
}
