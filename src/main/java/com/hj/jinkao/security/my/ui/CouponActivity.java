/*
 * Shows the user's coupons, which CouponPresenter loads and returns through the
 * CouponContract.View methods. initView sets up the title bar, loading dialog, presenter and
 * adapter. onResume requests the list each time the screen comes to the front, and
 * showMyCouponList swaps either the list or an empty view into sight. Row buttons open the send
 * screen for that coupon or the course screen, and the bar menu opens the exchange screen.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.course.ui.CourseActivity;
import com.hj.jinkao.security.my.adapter.CouponAdapter;
import com.hj.jinkao.security.my.bean.CouponResultBean;
import com.hj.jinkao.security.my.contract.CouponContract;
import com.hj.jinkao.security.my.presenter.CouponPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements CouponContract.View {
  @BindView(R.id.mybar_iv_back)
  ImageView mybarIvBack;
  @BindView(R.id.mybar_tv_title)
  TextView mybarTvTitle;
  @BindView(R.id.mybar_tv_menu)
  TextView mybarTvMenu;
  @BindView(R.id.mybar_iv_close)
  ImageView mybarIvClose;
  @BindView(R.id.rv_coupon)
  RecyclerView rvCoupon;
  @BindView(R.id.ll_emp)
  LinearLayout llEmp;
  private CouponAdapter couponAdapter;
  /**
   * The adapter renders this same instance, so showMyCouponList refills it in place. Row clicks
   * read coupons from it by position.
   */
  private List<CouponResultBean> couponResultBeanList = new ArrayList<>();
  private Dialog loadingDialog;
  private boolean mIsDestroyed = false;
  private CouponPresenter mCouponPresenter;


  public static void start(Context context) {
    Intent intent = new Intent(context, CouponActivity.class);
    context.startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coupon);

  }

  @Override
  protected void findView() {

  }

  @Override
  protected void initView() {
    initBar();

    loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
    // onResume loads coupons only once this presenter exists, because it checks mCouponPresenter
    // for null first.
    mCouponPresenter = new CouponPresenter(this, this);
    couponAdapter = new CouponAdapter(R.layout.item_coupon_list, couponResultBeanList);
    rvCoupon.setLayoutManager(new LinearLayoutManager(this));
    rvCoupon.setAdapter(couponAdapter);

  }

  private void initBar() {

    mybarTvTitle.setText("优惠券");
    mybarIvBack.setVisibility(View.VISIBLE);
    mybarTvMenu.setVisibility(View.VISIBLE);
    mybarTvMenu.setText("兑换优惠券");
    mybarTvMenu.setTextColor(getResources().getColor(R.color.font_normal));

  }

  @Override
  protected void initListener() {
    // Child clicks are told apart by view id, and position indexes couponResultBeanList, matching
    // the adapter's rows. Ids other than the two buttons are ignored.
    rvCoupon.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.btn_send:
            // Passes the tapped coupon's id and name to the send screen.
            SendCouponActivity.start(CouponActivity.this, couponResultBeanList.get(position).getCouponid(),
                    couponResultBeanList.get(position).getName());

            break;
          case R.id.btn_goto:
            CourseActivity.start(CouponActivity.this, "");
            break;
        }
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    if (mCouponPresenter != null) {
      // Runs on every resume, not only the first, so the list reloads after coming back from the
      // exchange or send screens.
      mCouponPresenter.getMyCoupon("", "yes");
    }
  }

  /**
   * Only the back icon and the menu text are routed here. The close icon at mybar_iv_close gets no
   * handler.
   */
  @OnClick({R.id.mybar_iv_back, R.id.mybar_tv_menu})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.mybar_iv_back:
        finish();
        ActivityManager.getInstance().killActivity(CouponActivity.this);
        break;
      case R.id.mybar_tv_menu:
        ExchangeCouponActivity.start(this);
        break;
    }
  }

  @Override
  public void setPresenter(Object presenter) {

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
  public void showMessage(String error) {
    ToastUtils.showShort(this, error);
  }


  @Override
  public void showMyCouponList(List<CouponResultBean> data) {
    // Clears first so each load replaces the old rows. On a null or empty result the adapter is
    // not notified, but the list view is hidden and llEmp shown, so stale rows are never visible.
    couponResultBeanList.clear();
    if (data != null && data.size() > 0) {
      couponResultBeanList.addAll(data);
      couponAdapter.notifyDataSetChanged();
      rvCoupon.setVisibility(View.VISIBLE);
      llEmp.setVisibility(View.GONE);
    } else {
      rvCoupon.setVisibility(View.GONE);
      llEmp.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void showChooseCoupon(List<CouponResultBean> data, List<CouponResultBean> disableCoupons) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Sets the flag, dismisses any open dialog and drops it, so a late showLoadingDialog does
    // nothing.
    mIsDestroyed = true;
    closeLoadingDialog();
    loadingDialog = null;
  }
}
