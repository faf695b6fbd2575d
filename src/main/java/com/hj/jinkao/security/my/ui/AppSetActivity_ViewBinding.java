/*
 * Wires the settings activity's views to its fields and routes clicks on the exit button, the
 * change-password row and the agreement text to the single target.onClick, which must tell them
 * apart by view id. Construction looks each view up in the given source and stops at the first
 * missing id or wrong type. unbind reverses the work by clearing the five fields and detaching the
 * three listeners.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvera.commonlibrary.widgets.SwitchView;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class AppSetActivity_ViewBinding implements Unbinder {
  private AppSetActivity target;

  /**
   * Kept so unbind can reach this view's listener without reading the target field, which unbind
   * nulls first.
   */
  private View view2131690552;

  private View view2131690553;

  /**
   * The agreement view has no field on the target, so this reference is the only way unbind can
   * detach its listener.
   */
  private View view2131690509;

  @UiThread
  public AppSetActivity_ViewBinding(AppSetActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.svIsWifi = Utils.findRequiredViewAsType(source, R.id.sv_is_wifi, "field 'svIsWifi'", SwitchView.class);
    // One lookup serves both the field and the listener. castView then checks the type, and its
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view2131690552 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityAppSet = Utils.findRequiredViewAsType(source, R.id.activity_app_set, "field 'activityAppSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_pass, "field 'rlModifyPass' and method 'onClick'");
    target.rlModifyPass = Utils.castView(view, R.id.rl_modify_pass, "field 'rlModifyPass'", RelativeLayout.class);
    view2131690553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131690509 = view;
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
    AppSetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svIsWifi = null;
    target.btnExit = null;
    target.activityAppSet = null;
    target.rlModifyPass = null;
    target.mytitlebar = null;

    // Each listener holds the target, so it is detached here.
    view2131690552.setOnClickListener(null);
    view2131690552 = null;
    view2131690553.setOnClickListener(null);
    view2131690553 = null;
    view2131690509.setOnClickListener(null);
    view2131690509 = null;
  }
}
