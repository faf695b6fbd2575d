/*
 * Binds CashierActivity's fields to views in its layout, wires the back arrow's click to the
 * activity's onClick, and undoes all of this on unbind. The one-argument constructor uses the
 * window's decor view as the root to search. The two-argument constructor looks up each required
 * view by ID, casts it to the field's type and assigns it. view2131689790 keeps the back arrow so
 * that unbind can detach its listener after the fields are cleared.
 */
package com.hj.jinkao.security.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  /**
   * Held only so that unbind can remove the click listener installed on the back arrow.
   */
  private View view2131689790;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this ID; the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131689790 = view;
    // DebouncingOnClickListener ignores taps that follow too closely on a previous one before
    // forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.ivWechatIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_is_select, "field 'ivWechatIsSelect'", ImageView.class);
    target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    target.ivAlipayIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_is_select, "field 'ivAlipayIsSelect'", ImageView.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that any later unbind fails at once; each field is
    // then nulled so the activity keeps no views after unbinding.
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvOrderCode = null;
    target.tvTotalSum = null;
    target.textView3 = null;
    target.ivWechatIsSelect = null;
    target.llWechatPay = null;
    target.ivAlipayIsSelect = null;
    target.llAlipay = null;
    target.btnPay = null;

    // Detaching the listener stops the back arrow from calling into the activity once the bindings
    // are gone.
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
  }
}
