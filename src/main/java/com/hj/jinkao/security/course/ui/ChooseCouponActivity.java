/*
 * Lets the user pick one coupon for an order. start() packs the order price, the currently applied
 * coupon id and the order code into the intent, and onCreate reads them back. Each onResume asks
 * CouponPresenter for coupons under that order code, and the presenter answers through
 * showChooseCoupon. That method builds a sectioned list of usable coupons followed by unusable
 * ones and pre-marks the coupon whose id was passed in. The chosen coupon leaves this screen only
 * as a ChooseCouponEvent on the default EventBus, posted when a usable row is tapped, and also on
 * leaving through the title bar or the back key if a coupon is marked.
 */
package com.hj.jinkao.security.course.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.adapter.ChooseCouponAdapter;
import com.hj.jinkao.security.course.bean.ChooseCouponEvent;
import com.hj.jinkao.security.course.bean.ChooseCouponSection;
import com.hj.jinkao.security.my.bean.CouponResultBean;
import com.hj.jinkao.security.my.contract.CouponContract;
import com.hj.jinkao.security.my.presenter.CouponPresenter;
import com.hj.jinkao.security.my.ui.ExchangeCouponActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCouponActivity extends BaseActivity implements CouponContract.View {

    /**
     * The extra keys here must match the ones read in onCreate character for character, including
     * "ordeCode"; a mismatch yields the defaults instead: 0 for the price and null for the id and
     * code.
     */
    public static void start(Context context, double orderPrice, String couponId, String orderCode) {
        Intent starter = new Intent(context, ChooseCouponActivity.class);
        starter.putExtra("orderPrice", orderPrice);
        starter.putExtra("couponId", couponId);
        starter.putExtra("ordeCode", orderCode);
        context.startActivity(starter);
    }

    @BindView(R.id.ll_emp)
    LinearLayout llEmp;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    private ChooseCouponAdapter mChooseCouponAdapter;
    private List<ChooseCouponSection> mChooseCouponSectionList = new ArrayList<>();
    private CouponPresenter mCouponPresenter;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    /**
     * Coupon currently marked as chosen, either pre-marked from couponId in showChooseCoupon or
     * set by a tap; while it is null, leaving the screen posts nothing.
     */
    private CouponResultBean mChooseCouponResultBean;
    private double orderPrice = 0;
    private List<CouponResultBean> usable = new ArrayList<>();
    private List<CouponResultBean> unUsable = new ArrayList<>();
    /**
     * Position in mChooseCouponSectionList of the marked coupon, or -1 when none. Header rows
     * occupy positions too, so this is not an index into the presenter's lists.
     */
    private int index = -1;
    private String orderCode = "";
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            orderPrice = getIntent().getDoubleExtra("orderPrice", 0);
            couponId = getIntent().getStringExtra("couponId");
            orderCode = getIntent().getStringExtra("ordeCode");
        }
        setContentView(R.layout.activity_choose_coupon);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mCouponPresenter = new CouponPresenter(this, this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object that showChooseCoupon clears and refills, so
        // changing it in place and calling notifyDataSetChanged is enough to redraw; assigning a
        // new list to the field would leave the adapter on the old one.
        mChooseCouponAdapter = new ChooseCouponAdapter(R.layout.item_choose_coupon, R.layout.item_choose_coupon_head, mChooseCouponSectionList);
        rvCoupon.setAdapter(mChooseCouponAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume rather than once in onCreate, so coming back from
        // ExchangeCouponActivity reloads the list.
        mCouponPresenter.chooseMyCoupon(orderCode, "no");
    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Leaving through the title bar reports the current choice even when the user
                // changed nothing, so the caller gets the pre-marked coupon back; with no mark,
                // nothing is posted.
                if (mChooseCouponResultBean != null) {
                    EventBus.getDefault().post(new ChooseCouponEvent(mChooseCouponResultBean));
                }
                ChooseCouponActivity.this.finish();
                ActivityManager.getInstance().killActivity(ChooseCouponActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                ExchangeCouponActivity.start(ChooseCouponActivity.this);
            }

            @Override
            public void onClose(View view) {

            }
        });

        rvCoupon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps on header rows and on unusable coupons fall through with no effect. For
                // rows [header, A, B, header, C] with A marked (index 1), tapping B at position 2
                // clears A's flag, sets index to 2, marks B and posts B.
                ChooseCouponSection chooseCouponSection = mChooseCouponSectionList.get(position);
                if (!chooseCouponSection.isHeader && chooseCouponSection.t.isUsable()) {
                    if (index == -1) {
                        index = position;
                    } else {
                        mChooseCouponSectionList.get(index).t.setChoose(false);
                        index = position;
                    }
                    mChooseCouponSectionList.get(index).t.setChoose(true);
                    mChooseCouponResultBean = mChooseCouponSectionList.get(index).t;
                    mChooseCouponAdapter.notifyDataSetChanged();
                    // Picking a coupon posts it and closes the screen at once; there is no
                    // separate confirm step.
                    EventBus.getDefault().post(new ChooseCouponEvent(mChooseCouponResultBean));
                    ChooseCouponActivity.this.finish();
                    ActivityManager.getInstance().killActivity(ChooseCouponActivity.this);
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the ACTION_DOWN of the back key posts the current choice, and the super call still
        // runs, so the default back handling goes ahead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mChooseCouponResultBean != null) {
            EventBus.getDefault().post(new ChooseCouponEvent(mChooseCouponResultBean));

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLoadingDialog() {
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
    public void showMyCouponList(List<CouponResultBean> allList) {

    }

    @Override
    public void showChooseCoupon(List<CouponResultBean> nouse, List<CouponResultBean> canuse) {
        // The list is rebuilt from scratch on each response because onResume refetches every time;
        // without the clear, rows would pile up across resumes.
        mChooseCouponSectionList.clear();

        if ((canuse == null || canuse.size() <= 0) && (nouse == null || nouse.size() <= 0)) {
            rvCoupon.setVisibility(View.GONE);
            llEmp.setVisibility(View.VISIBLE);
        } else {
            rvCoupon.setVisibility(View.VISIBLE);
            llEmp.setVisibility(View.GONE);
            if (canuse != null && canuse.size() > 0) {
                // Each header carries its section's count; for example, three usable coupons give
                // "可用优惠券（3张）".
                String usableHeader = "可用优惠券（" + canuse.size() + "张）";
                mChooseCouponSectionList.add(new ChooseCouponSection(true, usableHeader));
                for (CouponResultBean c : canuse) {
                    // The tap listener checks this usable flag, so only coupons that arrive in
                    // canuse can be picked.
                    c.setUsable(true);
                    mChooseCouponSectionList.add(new ChooseCouponSection(c));
                }
                // This scan runs before the unusable section is appended, so it can only mark a
                // usable coupon. If several ids match, each is flagged, but the last match sets
                // index and mChooseCouponResultBean.
                if (couponId != null && !couponId.equals("")) {
                    for (int i = 0; i < mChooseCouponSectionList.size(); i++) {
                        if (!mChooseCouponSectionList.get(i).isHeader && mChooseCouponSectionList.get(i).t.getCouponid().equals(couponId)) {
                            mChooseCouponSectionList.get(i).t.setChoose(true);
                            mChooseCouponResultBean = mChooseCouponSectionList.get(i).t;
                            index = i;
                        }
                    }
                }
            }
            // Unusable coupons are appended after the usable ones with their flag cleared, so they
            // are shown but ignore taps.
            if (nouse != null && nouse.size() > 0) {
                String unUsableHeader = "不可用优惠券（" + nouse.size() + "张）";
                mChooseCouponSectionList.add(new ChooseCouponSection(true, unUsableHeader));
                for (CouponResultBean c : nouse) {
                    c.setUsable(false);
                    mChooseCouponSectionList.add(new ChooseCouponSection(c));
                }
            }
            // Only the non-empty branch notifies the adapter. The empty branch only swaps
            // visibility.
            mChooseCouponAdapter.notifyDataSetChanged();
        }

    }
}
