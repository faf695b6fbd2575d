/*
 * Finds the title bar, the mistakes list and the swipe-refresh layout of
 * MistakesCollectionActivity, and stores them in its fields. Any view that is missing or of the
 * wrong type makes the constructor fail. unbind clears the three fields and fails if called a
 * second time.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class MistakesCollectionActivity_ViewBinding implements Unbinder {
  private MistakesCollectionActivity target;

  @UiThread
  public MistakesCollectionActivity_ViewBinding(MistakesCollectionActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakesCollectionActivity_ViewBinding(MistakesCollectionActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvMistakes = Utils.findRequiredViewAsType(source, R.id.rv_mistakes, "field 'rvMistakes'", RecyclerView.class);
    target.srlMistakes = Utils.findRequiredViewAsType(source, R.id.srl_mistakes, "field 'srlMistakes'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MistakesCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mybar = null;
    target.rvMistakes = null;
    target.srlMistakes = null;
  }
}
