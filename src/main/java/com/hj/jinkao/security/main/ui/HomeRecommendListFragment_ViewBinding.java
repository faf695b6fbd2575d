/*
 * Finds rv_recommend_list in the root view passed to the constructor and assigns it to the
 * fragment. unbind clears that field and the stored target, and a second unbind throws.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class HomeRecommendListFragment_ViewBinding implements Unbinder {
  private HomeRecommendListFragment target;

  @UiThread
  public HomeRecommendListFragment_ViewBinding(HomeRecommendListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendList = null;
  }
}
