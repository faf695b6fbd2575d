/*
 * Binds the activity's title bar and chart fields from its view tree and clears them again in
 * unbind, which throws if called twice.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.ChartView;
import com.hj.jinkao.security.widgets.MytitleBar;

public class MyLearningDataActivity_ViewBinding implements Unbinder {
  private MyLearningDataActivity target;

  @UiThread
  public MyLearningDataActivity_ViewBinding(MyLearningDataActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or both
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLearningDataActivity_ViewBinding(MyLearningDataActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view found has a different type.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLearningDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.chartView = null;
  }
}
