/*
 * Binds four fields of the verify-code screen to views looked up by id: a status bar spacer, the
 * title bar, the text naming where the code was sent, and the countdown button. unbind releases
 * them again. Construction must come after the layout is set, and unbind works only once.
 */
package com.hj.jinkao.security.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
    this.target = target;

    // The spacer is bound as a plain View, so no type check is made for it, unlike the three
    // fields below.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvCodeSendTo = Utils.findRequiredViewAsType(source, R.id.tv_code_send_to, "field 'tvCodeSendTo'", TextView.class);
    target.btnGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above rather than running twice.
    this.target = null;

    target.vStatusBar = null;
    target.mybar = null;
    target.tvCodeSendTo = null;
    target.btnGetVerificationCode = null;
  }
}
