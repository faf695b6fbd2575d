/*
 * Connects ClassifyDetailActivity's fields to its layout. The back button, the title and the two
 * fragment frames are looked up by id and assigned, and back-button clicks are routed to OnClick.
 * Only the back button gets a listener, so it is the only view kept for unbind, which detaches
 * that listener and clears all four field references.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class ClassifyDetailActivity_ViewBinding implements Unbinder {
  private ClassifyDetailActivity target;

  private View mybarIvBackView;

  @UiThread
  public ClassifyDetailActivity_ViewBinding(ClassifyDetailActivity target) {
    // Lookups start at the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyDetailActivity_ViewBinding(final ClassifyDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // Debounced, so a fast double tap on back reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.flCousultList = Utils.findRequiredViewAsType(source, R.id.fl_cousult_list, "field 'flCousultList'", FrameLayout.class);
    target.flCourseList = Utils.findRequiredViewAsType(source, R.id.fl_course_list, "field 'flCourseList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyDetailActivity target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.flCousultList = null;
    target.flCourseList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
