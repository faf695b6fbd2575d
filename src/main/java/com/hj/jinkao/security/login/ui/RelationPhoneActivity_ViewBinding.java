/*
 * Looks up each view of a RelationPhoneActivity layout under a source view, stores it in the
 * activity's fields and sends clicks on btn_ok, btn_getVerificationCode, btn_next and iv_refresh
 * to the activity's Onclick. The one-argument constructor passes the window's decor view as the
 * source. The two-argument constructor runs the lookups in order and stops at the first view that
 * is missing or has the wrong type. The four clickable views are also kept in this object, so
 * unbind can remove their listeners after it has cleared the activity's fields. Each binding can
 * be unbound once.
 */
package com.hj.jinkao.security.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;

public class RelationPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. unbind sets it to null, and that null is how a second call is detected.
   */
  private RelationPhoneActivity target;

  /**
   * Keeps the btn_ok view. unbind nulls the activity's btnOk before detaching listeners, so after
   * that this reference is the only path back to the view.
   */
  private View view2131690521;

  /**
   * Keeps the btn_getVerificationCode view so its listener can be detached in unbind.
   */
  private View view2131690815;

  /**
   * Keeps the btn_next view so its listener can be detached in unbind.
   */
  private View view2131690989;

  /**
   * Keeps the iv_refresh view so its listener can be detached in unbind.
   */
  private View view2131689975;

  @UiThread
  public RelationPhoneActivity_ViewBinding(RelationPhoneActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationPhoneActivity_ViewBinding(final RelationPhoneActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, between its lookup and the setup of its
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phoneNum, "field 'edtPhoneNum'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_passwordAgain, "field 'edtPasswordAgain'", EditText.class);
    // Uses findRequiredView and castView rather than findRequiredViewAsType, because the untyped
    // View is still needed for the listener and for the field kept for unbind. The error text
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'Onclick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131690521 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has
    // finished posting. A fast double tap on btnOk therefore reaches Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same Onclick, so the activity has to tell the views apart by
        // the id of p0.
        target.Onclick(p0);
      }
    });
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode' and method 'Onclick'");
    // castView throws if the view under btn_getVerificationCode is not a TimeButton or a subclass
    // of it.
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btnGetVerificationCode'", TimeButton.class);
    view2131690815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'Onclick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131690989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llOneForget = Utils.findRequiredViewAsType(source, R.id.ll_one_forget, "field 'llOneForget'", LinearLayout.class);
    target.edtImgVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_img_verification_code, "field 'edtImgVerificationCode'", EditText.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'Onclick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target is set to null.
    RelationPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field of the activity is null, so activity code that uses these
    // views after unbind fails with a NullPointerException.
    target.mytitlebar = null;
    target.edtPhoneNum = null;
    target.edtPassword = null;
    target.edtPasswordAgain = null;
    target.btnOk = null;
    target.llModify = null;
    target.edtVerificationCode = null;
    target.btnGetVerificationCode = null;
    target.btnNext = null;
    target.llOneForget = null;
    target.edtImgVerificationCode = null;
    target.ivVerificationCode = null;
    target.ivRefresh = null;

    // Each listener holds the target, so it is detached here.
    view2131690521.setOnClickListener(null);
    view2131690521 = null;
    view2131690815.setOnClickListener(null);
    view2131690815 = null;
    view2131690989.setOnClickListener(null);
    view2131690989 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
  }
}
