/*
 * Binds a fragment's views from a given root view. It looks up the "more" text view and the
 * recycler view by id, stores them in the target's fields, and sends taps on the text view to the
 * target's onClick through a debouncing listener. The constructor must run before those fields are
 * used. unbind clears the fields and the listener and may run only once.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class HotCourserFragment_ViewBinding implements Unbinder {
  private HotCourserFragment target;

  /**
   * Kept so unbind can detach the click listener from this view after the target's field has been
   * nulled.
   */
  private View tvMoreCouserView;

  @UiThread
  public HotCourserFragment_ViewBinding(final HotCourserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_couser, "field 'tvMoreCouser' and method 'onClick'");
    target.tvMoreCouser = Utils.castView(view, R.id.tv_more_couser, "field 'tvMoreCouser'", TextView.class);
    tvMoreCouserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCourser = Utils.findRequiredViewAsType(source, R.id.rv_courser, "field 'rvCourser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreCouser = null;
    target.rvCourser = null;

    tvMoreCouserView.setOnClickListener(null);
    tvMoreCouserView = null;
  }
}
