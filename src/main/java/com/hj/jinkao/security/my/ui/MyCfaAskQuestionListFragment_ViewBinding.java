/*
 * Connects MyCfaAskQuestionListFragment to its inflated view by finding the list and the refresh
 * layout by id and storing them in the fragment's fields. unbind clears both fields and throws if
 * it is called a second time.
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

public class MyCfaAskQuestionListFragment_ViewBinding implements Unbinder {
  private MyCfaAskQuestionListFragment target;

  @UiThread
  public MyCfaAskQuestionListFragment_ViewBinding(MyCfaAskQuestionListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view found is not of the given
    // class.
    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    target.srlMyAskQuestion = Utils.findRequiredViewAsType(source, R.id.srl_my_ask_question, "field 'srlMyAskQuestion'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCfaAskQuestionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAskQuesiton = null;
    target.srlMyAskQuestion = null;
  }
}
