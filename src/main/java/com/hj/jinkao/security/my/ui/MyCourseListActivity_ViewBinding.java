/*
 * Binds MyCourseListActivity's views for Butter Knife. The constructor finds five views under a
 * root view, stores them in the activity's fields, and routes clicks on the back icon and the
 * last-record banner to the activity's onClick. unbind undoes this. The one-argument constructor
 * uses the window's decor view as the root, so it needs the content view to be set already.
 */
package com.hj.jinkao.security.my.ui;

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

public class MyCourseListActivity_ViewBinding implements Unbinder {
  private MyCourseListActivity target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View mybarIvBackView;
  private View rlLastRecordView;

  @UiThread
  public MyCourseListActivity_ViewBinding(MyCourseListActivity target) {
    // Uses the whole window as the search root, so every id must be present in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseListActivity_ViewBinding(final MyCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_last_record, "field 'rlLastRecord' and method 'onClick'");
    target.rlLastRecord = Utils.castView(view, R.id.rl_last_record, "field 'rlLastRecord'", RelativeLayout.class);
    rlLastRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.tvLastCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_last_course_subject_name, "field 'tvLastCourseSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rlLastRecord = null;
    target.rvCourseList = null;
    target.tvLastCourseSubjectName = null;

    // Removing the listeners stops the retained views from calling back into the activity.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    rlLastRecordView.setOnClickListener(null);
    rlLastRecordView = null;
  }
}
