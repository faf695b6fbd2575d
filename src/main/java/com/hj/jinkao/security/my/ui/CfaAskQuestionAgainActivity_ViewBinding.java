/*
 * Binds CfaAskQuestionAgainActivity's three annotated fields to views in its layout and clears
 * them in unbind. No click listeners are attached here, because the title bar's clicks go through
 * the activity's own setOnChildViewClick. unbind therefore only nulls the fields, and a second
 * unbind throws IllegalStateException.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CfaAskQuestionAgainActivity_ViewBinding implements Unbinder {
  private CfaAskQuestionAgainActivity target;

  @UiThread
  public CfaAskQuestionAgainActivity_ViewBinding(CfaAskQuestionAgainActivity target) {
    // The window's decor view is the lookup root, so the content view has to be set before
    // binding. A missing id fails at once instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaAskQuestionAgainActivity_ViewBinding(CfaAskQuestionAgainActivity target, View source) {
    this.target = target;

    target.edtAskContent = Utils.findRequiredViewAsType(source, R.id.edt_ask_content, "field 'edtAskContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaAskQuestionAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAskContent = null;
    target.tvLength = null;
    target.mybar = null;
  }
}
