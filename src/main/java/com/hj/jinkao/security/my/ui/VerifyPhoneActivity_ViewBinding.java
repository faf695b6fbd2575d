/*
 * Binds the phone verification screen: a tip text, the title bar, the phone tip text, the code
 * input, the get-code button (a TimeButton) and the next button. Both buttons forward clicks
 * through debounced listeners to the activity's single onClick, so that method tells them apart by
 * id. Construction stops at the first view that is missing or of the wrong type. unbind clears the
 * six fields and both listeners.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Kept so unbind can detach the get-code button's listener without relying on the target field,
   * which unbind nulls first.
   */
  private View view2131690815;

  private View view2131690989;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tvPhoneTip'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    // castView checks that the found view is a TimeButton. A plain Button under this id in the
    // layout would throw here, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onClick'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    view2131690815 = view;
    // The debounced listener drops a second tap that lands before the main thread re-enables
    // clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button is bound last, so its listener exists only if every earlier lookup
    // succeeded.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131690989 = view;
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
    VerifyPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.mybar = null;
    target.tvPhoneTip = null;
    target.edtVerificationCode = null;
    target.btnGetVerificationCode = null;
    target.btnNext = null;

    // Each listener holds the target, so it is detached here.
    view2131690815.setOnClickListener(null);
    view2131690815 = null;
    view2131690989.setOnClickListener(null);
    view2131690989 = null;
  }
}
