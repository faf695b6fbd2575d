/*
 * Attaches an AnswerReportActivity to the views in its layout. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the activity. It
 * also gives four clickable views a debouncing listener that forwards to target.onClick. unbind
 * undoes this: it drops the target, nulls every field it set and removes the four listeners. It
 * can run only once, because a second call finds target already null and throws.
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

public class AnswerReportActivity_ViewBinding implements Unbinder {
  /**
   * This is held until unbind and then set to null, and that null is how a repeated unbind is
   * detected.
   */
  private AnswerReportActivity target;

  /**
   * This keeps the raw view apart from the activity's field, so unbind can still remove the
   * listener after that field is nulled.
   */
  private View mybarIvBackView;

  private View seeEorrReportView;

  private View seeAllReportView;

  private View mybarTvMenuView;

  @UiThread
  public AnswerReportActivity_ViewBinding(AnswerReportActivity target) {
    // For an activity, the search for every bound view starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerReportActivity_ViewBinding(final AnswerReportActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found under source, findRequiredView fails with an exception that includes
    // this description text. The view is then cast to the field's declared type.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores rapid repeat clicks. All four listeners call the same
    // onClick, which receives the clicked view and can tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvExamTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_single, "field 'tvExamTypeSingle'", TextView.class);
    target.rvExamSingle = Utils.findRequiredViewAsType(source, R.id.rv_exam_single, "field 'rvExamSingle'", RecyclerView.class);
    target.tvExamTypeJudge = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_judge, "field 'tvExamTypeJudge'", TextView.class);
    target.rvExamJudge = Utils.findRequiredViewAsType(source, R.id.rv_exam_judge, "field 'rvExamJudge'", RecyclerView.class);
    target.tvExamTypeCompletion = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_completion, "field 'tvExamTypeCompletion'", TextView.class);
    target.rvExamCompletion = Utils.findRequiredViewAsType(source, R.id.rv_exam_completion, "field 'rvExamCompletion'", RecyclerView.class);
    target.tvExamTypeMultiselect = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_multiselect, "field 'tvExamTypeMultiselect'", TextView.class);
    target.rvExamMultiselect = Utils.findRequiredViewAsType(source, R.id.rv_exam_multiselect, "field 'rvExamMultiselect'", RecyclerView.class);
    target.tvExamTypeCase = Utils.findRequiredViewAsType(source, R.id.tv_exam_type_case, "field 'tvExamTypeCase'", TextView.class);
    target.rvExamCase = Utils.findRequiredViewAsType(source, R.id.rv_exam_case, "field 'rvExamCase'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.see_eorr_report, "field 'seeEorrReport' and method 'onClick'");
    target.seeEorrReport = Utils.castView(view, R.id.see_eorr_report, "field 'seeEorrReport'", TextView.class);
    seeEorrReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_report, "field 'seeAllReport' and method 'onClick'");
    target.seeAllReport = Utils.castView(view, R.id.see_all_report, "field 'seeAllReport'", TextView.class);
    seeAllReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // mybarLine is stored as a plain View, so no cast is applied.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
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
    AnswerReportActivity target = this.target;
    // A second call throws IllegalStateException instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvFraction = null;
    target.tvRightNum = null;
    target.tvExamTypeSingle = null;
    target.rvExamSingle = null;
    target.tvExamTypeJudge = null;
    target.rvExamJudge = null;
    target.tvExamTypeCompletion = null;
    target.rvExamCompletion = null;
    target.tvExamTypeMultiselect = null;
    target.rvExamMultiselect = null;
    target.tvExamTypeCase = null;
    target.rvExamCase = null;
    target.seeEorrReport = null;
    target.seeAllReport = null;
    target.mybar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvTotalQuestion = null;
    target.tvError = null;
    target.mybarLine = null;
    target.mybarTvMenu = null;

    // Only the four views that got listeners are touched here, and each listener is removed before
    // the stored reference is dropped.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    seeEorrReportView.setOnClickListener(null);
    seeEorrReportView = null;
    seeAllReportView.setOnClickListener(null);
    seeAllReportView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
