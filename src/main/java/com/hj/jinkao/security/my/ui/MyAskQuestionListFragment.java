/*
 * Shows one pageable list of the user's questions, filtered by the type argument, and lets the
 * user refresh or load more. MyAskQuestionListPresenter fetches pages and returns each result
 * through showMyAskQuestion, which appends items and moves the page cursor forward. Three paths
 * reset to page 1 and fetch again: pull-to-refresh, an UpMyAskQuestionListEvent on EventBus, and
 * the first load. Load-more requests the next page until the loaded count reaches the server
 * total. Tapping an item opens its detail screen and, if the item was unseen, marks it seen both
 * on screen and on the server.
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
import com.hj.jinkao.security.my.adapter.MyAskQuestionListAdapter;
import com.hj.jinkao.security.my.bean.MyAskQuestionResultBean;
import com.hj.jinkao.security.my.bean.UpMyAskQuestionListEvent;
import com.hj.jinkao.security.my.contract.MyAskQuestionListContract;
import com.hj.jinkao.security.my.presenter.MyAskQuestionListPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已回答&不回答 的提问列表Fragment
 */
public class MyAskQuestionListFragment extends BaseFragment implements MyAskQuestionListContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_ask_quesiton)
    RecyclerView rvAskQuesiton;
    @BindView(R.id.srl_my_ask_question)
    SwipeRefreshLayout srlMyAskQuestion;
    private MyAskQuestionListAdapter myAskQuestionListAdapter;
    private MyAskQuestionListPresenter myAskQuestionListPresenter;
    /**
     * Read from the arguments in onCreate and sent with every presenter request, so each page asks
     * only for its own kind of question.
     */
    private int type = 0;
    /**
     * The next page to request. It advances only when a response brings at least one item.
     */
    private int pageNum = 1;
    /**
     * The number of items held, compared with TOTAL_COUNTER (the total from the latest response)
     * to decide whether more pages exist.
     */
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    /**
     * True while a page-1 reload is in progress. It blocks touches on the list and tells
     * showMyAskQuestion to stop the spinner.
     */
    private boolean isRefresh = false;
    /**
     * The same list object is given to the adapter in initView. The fragment changes it directly
     * and then calls notifyDataSetChanged.
     */
    private List<MyAskQuestionResultBean> myAskQuestionResultBeanList = new ArrayList<>();

    /**
     * The type is stored in the arguments Bundle rather than in a field, so the framework restores
     * it when it recreates the fragment.
     */
    public static MyAskQuestionListFragment newInstance(int type) {
        MyAskQuestionListFragment fragment = new MyAskQuestionListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the type stays at its default of 0.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ask_question_list, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    /**
     * The first load starts here with the spinner on and isRefresh set, like a pull-to-refresh.
     * EventBus registration here is paired with unregistration in onDestroy.
     */
    @Override
    protected void initView() {
        myAskQuestionListPresenter = new MyAskQuestionListPresenter(mActivity, this);
        myAskQuestionListAdapter = new MyAskQuestionListAdapter(R.layout.item_my_ask_question, myAskQuestionResultBeanList);
        rvAskQuesiton.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAskQuesiton.addItemDecoration(new MyRecylerViewDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rvAskQuesiton.setAdapter(myAskQuestionListAdapter);
        srlMyAskQuestion.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlMyAskQuestion.setSize(SwipeRefreshLayout.DEFAULT);
        srlMyAskQuestion.setRefreshing(true);
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum, type);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        myAskQuestionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with a total of 25 and 20 items loaded, page 2 is requested; once 25
                // are held, 25 >= 25 ends loading. loadMoreEnd is posted, so it runs after the
                // adapter's callback returns.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    rvAskQuesiton.post(new Runnable() {
                        @Override
                        public void run() {
                            myAskQuestionListAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    myAskQuestionListPresenter.getMyAskQuestion(pageNum, type);
                }
            }
        });
        rvAskQuesiton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped question using its askid.
                AskQuestionDetailActivity.start(mActivity, myAskQuestionResultBeanList.get(position).getAskid());
                // "0" = not yet seen, "1" = seen
                if ("0".equals(myAskQuestionResultBeanList.get(position).getHassee())) {
                    // The flag is changed locally and the adapter refreshed first, so the item
                    // shows as seen at once; the server is then told through the presenter.
                    myAskQuestionResultBeanList.get(position).setHassee("1");
                    myAskQuestionListAdapter.notifyDataSetChanged();
                    myAskQuestionListPresenter.upMyAskQuestionSeeStatus(myAskQuestionResultBeanList.get(position).getAskid());
                }
            }
        });
        srlMyAskQuestion.setOnRefreshListener(this);
        rvAskQuesiton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list cannot be scrolled or tapped
                // while a refresh is running.
                return isRefresh;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    @Override
    public void showLoadMoreErorr() {

    }

    /**
     * TOTAL_COUNTER is updated on every response. A page with items is appended: for example, 10
     * items out of 25 gives a count of 10 and sets the next page to 2. An empty first page shows
     * the empty view; an empty later page changes nothing except the notify below.
     */
    @Override
    public void showMyAskQuestion(List<MyAskQuestionResultBean> list, int total) {
        TOTAL_COUNTER = total;
        if (list != null && list.size() > 0) {
            myAskQuestionResultBeanList.addAll(list);
            mCurrentCounter = myAskQuestionResultBeanList.size();
            myAskQuestionListAdapter.loadMoreComplete();
            pageNum++;
        } else {
            if (pageNum == 1) {
                myAskQuestionListAdapter.loadMoreComplete();
                EmptyView emptyView = new EmptyView(mActivity, true, "暂无提问");
                myAskQuestionListAdapter.setEmptyView(emptyView);
            }
        }
        myAskQuestionListAdapter.notifyDataSetChanged();
        // The spinner stops only when this response ends a page-1 reload; ordinary load-more
        // responses leave it alone.
        if (isRefresh) {
            isRefresh = false;
            srlMyAskQuestion.setRefreshing(isRefresh);
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Resets the cursor, the list and the counter before asking for page 1 again; the adapter is
     * notified when the response arrives.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        myAskQuestionResultBeanList.clear();
        mCurrentCounter = 0;
        isRefresh = true;
        myAskQuestionListPresenter.getMyAskQuestion(pageNum, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be changed here. This does the same reset as
     * onRefresh, but it also notifies the adapter at once and turns the spinner on itself, because
     * no swipe started it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpOrderInfo(UpMyAskQuestionListEvent messageEvent) {
        if (messageEvent != null) {
            pageNum = 1;
            myAskQuestionResultBeanList.clear();
            myAskQuestionListAdapter.notifyDataSetChanged();
            mCurrentCounter = 0;
            isRefresh = true;
            srlMyAskQuestion.setRefreshing(isRefresh);
            myAskQuestionListPresenter.getMyAskQuestion(pageNum, type);
        }
    }

}
