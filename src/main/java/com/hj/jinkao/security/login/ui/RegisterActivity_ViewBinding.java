/*
 * Connects RegisterActivity's annotated fields to the views of its layout and sends the clicks of
 * eight views to the activity's onClick(View). Construction finds each view by id, checks its type
 * and fills the field. For clickable views it also adds a debouncing listener and keeps the view
 * in one of eight private fields. unbind nulls the activity's fields, removes those eight
 * listeners, and throws if run twice.
 */
package com.hj.jinkao.security.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. The listeners use the final parameter,
   * so they keep working until they are detached.
   */
  private RegisterActivity target;

  /**
   * View fields like this hold each view given a click listener, so unbind can still detach it
   * after the activity's fields are nulled.
   */
  private View view2131690044;

  private View view2131690174;

  private View view2131690185;

  private View view2131690186;

  private View view2131690189;

  private View view2131690188;

  private View view2131690187;

  private View view2131689975;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One scratch variable serves every clickable view, holding it between lookup, cast and
    // listener setup.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.edtPhoneNumRegister = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum_register, "field 'edtPhoneNumRegister'", EditText.class);
    target.edtPasswordRegister = Utils.findRequiredViewAsType(source, R.id.edt_password_register, "field 'edtPasswordRegister'", EditText.class);
    target.edtPasswordAgainRegister = Utils.findRequiredViewAsType(source, R.id.edt_passwordAgain_register, "field 'edtPasswordAgainRegister'", EditText.class);
    target.edtVerificationCodeRegister = Utils.findRequiredViewAsType(source, R.id.edt_verification_code_register, "field 'edtVerificationCodeRegister'", EditText.class);
    // The code button is cast to the project's TimeButton. A layout that declares any other class
    // throws here with this field name.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode_register, "field 'btnGetVerificationCodeRegister' and method 'onClick'");
    target.btnGetVerificationCodeRegister = Utils.castView(view, R.id.btn_getVerificationCode_register, "field 'btnGetVerificationCodeRegister'", TimeButton.class);
    view2131690044 = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has finished
    // dispatching, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners forward to one onClick, which must tell the views apart by p0's id. Adding
        // a clickable view means adding a branch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131690174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    view2131690185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_register, "field 'tvContractRegister' and method 'onClick'");
    target.tvContractRegister = Utils.castView(view, R.id.tv_contract_register, "field 'tvContractRegister'", TextView.class);
    view2131690186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    // The social icons are bound here as plain fields with no listener, unlike in
    // LoginActivity_ViewBinding, where they route to onClick.
    target.ivWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    target.ivQqLogin = Utils.findRequiredViewAsType(source, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    // A field typed as View needs no cast, so findRequiredView is enough.
    target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131690189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_dialog and rl_dialog both route to onClick, so a tap on either arrives with its own id.
    view = Utils.findRequiredView(source, R.id.iv_dialog, "field 'ivDialog' and method 'onClick'");
    target.ivDialog = Utils.castView(view, R.id.iv_dialog, "field 'ivDialog'", ImageView.class);
    view2131690188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog' and method 'onClick'");
    target.rlDialog = Utils.castView(view, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    view2131690187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here mybar must be a RelativeLayout, while LoginActivity_ViewBinding requires MytitleBar for
    // the same id, so each layout has to match its own binding.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    // iv_refresh has a click route but no activity field, so its message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view2131689975 = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // After this the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.edtPhoneNumRegister = null;
    target.edtPasswordRegister = null;
    target.edtPasswordAgainRegister = null;
    target.edtVerificationCodeRegister = null;
    target.btnGetVerificationCodeRegister = null;
    target.btnRegister = null;
    target.tvLoginRegister = null;
    target.tvContractRegister = null;
    target.mytitlebar = null;
    target.ivWechatLogin = null;
    target.ivQqLogin = null;
    target.lineLogin = null;
    target.tvOtherLogin = null;
    target.activityRegister = null;
    target.ivClose = null;
    target.ivDialog = null;
    target.rlDialog = null;
    target.mybar = null;
    target.edtImgVerificationCode = null;
    target.ivVerificationCode = null;

    // Each listener holds the target, so it is detached here.
    view2131690044.setOnClickListener(null);
    // The binding's reference goes too, so this object no longer keeps the view reachable.
    view2131690044 = null;
    view2131690174.setOnClickListener(null);
    view2131690174 = null;
    view2131690185.setOnClickListener(null);
    view2131690185 = null;
    view2131690186.setOnClickListener(null);
    view2131690186 = null;
    view2131690189.setOnClickListener(null);
    view2131690189 = null;
    view2131690188.setOnClickListener(null);
    view2131690188 = null;
    view2131690187.setOnClickListener(null);
    view2131690187 = null;
    // iv_refresh is detached like the rest, though the activity holds no field for it.
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
  }
}
