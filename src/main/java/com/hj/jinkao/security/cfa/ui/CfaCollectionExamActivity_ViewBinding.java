/*
 * Connects the collection screen's title bar, list and refresh layout to the activity's fields by
 * layout id, and clears them on unbind. The single-argument constructor uses the window's decor
 * view as the root. unbind may be called only once.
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

public class CfaCollectionExamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value means the fields are already released, so a further unbind
   * throws.
   */
  private CfaCollectionExamActivity target;

  @UiThread
  public CfaCollectionExamActivity_ViewBinding(CfaCollectionExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaCollectionExamActivity_ViewBinding(CfaCollectionExamActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception that names the field.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvCollections = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'rvCollections'", RecyclerView.class);
    target.srlCollections = Utils.findRequiredViewAsType(source, R.id.srl_collections, "field 'srlCollections'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaCollectionExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvCollections = null;
    target.srlCollections = null;
  }
}
