/*
 * Binds the four views of CfaDownloadActivity's layout (title bar, tab indicator, pager and a text
 * view) to the activity's fields by looking each up by id under a source view. unbind() later
 * clears those fields again.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CfaDownloadActivity_ViewBinding implements Unbinder {
  private CfaDownloadActivity target;

  @UiThread
  public CfaDownloadActivity_ViewBinding(CfaDownloadActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaDownloadActivity_ViewBinding(CfaDownloadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.miTabs = Utils.findRequiredViewAsType(source, R.id.mi_tabs, "field 'miTabs'", MagicIndicator.class);
    target.vpCfaDown = Utils.findRequiredViewAsType(source, R.id.vp_cfa_down, "field 'vpCfaDown'", ViewPager.class);
    target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaDownloadActivity target = this.target;
    // Unbinding works once only: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.miTabs = null;
    target.vpCfaDown = null;
    target.tvUsable = null;
  }
}
