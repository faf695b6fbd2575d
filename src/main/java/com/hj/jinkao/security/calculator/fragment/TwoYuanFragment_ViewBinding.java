/*
 * Binds the views of TwoYuanFragment's layout to the fragment's fields and sends clicks from seven
 * of them to the fragment's single onClick method, following ButterKnife's Unbinder contract. The
 * constructor finds each view in the source hierarchy and casts it to the field's type. For each
 * clickable view it also installs a DebouncingOnClickListener and keeps the view in a private
 * field. unbind must run once, after binding, to null the fragment's fields and detach those
 * listeners; a second call throws.
 */
package com.hj.jinkao.security.calculator.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class TwoYuanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private TwoYuanFragment target;

  /**
   * The views that were given a click listener. They are kept here so unbind can remove the
   * listeners after it has already nulled the fragment's own fields.
   */
  private View btnAddView;
  private View btnEqualView;
  private View fragmentTwoYuanView;
  private View tvYView;
  private View ivEqualYView;
  private View tvXView;
  private View ivEqualXView;

  @UiThread
  public TwoYuanFragment_ViewBinding(final TwoYuanFragment target, View source) {
    this.target = target;

    View view;
    // The same View object goes both into the typed fragment field and into btnAddView; castView
    // only checks its type.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The debouncing listener ignores a second click that arrives before the main thread runs its
    // reset, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reports to this same onClick, which has to tell the views apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    target.tvXAmount = Utils.findRequiredViewAsType(source, R.id.tv_x_amount, "field 'tvXAmount'", TextView.class);
    target.tvYAmount = Utils.findRequiredViewAsType(source, R.id.tv_y_amount, "field 'tvYAmount'", TextView.class);
    target.tvXPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_x_principal, "field 'tvXPrincipal'", TextView.class);
    target.tvYPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_y_principal, "field 'tvYPrincipal'", TextView.class);
    target.tvXInterst = Utils.findRequiredViewAsType(source, R.id.tv_x_interst, "field 'tvXInterst'", TextView.class);
    target.tvYInterst = Utils.findRequiredViewAsType(source, R.id.tv_y_interst, "field 'tvYInterst'", TextView.class);
    target.tvAbourt = Utils.findRequiredViewAsType(source, R.id.tv_abourt, "field 'tvAbourt'", TextView.class);
    target.tvEquation = Utils.findRequiredViewAsType(source, R.id.tv_equation, "field 'tvEquation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_equal, "field 'btnEqual' and method 'onClick'");
    target.btnEqual = Utils.castView(view, R.id.btn_equal, "field 'btnEqual'", ImageView.class);
    btnEqualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTipTop'", LinearLayout.class);
    target.rlTipBottom = Utils.findRequiredViewAsType(source, R.id.rl_tip_bottom, "field 'rlTipBottom'", RelativeLayout.class);
    // The fragment's root layout is clickable too, and its clicks go to the same onClick.
    view = Utils.findRequiredView(source, R.id.fragment_two_yuan, "field 'fragmentTwoYuan' and method 'onClick'");
    target.fragmentTwoYuan = Utils.castView(view, R.id.fragment_two_yuan, "field 'fragmentTwoYuan'", LinearLayout.class);
    fragmentTwoYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    tvYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_y, "field 'ivEqualY' and method 'onClick'");
    target.ivEqualY = Utils.castView(view, R.id.iv_equal_y, "field 'ivEqualY'", ImageView.class);
    ivEqualYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onClick'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    tvXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_equal_x, "field 'ivEqualX' and method 'onClick'");
    target.ivEqualX = Utils.castView(view, R.id.iv_equal_x, "field 'ivEqualX'", ImageView.class);
    ivEqualXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoYuanFragment target = this.target;
    // A second unbind fails here instead of running again, since the saved listener views below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.btnAdd = null;
    target.rvParmars = null;
    target.tvXAmount = null;
    target.tvYAmount = null;
    target.tvXPrincipal = null;
    target.tvYPrincipal = null;
    target.tvXInterst = null;
    target.tvYInterst = null;
    target.tvAbourt = null;
    target.tvEquation = null;
    target.btnEqual = null;
    target.llTipTop = null;
    target.rlTipBottom = null;
    target.fragmentTwoYuan = null;
    target.tvA = null;
    target.tvB = null;
    target.tvY = null;
    target.ivEqualY = null;
    target.tvX = null;
    target.ivEqualX = null;
    target.scrollview = null;

    // Listeners are removed through the saved views, because the fragment's own fields were nulled
    // above.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnEqualView.setOnClickListener(null);
    btnEqualView = null;
    fragmentTwoYuanView.setOnClickListener(null);
    fragmentTwoYuanView = null;
    tvYView.setOnClickListener(null);
    tvYView = null;
    ivEqualYView.setOnClickListener(null);
    ivEqualYView = null;
    tvXView.setOnClickListener(null);
    tvXView = null;
    ivEqualXView.setOnClickListener(null);
    ivEqualXView = null;
  }
}
