/*
 * Connects the thirteen view fields of a CfaTabActivity to the views in its layout, and later
 * disconnects them. Each constructor looks up every view by resource id under a root view and
 * casts it to the field's type. unbind clears the same fields. The binder holds the activity
 * between these two steps, so unbind must come after construction and can run only once.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CfaTabActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private CfaTabActivity target;

  @UiThread
  public CfaTabActivity_ViewBinding(CfaTabActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaTabActivity_ViewBinding(CfaTabActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class. The quoted field name
    // only labels the error raised when it does not.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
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
    target.btnAssignment = Utils.findRequiredViewAsType(source, R.id.btn_assignment, "field 'btnAssignment'", Button.class);
    target.llAssignment = Utils.findRequiredViewAsType(source, R.id.ll_assignment, "field 'llAssignment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaTabActivity target = this.target;
    // The reference is taken and cleared before the fields are nulled, so a repeated call reaches
    // this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once bindings are
    // released.
    target.mybar = null;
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
    target.btnAssignment = null;
    target.llAssignment = null;
  }
}
