/*
 * Connects LoginActivity's annotated fields to the views in its layout and routes the clicks of
 * nine views to the activity's single onClick(View). The constructor looks up each view by id,
 * checks its type and assigns the field. For clickable views it also installs a debouncing
 * listener and keeps the view in a private field. unbind later nulls the activity's fields and
 * removes those nine listeners, and it may run only once.
 */
package com.hj.jinkao.security.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The listeners reach the activity through
   * the final constructor parameter, not through this field.
   */
  private LoginActivity target;

  /**
   * Each view field below holds one view that gets a click listener, so unbind can reach it after
   * the activity's own fields are cleared.
   */
  private View view2131690858;

  private View view2131690859;

  private View view2131690860;

  private View view2131690862;

  private View view2131690863;

  private View view2131690864;

  private View view2131690044;

  private View view2131690869;

  private View view2131689975;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw view long enough both to cast it into a
    // field and to attach the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    target.edtPhoneNumLogin = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum_login, "field 'edtPhoneNumLogin'", EditText.class);
    target.edtPasswordLogin = Utils.findRequiredViewAsType(source, R.id.edt_password_login, "field 'edtPasswordLogin'", EditText.class);
    target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
    // findRequiredView only checks that the id exists. castView then throws if btn_login is not a
    // Button, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131690858 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click has finished
    // being dispatched, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, so the activity tells the views apart by
        // p0's id. A new clickable view needs its own branch there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pass_login, "field 'tvFindPassLogin' and method 'onClick'");
    target.tvFindPassLogin = Utils.castView(view, R.id.tv_find_pass_login, "field 'tvFindPassLogin'", TextView.class);
    view2131690859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_login, "field 'tvRegistLogin' and method 'onClick'");
    target.tvRegistLogin = Utils.castView(view, R.id.tv_regist_login, "field 'tvRegistLogin'", TextView.class);
    view2131690860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvOtherLogin is bound as a plain field with no listener, unlike the icons around it.
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onClick'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    view2131690862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onClick'");
    target.ivQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    view2131690863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'tvTry' and method 'onClick'");
    target.tvTry = Utils.castView(view, R.id.tv_try, "field 'tvTry'", TextView.class);
    view2131690864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView without a type suits a field declared as View, so any view class is
    // accepted.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.llImgCode = Utils.findRequiredViewAsType(source, R.id.ll_img_code, "field 'llImgCode'", LinearLayout.class);
    target.edtVerificationCodeRegister = Utils.findRequiredViewAsType(source, R.id.edt_verification_code_register, "field 'edtVerificationCodeRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode_register, "field 'btnGetVerificationCodeRegister' and method 'onClick'");
    // The code button must be a TimeButton, the project widget, not a plain Button; a layout with
    // another class fails here.
    target.btnGetVerificationCodeRegister = Utils.castView(view, R.id.btn_getVerificationCode_register, "field 'btnGetVerificationCodeRegister'", TimeButton.class);
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_login_type, "field 'tvChangeLoginType' and method 'onClick'");
    target.tvChangeLoginType = Utils.castView(view, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
    view2131690869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_refresh has no field in the activity, only a click route. The message names just the
    // method, for the error raised if the id is missing.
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
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail at the check above, even if something below
    // throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Code that touches them
    // after unbind gets a NullPointerException.
    target.mybar = null;
    target.activityLogin = null;
    target.edtPhoneNumLogin = null;
    target.edtPasswordLogin = null;
    target.lineLogin = null;
    target.btnLogin = null;
    target.tvFindPassLogin = null;
    target.tvRegistLogin = null;
    target.tvOtherLogin = null;
    target.ivWechatLogin = null;
    target.ivQqLogin = null;
    target.tvTry = null;
    target.vStatusBar = null;
    target.llPassword = null;
    target.edtImgVerificationCode = null;
    target.ivVerificationCode = null;
    target.llImgCode = null;
    target.edtVerificationCodeRegister = null;
    target.btnGetVerificationCodeRegister = null;
    target.llPhoneCode = null;
    target.tvChangeLoginType = null;

    // Each listener holds the target, so it is detached here.
    view2131690858.setOnClickListener(null);
    // Dropping the binding's own reference after detaching lets the view be collected even while
    // this binding object is still held.
    view2131690858 = null;
    view2131690859.setOnClickListener(null);
    view2131690859 = null;
    view2131690860.setOnClickListener(null);
    view2131690860 = null;
    view2131690862.setOnClickListener(null);
    view2131690862 = null;
    view2131690863.setOnClickListener(null);
    view2131690863 = null;
    view2131690864.setOnClickListener(null);
    view2131690864 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690869.setOnClickListener(null);
    view2131690869 = null;
    // iv_refresh is detached like the others, even though the activity never had a field for it.
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
  }
}
