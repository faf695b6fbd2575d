/*
 * Wires DataReportActivity's views and click handling. Each required view is looked up under the
 * given root, cast and assigned to the activity's field, and the four clickable views pass taps to
 * the activity's onClick. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class DataReportActivity_ViewBinding implements Unbinder {
  private DataReportActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View mybarIvBackView;

  private View mybarTvMenuView;

  private View bottomImgView;

  private View imgOnlineCustomerView;

  @UiThread
  public DataReportActivity_ViewBinding(DataReportActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataReportActivity_ViewBinding(final DataReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.rvDataReport = Utils.findRequiredViewAsType(source, R.id.rv_data_report, "field 'rvDataReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_img, "field 'bottomImg' and method 'onClick'");
    target.bottomImg = Utils.castView(view, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    bottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.img_online_customer, "method 'onClick'");
    imgOnlineCustomerView = view;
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
    DataReportActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybarLine = null;
    target.mybar = null;
    target.rvDataReport = null;
    target.bottomImg = null;

    // The listeners are removed so that the views no longer hold references to the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
    bottomImgView.setOnClickListener(null);
    bottomImgView = null;
    imgOnlineCustomerView.setOnClickListener(null);
    imgOnlineCustomerView = null;
  }
}
