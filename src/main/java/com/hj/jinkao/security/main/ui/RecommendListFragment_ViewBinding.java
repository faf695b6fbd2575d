/*
 * Finds the recommendation list, the "more" label and the refresh layout under the fragment's view
 * and assigns them to RecommendListFragment's fields. unbind nulls those fields, and calling it
 * again throws. No click handlers are attached here.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class RecommendListFragment_ViewBinding implements Unbinder {
  private RecommendListFragment target;

  /**
   * source is the fragment's inflated view; each lookup fails if the id is missing or the view is
   * not the expected type.
   */
  @UiThread
  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.tvMoreRecommend = Utils.findRequiredViewAsType(source, R.id.tv_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    target.srlRecommendList = Utils.findRequiredViewAsType(source, R.id.srl_recommend_list, "field 'srlRecommendList'", SwipeRefreshLayout.class);
  }

  /**
   * Clearing target first makes a repeated unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendList = null;
    target.tvMoreRecommend = null;
    target.srlRecommendList = null;
  }
}
