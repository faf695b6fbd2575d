/*
 * Binds the advert screen's image and tip text fields to their views by id, and nulls them in
 * unbind so the activity no longer holds those views. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any root it is given.
 */
package com.hj.jinkao.security.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class AdInfoActivity_ViewBinding implements Unbinder {
  private AdInfoActivity target;

  @UiThread
  public AdInfoActivity_ViewBinding(AdInfoActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdInfoActivity_ViewBinding(AdInfoActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdInfoActivity target = this.target;
    // Clearing target first means a repeated unbind throws here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvTip = null;
  }
}
