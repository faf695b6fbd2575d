/*
 * Binds the fragment's video list to its field by layout id under a given root view, and nulls
 * that field on unbind. There is only the root-view constructor, so the caller must pass the
 * fragment's inflated view. A second unbind throws.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class CfaDownVideoListFragment_ViewBinding implements Unbinder {
  private CfaDownVideoListFragment target;

  @UiThread
  public CfaDownVideoListFragment_ViewBinding(CfaDownVideoListFragment target, View source) {
    this.target = target;

    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CfaDownVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
  }
}
