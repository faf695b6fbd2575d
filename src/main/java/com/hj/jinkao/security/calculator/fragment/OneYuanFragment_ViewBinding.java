/*
 * Wires a OneYuanFragment to its view tree. Each view is found by id under the given source, cast
 * to its declared type and stored in the fragment's field. Three of them, btnAdd, btnEqual and the
 * fragmentOneYuan layout, send clicks to target.onClick through a debouncing listener. The binding
 * keeps those three views so unbind can detach the listeners. The only constructor takes source,
 * so the caller passes the fragment's inflated root. unbind may run once and leaves every bound
 * field null.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class OneYuanFragment_ViewBinding implements Unbinder {
  private OneYuanFragment target;

  /**
   * These three fields keep the clickable views so unbind can reach them after the fragment's
   * fields are cleared.
   */
  private View view2131690636;

  private View view2131691175;

  private View view2131691172;

  @UiThread
  public OneYuanFragment_ViewBinding(final OneYuanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.llTipTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTipTop'", LinearLayout.class);
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    target.rlTipBottom = Utils.findRequiredViewAsType(source, R.id.rl_tip_bottom, "field 'rlTipBottom'", RelativeLayout.class);
    // findRequiredView throws if btn_add is absent under source; castView then throws unless it is
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131690636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_equal, "field 'btnEqual' and method 'onClick'");
    target.btnEqual = Utils.castView(view, R.id.btn_equal, "field 'btnEqual'", ImageView.class);
    view2131691175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvInterst = Utils.findRequiredViewAsType(source, R.id.tv_interst, "field 'tvInterst'", TextView.class);
    // The layout with id fragment_one_yuan gets a click listener too, so taps on its area that no
    // clickable child takes also reach target.onClick.
    view = Utils.findRequiredView(source, R.id.fragment_one_yuan, "field 'fragmentOneYuan' and method 'onClick'");
    target.fragmentOneYuan = Utils.castView(view, R.id.fragment_one_yuan, "field 'fragmentOneYuan'", LinearLayout.class);
    view2131691172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all three views; the clicked view is passed as p0.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneYuanFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it no longer refers to this view tree.
    target.llTipTop = null;
    target.rvParmars = null;
    target.rlTipBottom = null;
    target.btnAdd = null;
    target.btnEqual = null;
    target.tvAmount = null;
    target.tvPrincipal = null;
    target.tvInterst = null;
    target.fragmentOneYuan = null;

    // Each listener holds the target, so it is detached here.
    view2131690636.setOnClickListener(null);
    view2131690636 = null;
    view2131691175.setOnClickListener(null);
    view2131691175 = null;
    view2131691172.setOnClickListener(null);
    view2131691172 = null;
  }
}
