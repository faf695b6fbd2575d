/*
 * Binds the three views of CfaLearningHistoryActivity by id, searching the activity's decor view
 * unless a source view is given, and assigns them to its fields. Each lookup is required and
 * checked by type. unbind clears those fields and the target, and a second unbind throws
 * IllegalStateException.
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

public class CfaLearningHistoryActivity_ViewBinding implements Unbinder {
  private CfaLearningHistoryActivity target;

  @UiThread
  public CfaLearningHistoryActivity_ViewBinding(CfaLearningHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaLearningHistoryActivity_ViewBinding(CfaLearningHistoryActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvLearningHistory = Utils.findRequiredViewAsType(source, R.id.rv_learning_history, "field 'rvLearningHistory'", RecyclerView.class);
    target.srlLearningHistory = Utils.findRequiredViewAsType(source, R.id.srl_learning_history, "field 'srlLearningHistory'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaLearningHistoryActivity target = this.target;
    // The cleared target marks the binding as used up, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvLearningHistory = null;
    target.srlLearningHistory = null;
  }
}
