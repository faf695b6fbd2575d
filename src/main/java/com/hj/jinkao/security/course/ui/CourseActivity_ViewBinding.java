/*
 * Butter Knife binder for CourseActivity: the constructor finds the back button, the title and
 * both lists under the given root, assigns them to the activity's fields, and wires the back
 * button to the activity's onClick. The back view is also kept in its own field, so unbind can
 * detach its click listener after nulling the activity's fields.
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

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View mybarIvBackView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the onClick method, because this view serves both; a
    // missing id fails the binding at once.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvCourseClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_course_classify_list, "field 'rvCourseClassifyList'", RecyclerView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind throws here, before mybarIvBackView, which is already null by then, would be
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvCourseClassifyList = null;
    target.rvCourseList = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured as target.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
