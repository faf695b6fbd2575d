/*
 * Connects the fields of CfaAnswerReportActivity to views looked up by id under one root view, and
 * sends clicks on four of those views to the activity's onClick. The constructor binds every field
 * and attaches the listeners, keeping its own reference to each clickable view. unbind clears the
 * activity's fields and detaches those listeners. Bind once after the layout is in place and
 * unbind at most once, since a second unbind throws.
 */
package com.hj.jinkao.security.cfa.ui;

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

public class CfaAnswerReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private CfaAnswerReportActivity target;

  /**
   * These four fields keep the clickable views so that unbind can still remove their listeners
   * after the activity's own fields have been nulled.
   */
  private View viewSeeEorrReport;

  private View viewSeeAllReport;

  private View viewMybarIvBack;

  private View viewMybarTvMenu;

  @UiThread
  public CfaAnswerReportActivity_ViewBinding(CfaAnswerReportActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaAnswerReportActivity_ViewBinding(final CfaAnswerReportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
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
    // Clickable views are found untyped first and cast separately so the same View can be stored
    // for listener removal; the description names both the field and the onClick method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.see_eorr_report, "field 'seeEorrReport' and method 'onClick'");
    target.seeEorrReport = Utils.castView(view, R.id.see_eorr_report, "field 'seeEorrReport'", TextView.class);
    viewSeeEorrReport = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread re-enables clicking, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which must tell the views apart by the view it
        // is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_report, "field 'seeAllReport' and method 'onClick'");
    target.seeAllReport = Utils.castView(view, R.id.see_all_report, "field 'seeAllReport'", TextView.class);
    viewSeeAllReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three title bar views are bound without click listeners.
    target.mybarIvClose = Utils.findRequiredViewAsType(source, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaAnswerReportActivity target = this.target;
    // A second unbind on the same binding throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes every later unbind call fail the guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.tvName = null;
    target.tvTime = null;
    target.tvFraction = null;
    target.tvScore = null;
    target.tvTotalQuestion = null;
    target.tvRightNum = null;
    target.tvError = null;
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
    target.mybarIvBack = null;
    target.mybarIvClose = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.mybarTvMenu = null;
    target.mybarLine = null;
    target.mybar = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from the view tree.
    viewSeeEorrReport.setOnClickListener(null);
    viewSeeEorrReport = null;
    viewSeeAllReport.setOnClickListener(null);
    viewSeeAllReport = null;
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewMybarTvMenu.setOnClickListener(null);
    viewMybarTvMenu = null;
  }
}
