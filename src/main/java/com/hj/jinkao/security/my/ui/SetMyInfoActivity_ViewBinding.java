/*
 * Looks up the profile-editing screen's views and assigns them to SetMyInfoActivity's fields: the
 * header, the title bar parts, the nickname field, the user detail texts, and the row containers
 * with their divider lines. unbind nulls every one of them again. No click listeners are attached
 * here, and each lookup is required.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class SetMyInfoActivity_ViewBinding implements Unbinder {
  private SetMyInfoActivity target;

  @UiThread
  public SetMyInfoActivity_ViewBinding(SetMyInfoActivity target) {
    // Searching from the decor view reaches every id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMyInfoActivity_ViewBinding(SetMyInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent. The
    // typed form also throws if the view is of a different class.
    target.rlMyInfoHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_my_info_head_bg, "field 'rlMyInfoHeadBg'", RelativeLayout.class);
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtNikeName = Utils.findRequiredViewAsType(source, R.id.edt_nike_name, "field 'edtNikeName'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserIdcard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'tvUserIdcard'", TextView.class);
    // The field keeps its underscored name even though its layout id is iv_my_head.
    target.ivmy_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivmy_head'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.activitySetMyInfo = Utils.findRequiredViewAsType(source, R.id.activity_set_my_info, "field 'activitySetMyInfo'", LinearLayout.class);
    target.mybarTvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    // Here mybar is a plain RelativeLayout. Its back icon, title, menu text and line are bound as
    // separate fields.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    // Divider views are bound without a cast, so any View subclass in the layout fits.
    target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
    target.ivModifyPass = Utils.findRequiredViewAsType(source, R.id.iv_modify_pass, "field 'ivModifyPass'", ImageView.class);
    target.llSetName = Utils.findRequiredViewAsType(source, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llSetPhone = Utils.findRequiredViewAsType(source, R.id.ll_set_phone, "field 'llSetPhone'", LinearLayout.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.llSetIdcard = Utils.findRequiredViewAsType(source, R.id.ll_set_idcard, "field 'llSetIdcard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMyInfoActivity target = this.target;
    // The guard means unbind works once; a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once unbinding runs.
    target.rlMyInfoHeadBg = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtNikeName = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserIdcard = null;
    target.ivmy_head = null;
    target.llUserInfo = null;
    target.activitySetMyInfo = null;
    target.mybarTvMenu = null;
    target.mybar = null;
    target.mybarLine = null;
    target.ivModifyPass = null;
    target.llSetName = null;
    target.vLine = null;
    target.llSetPhone = null;
    target.vLine1 = null;
    target.llSetIdcard = null;
  }
}
