/*
 * Connects FreeCourseFragment's views and click handler, and undoes both in unbind. The
 * constructor finds the more-courses TextView and stores it on the fragment and in
 * tvMoreCouserView. It attaches a debouncing listener that forwards to the fragment's onClick,
 * then binds the RecyclerView. unbind clears both fragment fields and detaches the listener, and
 * it throws if called a second time.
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

public class FreeCourseFragment_ViewBinding implements Unbinder {
  private FreeCourseFragment target;

  /**
   * Kept apart from the fragment field so unbind can still detach the listener after clearing the
   * fragment's references.
   */
  private View tvMoreCouserView;

  @UiThread
  public FreeCourseFragment_ViewBinding(final FreeCourseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_couser, "field 'tvMoreCouser' and method 'onClick'");
    target.tvMoreCouser = Utils.castView(view, R.id.tv_more_couser, "field 'tvMoreCouser'", TextView.class);
    tvMoreCouserView = view;
    // Butterknife's debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFreeCourser = Utils.findRequiredViewAsType(source, R.id.rv_free_courser, "field 'rvFreeCourser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreCouser = null;
    target.rvFreeCourser = null;

    // Removing the listener drops the anonymous class's hold on target, which was captured as a
    // final parameter.
    tvMoreCouserView.setOnClickListener(null);
    tvMoreCouserView = null;
  }
}
