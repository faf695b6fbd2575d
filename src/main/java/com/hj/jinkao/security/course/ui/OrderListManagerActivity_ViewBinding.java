/*
 * Binds the back arrow, title and order list fields of OrderListManagerActivity to views found
 * under a given root, and routes back-arrow clicks to the activity's OnClick. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and the click
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.hj.jinkao.security.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class OrderListManagerActivity_ViewBinding implements Unbinder {
  private OrderListManagerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back arrow.
   */
  private View view2131689790;

  @UiThread
  public OrderListManagerActivity_ViewBinding(OrderListManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListManagerActivity_ViewBinding(final OrderListManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131689790 = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListManagerActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvOrderList = null;

    view2131689790.setOnClickListener(null);
    view2131689790 = null;
  }
}
