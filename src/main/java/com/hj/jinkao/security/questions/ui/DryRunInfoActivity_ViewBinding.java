/*
 * Connects DryRunInfoActivity's button and title bar fields to views found under the given root,
 * and forwards button clicks to its onClick through a listener that ignores rapid repeat taps;
 * unbind undoes all of this.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class DryRunInfoActivity_ViewBinding implements Unbinder {
  private DryRunInfoActivity target;

  /**
   * Holds the button so that unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View view2131689959;

  @UiThread
  public DryRunInfoActivity_ViewBinding(DryRunInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DryRunInfoActivity_ViewBinding(final DryRunInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_into, "field 'btnInto' and method 'onClick'");
    target.btnInto = Utils.castView(view, R.id.btn_into, "field 'btnInto'", Button.class);
    view2131689959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DryRunInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInto = null;
    target.mybar = null;

    view2131689959.setOnClickListener(null);
    view2131689959 = null;
  }
}
