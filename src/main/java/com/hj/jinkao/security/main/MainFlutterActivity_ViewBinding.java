/*
 * Binds the main screen's test button field to the view with id btn_test and nulls it in unbind.
 * The one-argument constructor looks the button up in the window's decor view.
 */
package com.hj.jinkao.security.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class MainFlutterActivity_ViewBinding implements Unbinder {
  private MainFlutterActivity target;

  @UiThread
  public MainFlutterActivity_ViewBinding(MainFlutterActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainFlutterActivity_ViewBinding(MainFlutterActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not a Button, and names the field in the
    // message.
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFlutterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTest = null;
  }
}
