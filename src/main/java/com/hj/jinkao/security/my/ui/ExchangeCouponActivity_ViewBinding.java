/*
 * Connects an ExchangeCouponActivity's back icon, title, code input and exchange button to its
 * fields. The back icon and the exchange button also get debouncing listeners that call the
 * activity's onClick. The constructor looks up each view by id and casts it. unbind nulls the four
 * fields, detaches both listeners and rejects a second call.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so calling unbind twice throws.
   */
  private ExchangeCouponActivity target;

  /**
   * Holds the back icon so its listener can still be removed after the activity field is nulled.
   */
  private View view2131689790;

  /**
   * Holds the exchange button for the same purpose.
   */
  private View view2131689965;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
    // Searches from the decor view, which requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtCouponNum = Utils.findRequiredViewAsType(source, R.id.edt_coupon_num, "field 'edtCouponNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exchang, "field 'btnExchang' and method 'onClick'");
    target.btnExchang = Utils.castView(view, R.id.btn_exchang, "field 'btnExchang'", Button.class);
    view2131689965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtCouponNum = null;
    target.btnExchang = null;

    // Detaches listeners through the stored views, because the activity fields were cleared just
    // above.
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689965.setOnClickListener(null);
    view2131689965 = null;
  }
}
