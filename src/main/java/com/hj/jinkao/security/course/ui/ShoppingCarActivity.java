/*
 * Shows the user's shopping cart with per-item and select-all toggles, a running total, deletion
 * after confirmation, and a checkout step. Every onResume asks the presenter for the cart.
 * showShoppingCarList then replaces mCourseSubjectChildrens, selects every item, and adds or
 * removes an EmptyView. Row taps and delete requests arrive as EventBus events, so the activity
 * registers in initView and unregisters in onDestroy. After each change to selection or content,
 * the presenter recomputes the total from the full list and it is shown in tvTotalPrice.
 */
package com.hj.jinkao.security.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.adapter.ShoppingCarAdapter;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.DeleteMessage;
import com.hj.jinkao.security.course.bean.ShoppingCarItemOclickMessage;
import com.hj.jinkao.security.course.bean.SubjectBean;
import com.hj.jinkao.security.course.contract.ShoppingCarContract;
import com.hj.jinkao.security.course.persenter.ShoppingCarPresenter;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.LinearLayoutSpaceItemDecoration;
import com.hj.jinkao.security.widgets.EmptyView;
import com.hj.jinkao.security.widgets.SwipeMenuRecyclerView.SwipeRecyclerView;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCarActivity extends BaseActivity implements ShoppingCarContract.View {

    private ShoppingCarPresenter mShoppingCarPresenter;
    private List<SubjectBean> subjectBeanList = new ArrayList<>();
    /**
     * The cart rows given to the adapter. showShoppingCarList clears and refills it in place. The
     * total and checkout both read each item's selected flag.
     */
    private List<CourseDetailChapterRusultBean> mCourseSubjectChildrens = new ArrayList<>();
    @BindView(R.id.rv_shoopcar)
    SwipeRecyclerView rvShoopcar;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_iv_menu)
    ImageView mybarIvMenu;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.activity_shopping_car)
    LinearLayout activityShoppingCar;
    @BindView(R.id.ll_conntent)
    LinearLayout llConntent;
    private ShoppingCarAdapter shoppingCarAdapter;
    private EmptyView mEmptyView;
    /**
     * Tracks whether every row is selected and decides which select-all icon is shown. It starts
     * true because a freshly loaded cart has every row selected.
     */
    private boolean isAllSelected = true;
    private boolean mIsDestroyed = false;
    private Dialog loadingDialog;
    /**
     * Position taken from the last DeleteMessage and kept until the delete result arrives. -1
     * means no delete has been requested yet.
     */
    private int mDeletePositon = -1;
    private int itemPosiotion = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据请求中...");

        mShoppingCarPresenter = new ShoppingCarPresenter(this, this);

        rvShoopcar.setLayoutManager(new LinearLayoutManager(this));
        shoppingCarAdapter = new ShoppingCarAdapter(this, mCourseSubjectChildrens);
        // Adds a 5dp gap between rows, converted to pixels for the screen density.
        rvShoopcar.addItemDecoration(new LinearLayoutSpaceItemDecoration(DisplayUtil.dip2px(this, 5.0F)));
        rvShoopcar.setAdapter(shoppingCarAdapter);

        // Registered here and unregistered in onDestroy. The two @Subscribe methods receive events
        // only between those calls.
        EventBus.getDefault().register(this);//注册订阅者
    }

    private void initBar() {
        mybarTvTitle.setText(R.string.shoppingcar);
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on every resume. showShoppingCarList then resets every row to selected.
        mShoppingCarPresenter.getShoppingCarList();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.tv_accounts, R.id.iv_all_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.iv_all_select: // 点击全选按钮
                // Sets every row to the opposite of the current select-all state and updates the
                // icon. For example, with one of three rows cleared, isAllSelected is false, so a
                // tap selects all three.
                if (isAllSelected == true) { // 当前是选中状态
                    for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                        mCourseSubjectChildrens.get(i).setSelected(false);
                    }
                    isAllSelected = false;
                    ivAllSelect.setImageResource(R.mipmap.ic_no_selecte_cfa);
                } else { // 当前是非选中状态
                    for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                        mCourseSubjectChildrens.get(i).setSelected(true);
                    }
                    isAllSelected = true;
                    ivAllSelect.setImageResource(R.mipmap.ic_seleted_cfa);
                }
                shoppingCarAdapter.notifyDataSetChanged();

                // The presenter recomputes the total text from the whole list after the toggle.
                tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
                break;
            case R.id.tv_accounts:  // 点击结算按钮
                toAcounts();
                break;
            default:
                break;
        }
    }

    /**
     * 结算购物车
     */
    private void toAcounts() {
        // Only selected rows go to checkout. With none selected, a message is shown and nothing is
        // started or tracked.
        List<CourseDetailChapterRusultBean> selectedListed = new ArrayList<>();
        for (CourseDetailChapterRusultBean courseDetailChapterRusultBean : mCourseSubjectChildrens) {
            if (courseDetailChapterRusultBean.isSelected()) {
                selectedListed.add(courseDetailChapterRusultBean);
            }
        }
        if (selectedListed.size() == 0) {
            showMessage("请选择要结算的商品");
            return;
        }
        // The checkout screen receives the selected rows. Both tracking events below are sent
        // afterwards with the same total text.
        OrderListDetailActivity.start(this, selectedListed);

        //购物车结算
        JSONObject eventObject2 = new JSONObject();
        // A JSONException here is only logged. The event below is sent either way, possibly
        // without the amount.
        try {
            eventObject2.put("结算实付款", mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "购物车结算", eventObject2);

        //购物车结算
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("结算实付款", mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the same property to a second tracker under its own event name.
        HuajinSDK.getInstance().track(this, "JK购物车结算", eventObject);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showShoppingCarList(List<CourseDetailChapterRusultBean> courseSubjectChildrens) {
        // Old rows are dropped and any earlier EmptyView is removed before the new result is
        // checked, so repeated loads never leave more than one EmptyView.
        mCourseSubjectChildrens.clear();
        if (mEmptyView != null) {
            llConntent.removeView(mEmptyView);
            mEmptyView = null;
        }

        // A non-empty result is fully selected, which matches isAllSelected = true. A null or
        // empty result adds an EmptyView as the first child of llConntent.
        if (null != courseSubjectChildrens && courseSubjectChildrens.size() > 0) {
            mCourseSubjectChildrens.addAll(courseSubjectChildrens);
            for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
                mCourseSubjectChildrens.get(i).setSelected(true);
            }
            isAllSelected = true;
            ivAllSelect.setImageResource(R.mipmap.ic_seleted_cfa);
        } else {
            mEmptyView = new EmptyView(this, true);
            llConntent.addView(mEmptyView, 0);
        }
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
        shoppingCarAdapter.notifyDataSetChanged();

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showDeleteResult(boolean b) { // 这个方法是用于展示，在请求完成接口后的返回值
        // Removes the row remembered from the confirmed DeleteMessage only when the result is true
        // and a position was set. The total is refreshed either way.
        if (b && mDeletePositon >= 0) {
            mCourseSubjectChildrens.remove(mDeletePositon);
            shoppingCarAdapter.notifyItemRemoved(mDeletePositon);
        }
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));
    }

    /**
     * 用于在删除的时候弹出框确定删除
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(DeleteMessage messageEvent) {
        // 接收到弹出窗口的删除事件，进行删除操作
        mDeletePositon = messageEvent.getItemPosition();
        // Precondition: the event's position must index a current row of mCourseSubjectChildrens,
        // because it is used without a range check.
        String name = mCourseSubjectChildrens.get(mDeletePositon).getSubjectName();

        CommonDialogUtils.showDoubleButtonDialoag(this, "确定要删除\"" + name + "\"吗？", "系统提示", new CommonDialogUtils.ButtonOnClick() {
            @Override
            public void onPositiveClick() {
                // Reads mDeletePositon when the button is pressed, not when the dialog opened. A
                // newer DeleteMessage arriving in between changes which row is deleted.
                mShoppingCarPresenter.deleteShopCarItem(mCourseSubjectChildrens.get(mDeletePositon).getId() + "");
            }

            @Override
            public void onNegtiveClick() {
            }
        });
    }

    /**
     * 点击条目后切换选中状态
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarItemOnclik(ShoppingCarItemOclickMessage messageEvent) {
        itemPosiotion = messageEvent.getPosition();
        // A negative position skips the toggle, but the list, total and select-all icon are still
        // refreshed.
        if (itemPosiotion >= 0) {
            if (mCourseSubjectChildrens.get(itemPosiotion).isSelected()) {
                mCourseSubjectChildrens.get(itemPosiotion).setSelected(false);
            } else {
                mCourseSubjectChildrens.get(itemPosiotion).setSelected(true);
            }
        }
        shoppingCarAdapter.notifyDataSetChanged();
        tvTotalPrice.setText(mShoppingCarPresenter.getDisbursements(mCourseSubjectChildrens));

        // Recomputes select-all from scratch: it is true unless some row is cleared. An empty cart
        // therefore counts as all selected.
        isAllSelected = true;

        for (int i = 0; i < mCourseSubjectChildrens.size(); i++) {
            if (!mCourseSubjectChildrens.get(i).isSelected()) {
                isAllSelected = false;
                break;
            }
        }
        if (isAllSelected) { // 展示全选icon
            ivAllSelect.setImageResource(R.mipmap.ic_seleted_cfa);
        } else { // 展示取选icon
            ivAllSelect.setImageResource(R.mipmap.ic_no_selecte_cfa);
        }
    }

    @Override
    public void showLoadingDialog() {
        // Dismisses first, then shows the dialog only while the activity is alive and the dialog
        // still exists.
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
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        // Unregisters after the dialog is cleared, so no further cart events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);//取消注册
    }
}
