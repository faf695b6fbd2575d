/*
 * Shows a paged, pull-to-refresh list of recommendations for one course code. newInstance stores
 * the type, the column count and the course code in the arguments, and onCreate reads them back.
 * initView sends the first-page request and sets up the list only for the linear type. The
 * presenter replies through showRecommendList, showEmpty and showLoadMoreError, which share
 * mPageNum, isRefiresh, mCurrentCounter and mTotalCount with the load-more and refresh handlers.
 * The "more" label is shown when a non-empty first page arrives and hidden when the list is empty.
 */
package com.hj.jinkao.security.main.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.adapter.RecommendAdapter;
import com.hj.jinkao.security.main.bean.RecommendResultBean;
import com.hj.jinkao.security.main.contract.RecommendContract;
import com.hj.jinkao.security.main.presenter.RecommendPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendListFragment extends BaseFragment implements RecommendContract.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_NUMCOLUMNS = "numColumns";
    private static final String ARG_TYPE = "type";
    private String mType;
    private int mNumColumns;
    private String mCourseCode;
    private RecommendContract.Presenter mPresenter;
    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private int mTotalCount;
    private int mCurrentCounter;
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    /**
     * True while a first-page request is pending; it blocks load-more requests and list touches
     * until a response or error clears it.
     */
    private boolean isRefiresh = false;
    private int mPageNum = 1;
    @BindView(R.id.srl_recommend_list)
    SwipeRefreshLayout srlRecommendList;
    @BindView(R.id.tv_more_recommend)
    TextView tvMoreRecommend;

    /**
     * Type "1" is the value for which initView builds a linear list with the recommendation
     * adapter.
     */
    public static final String TYPE_VALUE_LinearLayout = "1";
    public static final String TYPE_VALUE_Grid = "2";

    /**
     * The course code is stored under the literal key "courseCode", which onCreate reads with the
     * same literal.
     */
    public static RecommendListFragment newInstance(String type, int numColumns, String courseCode) {
        RecommendListFragment fragment = new RecommendListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putInt(ARG_NUMCOLUMNS, numColumns);
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the type and course code stay null and the column count stays 0.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mNumColumns = getArguments().getInt(ARG_NUMCOLUMNS);
            mCourseCode = getArguments().getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommend_list, container, false);
        return view;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Held as the contract interface, so setPresenter can replace it.
        mPresenter = new RecommendPresenter(mActivity, RecommendListFragment.this);
        mPresenter.getRecommendByCourseCode(mCourseCode, mPageNum);

        // The adapter is created and attached only in this branch.
        if (mType.equals(TYPE_VALUE_LinearLayout)) {
            recommendAdapter = new RecommendAdapter(R.layout.item_recommond, mRecommendBeanList);
            rvRecommendList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvRecommendList.addItemDecoration(new MyRecylerViewDecoration(mActivity, 1));
            rvRecommendList.setAdapter(recommendAdapter);
        }
        srlRecommendList.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlRecommendList.setSize(SwipeRefreshLayout.DEFAULT);
        srlRecommendList.setRefreshing(true);
        isRefiresh = true;

    }

    @Override
    protected void initListener() {
        // Opens ConsultationActivity with the tapped entry's title and HTML URL, looked up by
        // position in the adapter's list.
        rvRecommendList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConsultationActivity.start(mActivity,
                        mRecommendBeanList.get(position).getTitle(),
                        mRecommendBeanList.get(position).getHtmlUrl());
            }
        });
        // The request below runs whenever no refresh is pending, apart from the count check above.
        // An empty page that comes back is then handled by showRecommendList, which ends loading.
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentCounter >= mTotalCount) {
                    rvRecommendList.post(new Runnable() {
                        @Override
                        public void run() {
                            recommendAdapter.loadMoreEnd();
                        }
                    });
                }
                if (!isRefiresh) {
                    mPresenter.getRecommendByCourseCode(mCourseCode, mPageNum);
                }

            }
        });

        srlRecommendList.setOnRefreshListener(this);
        rvRecommendList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow touches on the list while a refresh is running
                return isRefiresh;
            }
        });
    }

    /**
     * Only shows a toast; the error and empty callbacks are the ones that stop the refresh
     * spinner.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(mActivity, message);
    }

    /**
     * Example: a first page of 10 with total 10 sets mCurrentCounter to 10 and mPageNum to 2. The
     * next load-more posts loadMoreEnd and still requests page 2, and if that page comes back
     * empty, loadMoreEnd is called again.
     */
    @Override
    public void showRecommendList(List<RecommendResultBean.RecommendBean> recommendBeanList, int totalCounter, int pageNum) {
        mTotalCount = totalCounter;
        if (mPageNum > 1) {
            // A null or empty appended page completes the current load and marks loading as ended.
            if (null != recommendBeanList && recommendBeanList.size() > 0) {
                mRecommendBeanList.addAll(recommendBeanList);
                recommendAdapter.loadMoreComplete();
            } else {
                recommendAdapter.loadMoreComplete();
                recommendAdapter.loadMoreEnd();
            }
            mCurrentCounter = recommendAdapter.getData().size();
            recommendAdapter.notifyDataSetChanged();
        } else {
            mRecommendBeanList.clear();
            if (null != recommendBeanList && recommendBeanList.size() > 0) {
                mRecommendBeanList.addAll(recommendBeanList);
                tvMoreRecommend.setVisibility(View.VISIBLE);
                recommendAdapter.loadMoreComplete();
            } else {
                // An empty first page hides the "more" label, stops the spinner and shows a
                // no-data toast.
                showEmpty();
            }
            mCurrentCounter = recommendAdapter.getData().size();
            recommendAdapter.notifyDataSetChanged();
        }

        // Advances after every response, including an empty one.
        mPageNum = mPageNum + 1;

        if (isRefiresh) {
            isRefiresh = false;
            srlRecommendList.setRefreshing(isRefiresh);
        }
    }

    /**
     * Shows the message, puts the adapter into its failed-load state and ends any pending refresh.
     */
    @Override
    public void showLoadMoreError(String message) {
        ToastUtils.showShort(mActivity, message);
        recommendAdapter.loadMoreFail();
        if (isRefiresh) {
            isRefiresh = false;
            srlRecommendList.setRefreshing(isRefiresh);
        }
    }

    @Override
    public void showEmpty() {
        // Hides the "more" label, clears a pending refresh and shows a no-data toast.
        tvMoreRecommend.setVisibility(View.GONE);
        if (isRefiresh) {
            isRefiresh = false;
            srlRecommendList.setRefreshing(isRefiresh);
        }
        showMessage("暂无数据");
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a RecommendContract.Presenter.
        mPresenter = (RecommendContract.Presenter) presenter;
    }

    /**
     * Clears the list at once and reloads page 1 for the same course code; mCurrentCounter is
     * recomputed when that page arrives.
     */
    @Override
    public void onRefresh() {
        mRecommendBeanList.clear();
        recommendAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefiresh = true;
        mPresenter.getRecommendByCourseCode(mCourseCode, mPageNum);
    }

}
