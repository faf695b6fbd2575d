/*
 * Binds the question-asking screen's views to its fields and later releases them. The constructors
 * look up each required view by its layout id under a source view and assign it to the activity's
 * field. unbind then nulls every one of those fields, and it can run only once.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CfaAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a single call can clear the fields; null afterwards marks the
   * binding as already released.
   */
  private CfaAskQuestionActivity target;

  @UiThread
  public CfaAskQuestionActivity_ViewBinding(CfaAskQuestionActivity target) {
    // With no source given, the window's decor view is used as the root, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaAskQuestionActivity_ViewBinding(CfaAskQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing under the source
    // view or the view has another type.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.edtAskContent = Utils.findRequiredViewAsType(source, R.id.edt_ask_content, "field 'edtAskContent'", EditText.class);
    target.rvMyAsk = Utils.findRequiredViewAsType(source, R.id.rv_my_ask, "field 'rvMyAsk'", RecyclerView.class);
    target.tvMyAskquestion = Utils.findRequiredViewAsType(source, R.id.tv_my_askquestion, "field 'tvMyAskquestion'", TextView.class);
    target.tvMyGreatQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_great_question, "field 'tvMyGreatQuestion'", TextView.class);
    target.rvGreatAsk = Utils.findRequiredViewAsType(source, R.id.rv_great_ask, "field 'rvGreatAsk'", RecyclerView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaAskQuestionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.edtAskContent = null;
    target.rvMyAsk = null;
    target.tvMyAskquestion = null;
    target.tvMyGreatQuestion = null;
    target.rvGreatAsk = null;
    target.tvLength = null;
  }
}
