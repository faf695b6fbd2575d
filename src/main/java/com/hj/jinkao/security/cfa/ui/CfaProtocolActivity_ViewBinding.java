/*
 * Looks up the protocol screen's views by id under a root view, stores them in
 * CfaProtocolActivity's fields and sends clicks on the agree icon and the study text to its
 * onClick method. The constructor must run after the layout is in place and before those fields
 * are read. unbind then clears the fields and removes both listeners, and it may run only once.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CfaProtocolActivity_ViewBinding implements Unbinder {
  private CfaProtocolActivity target;

  /**
   * The agree icon, kept as a plain View so that unbind can remove its click listener.
   */
  private View view2131690683;

  /**
   * The study text view, kept for the same reason.
   */
  private View view2131690685;

  @UiThread
  public CfaProtocolActivity_ViewBinding(CfaProtocolActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that holds every required id.
   */
  @UiThread
  public CfaProtocolActivity_ViewBinding(final CfaProtocolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    // The view is found untyped first because it is needed twice: typed for the field, and as a
    // plain View for the listener.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view2131690683 = view;
    // Butter Knife's debouncing listener ignores further clicks on any view that uses it until a
    // task it posted to the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, which has to tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_study, "field 'tvToStudy' and method 'onClick'");
    target.tvToStudy = Utils.castView(view, R.id.tv_to_study, "field 'tvToStudy'", TextView.class);
    view2131690685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaProtocolActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call fails at the check above.
    this.target = null;

    target.mytitlebar = null;
    target.webView = null;
    target.myProgressBar = null;
    target.ivAgree = null;
    target.tvAgree = null;
    target.tvToStudy = null;
    target.llBottom = null;

    // Each listener holds the target, so it is detached here.
    view2131690683.setOnClickListener(null);
    view2131690683 = null;
    view2131690685.setOnClickListener(null);
    view2131690685 = null;
  }
}
