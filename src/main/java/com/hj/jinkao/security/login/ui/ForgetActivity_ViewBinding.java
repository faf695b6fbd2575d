/*
 * Connects the views of a ForgetActivity layout to the activity's fields and sends clicks on six
 * of them to the activity's single onClick(View) method. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and assigns it to the activity. It
 * keeps each clickable view in a private field of its own. unbind() undoes this by nulling the
 * activity's fields and detaching the listeners, and it works only once per binding.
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
import com.hj.jinkao.security.widgets.VerifyCodeView.VerifyCodeView;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which also marks the binding as already
   * cleared.
   */
  private ForgetActivity target;

  /**
   * Clickable views are held here as well as on the activity so unbind() can still reach them to
   * remove listeners after it has nulled the activity's fields.
   */
  private View btnNextForgetView;
  private View btnOkForgetView;
  private View ivRefreshView;
  private View btnGetVerificationCodeView;
  private View ivSeePassView;
  private View ivSeePassAgainView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. Otherwise the required lookups below throw because no view has the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText. The quoted description only
    // names the field in that error message.
    target.edtPhoneNumForget = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum_forget, "field 'edtPhoneNumForget'", EditText.class);
    target.edtVerificationCodeForget = Utils.findRequiredViewAsType(source, R.id.edt_verification_code_forget, "field 'edtVerificationCodeForget'", EditText.class);
    // Clickable views are looked up once as a plain View and then cast, so the same instance gets
    // both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.btn_next_forget, "field 'btnNextForget' and method 'onClick'");
    target.btnNextForget = Utils.castView(view, R.id.btn_next_forget, "field 'btnNextForget'", Button.class);
    btnNextForgetView = view;
    // The debouncing listener ignores a click that follows too soon after another click, so a
    // rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the activity has to tell the sources apart by
        // the id of the view it is passed.
        target.onClick(p0);
      }
    });
    target.activityForget = Utils.findRequiredViewAsType(source, R.id.activity_forget, "field 'activityForget'", LinearLayout.class);
    target.edtPasswordForget = Utils.findRequiredViewAsType(source, R.id.edt_password_forget, "field 'edtPasswordForget'", EditText.class);
    target.edtPasswordAgainForget = Utils.findRequiredViewAsType(source, R.id.edt_passwordAgain_forget, "field 'edtPasswordAgainForget'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok_forget, "field 'btnOkForget' and method 'onClick'");
    target.btnOkForget = Utils.castView(view, R.id.btn_ok_forget, "field 'btnOkForget'", Button.class);
    btnOkForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    // No type is given here, so vStatusBar is held as a plain View.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.llForget1 = Utils.findRequiredViewAsType(source, R.id.ll_forget_1, "field 'llForget1'", LinearLayout.class);
    target.tvCodeSendTo = Utils.findRequiredViewAsType(source, R.id.tv_code_send_to, "field 'tvCodeSendTo'", TextView.class);
    target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_code, "field 'vcvCode'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'onClick'");
    // Fails unless the layout declares this id as a TimeButton.
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    btnGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llForget2 = Utils.findRequiredViewAsType(source, R.id.ll_forget_2, "field 'llForget2'", LinearLayout.class);
    target.llForget3 = Utils.findRequiredViewAsType(source, R.id.ll_forget_3, "field 'llForget3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onClick'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    ivSeePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_pass_again, "field 'ivSeePassAgain' and method 'onClick'");
    target.ivSeePassAgain = Utils.castView(view, R.id.iv_see_pass_again, "field 'ivSeePassAgain'", ImageView.class);
    ivSeePassAgainView = view;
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
    ForgetActivity target = this.target;
    // A second call to unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference to the activity before the fields are cleared.
    this.target = null;

    // The activity must not use any of these fields after unbind(). They are null from here on.
    target.edtPhoneNumForget = null;
    target.edtVerificationCodeForget = null;
    target.btnNextForget = null;
    target.activityForget = null;
    target.edtPasswordForget = null;
    target.edtPasswordAgainForget = null;
    target.btnOkForget = null;
    target.edtImgVerificationCode = null;
    target.ivVerificationCode = null;
    target.ivRefresh = null;
    target.mybar = null;
    target.vStatusBar = null;
    target.llForget1 = null;
    target.tvCodeSendTo = null;
    target.vcvCode = null;
    target.btnGetVerificationCode = null;
    target.llForget2 = null;
    target.llForget3 = null;
    target.ivSeePass = null;
    target.ivSeePassAgain = null;

    // Each anonymous listener captures the final target. Removing the listeners stops the views
    // from keeping the activity reachable through them.
    btnNextForgetView.setOnClickListener(null);
    btnNextForgetView = null;
    btnOkForgetView.setOnClickListener(null);
    btnOkForgetView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;
    ivSeePassView.setOnClickListener(null);
    ivSeePassView = null;
    ivSeePassAgainView.setOnClickListener(null);
    ivSeePassAgainView = null;
  }
}
