/*
 * Connects a VideoStudyFragment to its inflated layout. The constructor looks up each bound view
 * by id and stores it in the matching fragment field, and it gives the last-record banner a
 * debounced click handler that calls the fragment's onClick. unbind reverses this by clearing
 * every field and the click listener, and it can run only once per binding.
 */
package com.hj.jinkao.security.study.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class VideoStudyFragment_ViewBinding implements Unbinder {
  private VideoStudyFragment target;

  private View viewRlLastRecord;

  @UiThread
  public VideoStudyFragment_ViewBinding(final VideoStudyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.tvTipLast = Utils.findRequiredViewAsType(source, R.id.tv_tip_last, "field 'tvTipLast'", TextView.class);
    target.tvLastCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_last_course_subject_name, "field 'tvLastCourseSubjectName'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.ivContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue, "field 'ivContinue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_last_record, "field 'rlLastRecord' and method 'onClick'");
    target.rlLastRecord = Utils.castView(view, R.id.rl_last_record, "field 'rlLastRecord'", RelativeLayout.class);
    // The banner view is kept here so unbind can remove its click listener after the fragment
    // field is cleared.
    viewRlLastRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStudyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipLast = null;
    target.tvLastCourseSubjectName = null;
    target.tvContinue = null;
    target.ivContinue = null;
    target.rlLastRecord = null;
    target.rvCourseList = null;
    target.srlVideo = null;

    viewRlLastRecord.setOnClickListener(null);
    viewRlLastRecord = null;
  }
}
