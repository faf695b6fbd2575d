/*
 * Connects the address form's views to fields of AddAddressActivity and sends clicks on the back
 * icon and the OK button to its Onclick. The constructor looks up each view by id in the source
 * view and stores it in the target's fields. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind clears every field and listener and drops the target, so it
 * can run only once, and afterwards the activity's view fields are null. Both constructors must
 * run on the UI thread after the layout is in place.
 */
package com.hj.jinkao.security.course.ui;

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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * The back icon, kept only so unbind can remove its click listener.
   */
  private View view2131690505;

  /**
   * The OK button, kept for the same reason.
   */
  private View view2131690521;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // The lookup is split into findRequiredView and castView so the untyped view can also be given
    // a listener; the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so a quick
    // double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    // The OK button uses the same lookup pattern and shares Onclick with the back icon, so Onclick
    // tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'Onclick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131690521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.activityAddAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_address, "field 'activityAddAddress'", LinearLayout.class);
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    // The two divider views are bound as plain View with no type check, unlike the typed lookups
    // around them.
    target.vIdcardLine = Utils.findRequiredView(source, R.id.v_idcard_line, "field 'vIdcardLine'");
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.vEmailLine = Utils.findRequiredView(source, R.id.v_email_line, "field 'vEmailLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds these views after unbind.
    target.mybarTvTitle = null;
    target.mybarIvBack = null;
    target.mybarTvMenu = null;
    target.mybarIvMenu = null;
    target.mybar = null;
    target.edtName = null;
    target.edtIdcard = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtAddress = null;
    target.btnOk = null;
    target.activityAddAddress = null;
    target.llIdcard = null;
    target.vIdcardLine = null;
    target.llEmail = null;
    target.vEmailLine = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690521.setOnClickListener(null);
    view2131690521 = null;
  }
}
