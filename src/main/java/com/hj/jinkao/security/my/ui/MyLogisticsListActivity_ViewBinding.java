/*
 * Binds the activity's RecyclerView and title bar fields from its view tree and clears them in
 * unbind, which throws if called a second time.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class MyLogisticsListActivity_ViewBinding implements Unbinder {
  private MyLogisticsListActivity target;

  @UiThread
  public MyLogisticsListActivity_ViewBinding(MyLogisticsListActivity target) {
    // The decor view is the root, so this constructor only succeeds once setContentView has
    // inflated a layout containing both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLogisticsListActivity_ViewBinding(MyLogisticsListActivity target, View source) {
    this.target = target;

    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLogisticsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.rvLogistics = null;
    target.mybar = null;
  }
}
