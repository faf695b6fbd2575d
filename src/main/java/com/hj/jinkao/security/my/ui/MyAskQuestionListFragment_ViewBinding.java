/*
 * Connects MyAskQuestionListFragment to its RecyclerView and SwipeRefreshLayout by looking them up
 * by ID in the fragment's inflated view. Each lookup is required and fails if the view is missing
 * or has the wrong type. unbind clears both fields and the stored target, so calling it a second
 * time throws IllegalStateException.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class MyAskQuestionListFragment_ViewBinding implements Unbinder {
  private MyAskQuestionListFragment target;

  @UiThread
  public MyAskQuestionListFragment_ViewBinding(MyAskQuestionListFragment target, View source) {
    this.target = target;

    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    target.srlMyAskQuestion = Utils.findRequiredViewAsType(source, R.id.srl_my_ask_question, "field 'srlMyAskQuestion'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskQuestionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAskQuesiton = null;
    target.srlMyAskQuestion = null;
  }
}
