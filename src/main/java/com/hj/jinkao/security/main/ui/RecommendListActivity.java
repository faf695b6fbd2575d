/*
 * Shows a paged, pull-to-refresh list of recommended items that can be filtered by a course
 * category picked from a drop-down popup. initView sends two presenter requests, one for the first
 * page of recommendations and one for the category list. The results return through
 * showRecommendList and showClassifyList, and failures return through showMessage and
 * showLoadMoreError. The fields mPageNum, mLiveClassify, isRefresh, mCurrentCounter and
 * mTotalCount are shared by the load-more listener, the refresh handler and the popup buttons.
 * Every new query resets mPageNum to 1, and every page that arrives advances it.
 */
package com.hj.jinkao.security.main.ui;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.main.adapter.RecommendAdapter;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.main.bean.RecommendResultBean;
import com.hj.jinkao.security.main.contract.ClassifyContract;
import com.hj.jinkao.security.main.contract.RecommendContract;
import com.hj.jinkao.security.main.presenter.ClassifyPresenter;
import com.hj.jinkao.security.main.presenter.RecommendPresenter;
import com.hj.jinkao.security.utils.MyRecylerViewDecoration;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendListActivity extends BaseActivity implements RecommendContract.View, SwipeRefreshLayout.OnRefreshListener, ClassifyContract.View {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @BindView(R.id.srl_recommend_list)
    SwipeRefreshLayout srlRecommendList;
    private RecommendAdapter recommendAdapter;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    private View mPopupWindowView;
    private PopupWindow popupWindow;
    /**
     * Number of items the adapter holds after the latest page; the load-more listener compares it
     * with mTotalCount to decide whether more pages remain.
     */
    private int mCurrentCounter;
    /**
     * Total item count reported with the latest page for the current category; it is overwritten
     * on every page.
     */
    private int mTotalCount;
    /**
     * The category button currently styled as selected; popup click handlers reset its style
     * before they highlight the newly tapped one.
     */
    private TextView mTextView;
    private List<RecommendResultBean.RecommendBean> mRecommendBeanList = new ArrayList<>();
    private RecommendPresenter mPresenter;
    /**
     * Next page to request; it starts at 1 and only showRecommendList increments it, so after a
     * failed request the next attempt asks for the same page.
     */
    private int mPageNum = 1;
    /**
     * True while a first-page request is pending; it blocks load-more requests and list touches,
     * and every response or error callback clears it.
     */
    private boolean isRefresh = false;

    private ClassifyPresenter classifyPresenter;
    private List<ClassifyResultBean.ClassifyBean> mClassifyBeanList = new ArrayList<>();
    /**
     * Course code filter for requests; the empty string is what the "all" button sets, and it is
     * the starting value.
     */
    private String mLiveClassify = "";

    /**
     * Needs no extras, because the screen fetches both the recommendations and the categories
     * itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_list);
    }

    @Override
    protected void findView() {
        initBar();
    }

    /**
     * Configures the shared title bar: title, visible back arrow, and a visible menu label that
     * opens the category popup.
     */
    private void initBar() {
        mybarTvTitle.setText(R.string.recommend);
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setText("分类");
        mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));
    }

    /**
     * The adapter is built over mRecommendBeanList, so showRecommendList and onRefresh update the
     * list by changing that same list and then calling notifyDataSetChanged.
     */
    @Override
    protected void initView() {
        mPresenter = new RecommendPresenter(this, RecommendListActivity.this);
        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);

        classifyPresenter = new ClassifyPresenter(this, RecommendListActivity.this);
        classifyPresenter.getMainClassifyList();

        recommendAdapter = new RecommendAdapter(R.layout.item_recommond, mRecommendBeanList);
        rvRecommendList.setLayoutManager(new LinearLayoutManager(RecommendListActivity.this));
        rvRecommendList.addItemDecoration(new MyRecylerViewDecoration(RecommendListActivity.this, 1));
        rvRecommendList.setAdapter(recommendAdapter);

        srlRecommendList.setColorSchemeColors(getResources().getColor(R.color.btn_normal));
        srlRecommendList.setSize(SwipeRefreshLayout.DEFAULT);
        // Starting with the spinner on and isRefresh set makes the initial request behave like a
        // refresh: load-more stays idle until the first page arrives and clears both.
        srlRecommendList.setRefreshing(true);
        isRefresh = true;
    }

    @Override
    protected void initListener() {
        // Example: with mTotalCount 25 and mCurrentCounter 20, page mPageNum (say 3) is requested;
        // with mCurrentCounter 25 the adapter is told loading has ended. That call is posted to
        // the list rather than run inside the adapter's callback.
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
                } else {
                    // Skipped during a first-page reload so that an appended page cannot mix with
                    // the list being replaced.
                    if (!isRefresh) {
                        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);
                    }
                }
            }
        });

        // position indexes mRecommendBeanList directly, because it is the adapter's data. The
        // analytics event is logged on every tap, including when the entry is null.
        rvRecommendList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendResultBean.RecommendBean recommendBean = mRecommendBeanList.get(position);
                if (recommendBean != null) {
                    ConsultationActivity.start(RecommendListActivity.this, recommendBean.getTitle(), recommendBean.getHtmlUrl());
                }
                MobclickAgent.onEvent(RecommendListActivity.this,"zy_click");
            }
        });
        srlRecommendList.setOnRefreshListener(this);
        rvRecommendList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow touches on the list while a refresh is running
                return isRefresh;
            }
        });
    }

    /**
     * Back finishes the screen and also removes it from ActivityManager. If the categories have
     * not loaded yet, the menu requests them again instead of opening anything, and a later tap
     * opens the popup once showClassifyList has built it.
     */
    @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                this.finish();
                ActivityManager.getInstance().killActivity(RecommendListActivity.this);
                break;
            case R.id.mybar_tv_menu:
                if (mClassifyBeanList.size() > 0) {
                    showPopupWindow();
                } else {
                    classifyPresenter.getMainClassifyList();
                }
                break;
        }
    }

    /**
     * Besides showing the toast, this ends a pending refresh so the spinner stops and list touches
     * and load-more work again.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(RecommendListActivity.this, message);
        if (isRefresh) {
            isRefresh = false;
            srlRecommendList.setRefreshing(isRefresh);
        }
    }

    /**
     * Each non-empty delivery builds a new popup and replaces popupWindow; an empty list leaves
     * any earlier popup as it was.
     */
    @Override
    public void showClassifyList(List<ClassifyResultBean.ClassifyBean> classifyBeanList) {
        // Replaces the earlier list, so a second delivery does not repeat categories.
        mClassifyBeanList.clear();
        mClassifyBeanList.addAll(classifyBeanList);
        if (mClassifyBeanList.size() > 0) {
            initPopupWindow();
        }
    }

    /**
     * Full width and content height. The background drawable together with outside-touchable and
     * focusable lets a tap outside the popup or the back key dismiss it.
     */
    private void initPopupWindow() {
        initPopupWindowView();
        popupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Inflated without a parent. The "all" button is added first and starts selected, then one
     * button is added per category in list order.
     */
    private void initPopupWindowView() {
        mPopupWindowView = LayoutInflater.from(this).inflate(R.layout.popupwindow_live_classify, null);
        WrapLayout wrapLayout = (WrapLayout) mPopupWindowView.findViewById(R.id.wly_lyt_warp);

        /**
         * 增加默认的全部类型
         */
        final TextView tvAll = new TextView(this);
        tvAll.setLayoutParams(new WrapLayout.LayoutParams(WrapLayout.LayoutParams.WRAP_CONTENT, WrapLayout.LayoutParams.WRAP_CONTENT));
        tvAll.setBackgroundResource(R.drawable.textview_selected);
        tvAll.setTextColor(Color.WHITE);
        tvAll.setText("全部");
        // Resets the previous selection, clears the filter, restarts at page 1 with the spinner on
        // and isRefresh set, requests the unfiltered list and closes the popup.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView.setBackgroundResource(R.drawable.textview_normal);
                mTextView.setTextColor(getResources().getColor(R.color.font_normal));
                tvAll.setBackgroundResource(R.drawable.textview_selected);
                tvAll.setTextColor(Color.WHITE);
                mTextView = tvAll;
                mLiveClassify = "";
                mPageNum = 1;
                srlRecommendList.setRefreshing(true);
                isRefresh = true;
                mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);
                popupWindow.dismiss();
            }
        });
        wrapLayout.addView(tvAll);
        mTextView = tvAll;

        // The popup is built only after categories have arrived, so this list is not empty here.
        if (mClassifyBeanList != null && mClassifyBeanList.size() > 0) {
            for (int i = 0; i < mClassifyBeanList.size(); i++) {
                final TextView textView = new TextView(this);
                textView.setText(mClassifyBeanList.get(i).getCourseName());
                textView.setLayoutParams(new WrapLayout.LayoutParams(WrapLayout.LayoutParams.WRAP_CONTENT, WrapLayout.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.textview_normal);
                textView.setTextColor(getResources().getColor(R.color.font_normal));
                wrapLayout.addView(textView);

                // The index is captured so the click handler reads the course code from
                // mClassifyBeanList at tap time.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTextView.setBackgroundResource(R.drawable.textview_normal);
                        mTextView.setTextColor(getResources().getColor(R.color.font_normal));
                        textView.setBackgroundResource(R.drawable.textview_selected);
                        textView.setTextColor(Color.WHITE);
                        mTextView = textView;
                        mLiveClassify = mClassifyBeanList.get(finalI).getCourseCode();
                        mPageNum = 1;
                        srlRecommendList.setRefreshing(true);
                        isRefresh = true;
                        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);
                        popupWindow.dismiss();
                    }
                });
            }
        } else {
            classifyPresenter.getMainClassifyList();
        }
    }

    /**
     * Toggles the popup under the menu label; nothing happens until initPopupWindow has created
     * it.
     */
    private void showPopupWindow() {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(mybarTvMenu);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * mPageNum > 1 means this page is appended by load-more; otherwise it is a first page that
     * replaces the list. Example: a first page of 10 with total 25 clears the list, adds 10 items,
     * and sets mTotalCount to 25, mPageNum to 2 and mCurrentCounter to 10.
     */
    @Override
    public void showRecommendList(List<RecommendResultBean.RecommendBean> recommendBeanList, int totalCounter, int pageNum) {
        if (mPageNum > 1) {//加载更多
            recommendAdapter.loadMoreComplete();
        } else {
            mRecommendBeanList.clear();
        }
        mRecommendBeanList.addAll(recommendBeanList);
        mTotalCount = totalCounter;
        mPageNum = mPageNum + 1;
        recommendAdapter.notifyDataSetChanged();

        if (isRefresh) {
            isRefresh = false;
            srlRecommendList.setRefreshing(isRefresh);
        }

        // Counted from the adapter data after the add. loadMoreComplete runs here for first pages
        // too, which reopens load-more after a refresh.
        mCurrentCounter = recommendAdapter.getData().size();
        recommendAdapter.loadMoreComplete();
    }

    /**
     * The adapter shows its failed-load state; mPageNum is unchanged, so a retry asks for the same
     * page.
     */
    @Override
    public void showLoadMoreError(String message) {
        recommendAdapter.loadMoreFail();
        if (isRefresh) {
            isRefresh = false;
            srlRecommendList.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * mLiveClassify is kept, so a pull-to-refresh reloads page 1 of the category already chosen.
     */
    @Override
    public void onRefresh() {
        // Cleared before the response arrives, and the adapter is told at once.
        mRecommendBeanList.clear();
        recommendAdapter.notifyDataSetChanged();
        mPageNum = 1;
        isRefresh = true;
        mCurrentCounter = 0;
        mPresenter.getRecommendByCourseCode(mLiveClassify, mPageNum);
    }
}
