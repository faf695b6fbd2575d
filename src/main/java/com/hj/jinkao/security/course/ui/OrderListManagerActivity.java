/*
 * Shows the user's orders as a paged, flattened row list and sends taps either to a web cashier or
 * to the study screen. Every onResume resets mPageNum to 1 and asks the presenter for that page.
 * The presenter calls back showOrderList, which clears the rows on page 1, expands each order into
 * rows, and advances mPageNum only when a page has data. The load-more listener reuses mPageNum,
 * so it requests the page after the last non-empty one. When the launching intent sets
 * isPaySuccess, the back arrow and the back key also open the study screen.
 */
package com.hj.jinkao.security.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.adapter.OrderListManagerAdapter;
import com.hj.jinkao.security.course.bean.ChangShowEvent;
import com.hj.jinkao.security.course.bean.OrderListItem;
import com.hj.jinkao.security.course.bean.OrderListResultBean;
import com.hj.jinkao.security.course.contract.OrderListManagerContact;
import com.hj.jinkao.security.course.persenter.OrderListManagerPresenter;
import com.hj.jinkao.security.main.MainFlutterActivity;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListManagerActivity extends BaseActivity implements OrderListManagerContact.View{


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    private OrderListManagerAdapter orderListManagerAdapter;
    private OrderListManagerPresenter orderListManangerPresenter;


    /**
     * The next page to request. It starts at 1 and is reset to 1 in onResume. showOrderList
     * increments it only after a non-empty page arrives, so it never drops below 1.
     */
    private int mPageNum = 1;
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    private Dialog loadingDialog;
    /**
     * The row list given to the adapter in initView. Rows are cleared and added here in place, and
     * each change is followed by a notify call on the adapter.
     */
    private List<OrderListItem> orderListItemList = new ArrayList<>();
    /**
     * Set in onDestroy so that showLoadingDialog will not show the dialog once the activity is
     * gone.
     */
    private boolean mIsDestroyed = false;
    private boolean isPaySuccess = false; // 是否支付成功跳转过来的

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转
     * @param context
     * @param isPaySuccess 是否支付成功，true 时返回也需要跳转到学习页
     */
    public static void start(Context context, boolean isPaySuccess) {
        // onCreate reads this extra back under the same key. A launch through the one-argument
        // start has no extra, so the flag defaults to false.
        Intent intent = new Intent(context, OrderListManagerActivity.class);
        intent.putExtra("isPaySuccess", isPaySuccess);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null){
            isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
        }

        setContentView(R.layout.activity_order_list_manager);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();


        // Built once and reused by showLoadingDialog and closeLoadingDialog until onDestroy sets
        // it to null.
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");

        // onResume and the load-more listener both call this presenter, so it must exist before
        // either of them fires.
        orderListManangerPresenter = new OrderListManagerPresenter(this,this);

        orderListManagerAdapter = new OrderListManagerAdapter(orderListItemList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(orderListManagerAdapter);
    }

    private void initBar() {
        mybarTvTitle.setText("订单管理");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, and showOrderList then clears the old
        // rows before it adds the new ones.
        mPageNum = 1;
        orderListManangerPresenter.getOrderList(String.valueOf(mPageNum));
    }

    @Override
    protected void initListener() {

        // Requests mPageNum as it stands, because showOrderList already advanced it after the
        // previous page. For example, after page 1 loads, mPageNum is 2, so page 2 is requested.
        orderListManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                orderListManangerPresenter.getOrderList(mPageNum +"");
            }
        });

        /**
         * 单击Item条目时的监听
         */
        rvOrderList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the flattened row list, not the order list. State 0 opens the
                // cashier with that row's order code and amount. Any other state goes to the study
                // screen.
                if (orderListItemList.get(position).getOrderState() == 0) {
                    String orderCode = orderListItemList.get(position).getOrderCode();
                    // The order code is appended as the final query parameter of the payment page
                    // address.
                    String buyUrl = "https://pay.example/tg//app/zfb/wappayIndex.htm?addWeixin=yes&addCoupon=yes&order_id="+orderCode;

                    CashierWithWebActivity.start(OrderListManagerActivity.this,
                            buyUrl,
                            "收银台",
                            String.valueOf(orderListItemList.get(position).getOrderSum()),
                            orderCode);
                } else {
                    goSudent();
                }
            }
        });
    }

    private void goSudent(){
        // Posts a ChangShowEvent built with 1 to EventBus subscribers, then starts
        // MainFlutterActivity. Item taps use this exit, and so do the back arrow and the back key
        // when isPaySuccess is set.
        EventBus.getDefault().post(new ChangShowEvent(1));
        Intent intent = new Intent(this, MainFlutterActivity.class);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }



    @OnClick({R.id.mybar_iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if(isPaySuccess == true){ // 支付完成跳转到学习页面
                    goSudent();
                }else{
                    // Without the flag, the activity finishes and is also passed to
                    // ActivityManager.killActivity.
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderList(List<OrderListResultBean> orderList,int totalPage) {
        if(mPageNum == 1){ // 手动创建的emptyView,所以先清楚掉原有的数据，手动刷新
            orderListItemList.clear();
        }


        // Each order becomes one type-1 row, then one type-2 row per order item, then one type-3
        // row. For example, an order with two items adds four rows. Types 1 and 3 take the order
        // id, price and state. Type 2 takes the item's name, price and image.
        if (orderList != null && orderList.size() > 0) {
            for(int i=0;i<orderList.size();i++){
                OrderListResultBean orderListResultBean = orderList.get(i);
                orderListItemList.add(new OrderListItem(1,orderListResultBean.getOrder_id(),orderListResultBean.getDprice(),orderListResultBean.getState(),orderListResultBean.getCreate_time()));
                if(orderListResultBean.getOrder_items()!= null && orderListResultBean.getOrder_items().size()>0){
                    for(int j=0;j<orderListResultBean.getOrder_items().size();j++){
                        orderListItemList.add(new OrderListItem(2,orderListResultBean.getOrder_items().get(j).getSubjectName(),orderListResultBean.getOrder_items().get(j).getPrice(),orderListResultBean.getOrder_items().get(j).getSubjectImg()));
                    }
                }
                orderListItemList.add(new OrderListItem(3,orderListResultBean.getOrder_id(),orderListResultBean.getState(),orderListResultBean.getDprice()));
            }
            orderListManagerAdapter.notifyDataSetChanged();
            orderListManagerAdapter.loadMoreComplete();
            mPageNum++; // 必须放在请求成功之后执行
        } else { // 全部的数据请求完毕
            // An empty page after page 1 ends paging through loadMoreEnd. An empty first page
            // shows an EmptyView instead. Because mPageNum is never below 1, these two branches
            // cover every case.
            if (mPageNum > 1) { // 上啦加载显示出全部数据
                orderListManagerAdapter.loadMoreEnd();
            } else if(mPageNum == 1){ // 首次进入界面 显示出emptyview
                // Notifies first so the cleared list is redrawn empty, then attaches a new
                // EmptyView. Each empty first page creates another EmptyView.
                orderListManagerAdapter.notifyDataSetChanged();
                orderListManagerAdapter.loadMoreComplete();
                EmptyView subHeadView = new EmptyView(OrderListManagerActivity.this, true);
                orderListManagerAdapter.setEmptyView(subHeadView);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Closes the shared dialog first. It then shows it only while the activity is alive and
        // the dialog still exists.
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
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set and the dialog dismissed and nulled, so later presenter calls to
        // showLoadingDialog do nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
    }

    /**
     * 监听返回键逻辑
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. When the screen was opened after a
        // successful payment, the study screen is then started as well.
        super.onBackPressed();
        if(isPaySuccess == true){
            goSudent();
        }
    }
}
