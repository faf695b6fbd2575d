/*
 * Binds the activity's title bar, RecyclerView and SwipeRefreshLayout fields to views found by id,
 * and sets them back to null when unbound.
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

public class CfaQuestionMarkListActivity_ViewBinding implements Unbinder {
  private CfaQuestionMarkListActivity target;

  @UiThread
  public CfaQuestionMarkListActivity_ViewBinding(CfaQuestionMarkListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaQuestionMarkListActivity_ViewBinding(CfaQuestionMarkListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the activity never
    // sees a null field here.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.srlNotes = Utils.findRequiredViewAsType(source, R.id.srl_notes, "field 'srlNotes'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaQuestionMarkListActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvNotes = null;
    target.srlNotes = null;
  }
}
