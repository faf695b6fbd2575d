/*
 * Connects SelectCourseClassActivity to its layout: the constructor looks up each @BindView id
 * under a root view, casts it into the matching field, and sends clicks on the back and menu views
 * to the activity's onClick. unbind reverses this, clearing the fields and removing both click
 * listeners, and may be called only once.
 */
package com.hj.jinkao.security.questions.ui;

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

public class SelectCourseClassActivity_ViewBinding implements Unbinder {
  private SelectCourseClassActivity target;

  private View mybarIvBackView;

  private View mybarTvMenuView;

  @UiThread
  public SelectCourseClassActivity_ViewBinding(SelectCourseClassActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseClassActivity_ViewBinding(final SelectCourseClassActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing, so a layout lacking one of these
    // views breaks at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // Kept so unbind can detach the listener later.
    mybarIvBackView = view;
    // The debouncing listener swallows clicks that arrive in quick succession, so one burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseClassActivity target = this.target;
    // target is cleared first, so a second call hits this check instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.rvExamList = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
