/*
 * Shows the user's favorite questions, grouped by chapter or exam paper, in a paged
 * pull-to-refresh list. The activity asks CollectionExamPresenter for page mPageNum. The presenter
 * answers through showCollectionExamListData or showMessage, which append rows, advance the page,
 * and end the refresh or load-more state. isRefresh gates both load-more and list touches, so a
 * refresh and a page load do not overlap. Comparing mCurrentCounter with mTotal decides when
 * paging stops. Tapping a group opens ModuleExamActivity in analysis mode for that chapter or
 * paper.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.questions.adapter.EorrExamAdapter;
import com.hj.jinkao.security.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.security.questions.contract.CollectionExamListContract;
import com.hj.jinkao.security.questions.presenter.CollectionExamPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹：按章节或试卷分组的收藏试题
 */
public class CollectionExamListActivity extends BaseActivity implements CollectionExamListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_collection_exam)
    RecyclerView rvCollectionExam;
    @BindView(R.id.srl_collection_exam)
    SwipeRefreshLayout srlCollectionExam;

    /**
     * Backs the adapter directly, so the list is updated by adding to or clearing this list and
     * then calling notifyDataSetChanged.
     */
    private List<EorrExamListRequestBean.EorrExamResultBean> mCollectionExamList = new ArrayList<>();
    private CollectionExamPresenter collectionExamPresenter;
    private EorrExamAdapter collectionExamAdapter;
    private String mSubjectCode;
    private String mSubjectID;
    private String mSubjectName;
    /**
     * Next page to request. It starts at 1, is advanced after every result, and is reset to 1 on
     * refresh.
     */
    private int mPageNum = 1;
    /**
     * Rows loaded so far; compared with mTotal to stop paging.
     */
    private int mCurrentCounter = 0;
    /**
     * Total reported by the latest response.
     */
    private int mTotal = 0;
    /**
     * True while the first page or a pull refresh is in flight. While true, load-more requests are
     * ignored and touches on the list are consumed.
     */
    private boolean isRefresh = false;

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, String subjectCode, String subjectID, String subjectName) {
        Intent starter = new Intent(context, CollectionExamListActivity.class);
        starter.putExtra("subjectCode", subjectCode);
        starter.putExtra("subjectID", subjectID);
        starter.putExtra("subjectName", subjectName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mSubjectCode = getIntent().getStringExtra("subjectCode");
            mSubjectID = getIntent().getStringExtra("subjectID");
            mSubjectName = getIntent().getStringExtra("subjectName");
        }
        setContentView(R.layout.activity_collection_exam_list);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mybarTvTitle.setText("收藏夹");
        mybarIvBack.setVisibility(View.VISIBLE);

        collectionExamPresenter = new CollectionExamPresenter(this, this);
        collectionExamPresenter.getCollectionExamList(mSubjectCode, mSubjectID, "" + mPageNum);

        srlCollectionExam.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlCollectionExam.setSize(SwipeRefreshLayout.DEFAULT);
        // The first load counts as a refresh, so load-more stays off and the reply clears the
        // spinner.
        isRefresh = true;
        srlCollectionExam.setRefreshing(isRefresh);

        collectionExamAdapter = new EorrExamAdapter(R.layout.item_eorr_exam, mCollectionExamList);
        rvCollectionExam.setLayoutManager(new LinearLayoutManager(this));
        rvCollectionExam.addItemDecoration(new MyRecylerViewDecoration(this, LinearLayoutManager.VERTICAL));
        rvCollectionExam.setAdapter(collectionExamAdapter);
    }

    @Override
    protected void initListener() {
        rvCollectionExam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is built over mCollectionExamList, so the click position indexes
                // this list directly.
                EorrExamListRequestBean.EorrExamResultBean item = mCollectionExamList.get(position);
                // 有章节id按章节打开，否则按试卷打开
                if (item.getChapterId() != null && !"".equals(item.getChapterId())) {
                    // Chapter group: opens in analysis mode with zero elapsed time and from "0";
                    // the chapter id and name identify the group and the paper fields are empty.
                    ModuleExamActivity.start(CollectionExamListActivity.this, item.getChapterId(), 0L, item.getName(),
                            true, "collectionExam", "", "", mSubjectID, "0", mSubjectName);
                } else {
                    // Paper group: the chapter fields are empty, so ModuleExamActivity's favorites
                    // lookup goes by paper id.
                    ModuleExamActivity.start(CollectionExamListActivity.this, "", 0L, "",
                            true, "collectionExam", item.getExampaperId(), item.getName(), mSubjectID, "0", mSubjectName);
                }
            }
        });

        collectionExamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored during a refresh, so page 1 and a later page are not requested together.
                if (!isRefresh) {
                    // Example: with mTotal 25 and 25 rows loaded nothing is left, so load-more is
                    // ended instead of asking for another page.
                    if (mCurrentCounter >= mTotal) {
                        rvCollectionExam.post(new Runnable() {
                            @Override
                            public void run() {
                                collectionExamAdapter.loadMoreEnd();
                            }
                        });
                    } else {
                        collectionExamPresenter.getCollectionExamList(mSubjectCode, mSubjectID, "" + mPageNum);
                    }
                }
            }
        });

        srlCollectionExam.setOnRefreshListener(this);

        rvCollectionExam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while refreshing stops the user from scrolling a list that is
                // being cleared and refilled.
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
    public void showCollectionExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result, int total) {
        mTotal = total;
        // Non-empty page: append it, close the load-more state, and recount the loaded rows from
        // the adapter.
        if (result != null && result.size() > 0) {
            mCollectionExamList.addAll(result);
            collectionExamAdapter.notifyDataSetChanged();
            collectionExamAdapter.loadMoreComplete();
            mCurrentCounter = collectionExamAdapter.getData().size();
        } else if (mPageNum == 1) {
            collectionExamAdapter.notifyDataSetChanged();
            collectionExamAdapter.loadMoreComplete();
            collectionExamAdapter.setEmptyView(new EmptyView(this, true));
        } else {
            // An empty later page means no more data.
            collectionExamAdapter.loadMoreEnd();
        }
        // Ends the spinner, which re-enables load-more and touches.
        if (isRefresh) {
            isRefresh = false;
            srlCollectionExam.setRefreshing(isRefresh);
        }
        // Incremented in all three branches, so the next request asks for the following page;
        // after page 1 returns, load-more requests page 2.
        mPageNum++;
    }

    @Override
    public void showMessage(String message) {
        // Error or notice from the presenter: it ends whichever load is active, the refresh
        // spinner first, otherwise the load-more footer switches to its failed state.
        ToastUtils.showShort(this, message);
        if (isRefresh) {
            isRefresh = false;
            srlCollectionExam.setRefreshing(isRefresh);
        } else if (collectionExamAdapter != null) {
            collectionExamAdapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onRefresh() {
        // Pull to refresh: the list and counters are reset first, so the reply for page 1 replaces
        // the old rows instead of appending to them.
        mCollectionExamList.clear();
        collectionExamAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        collectionExamPresenter.getCollectionExamList(mSubjectCode, mSubjectID, "" + mPageNum);
    }
}
