/*
 * Binds OldExamListActivity's four annotated view fields to views found by id under a root view,
 * and routes back-button clicks to target.onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and the click
 * listener and can succeed only once.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class OldExamListActivity_ViewBinding implements Unbinder {
  private OldExamListActivity target;

  private View viewMybarIvBack;

  @UiThread
  public OldExamListActivity_ViewBinding(OldExamListActivity target) {
    // The decor view spans the whole window, so ids from the activity's content layout are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldExamListActivity_ViewBinding(final OldExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    viewMybarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvOldExam = Utils.findRequiredViewAsType(source, R.id.rv_old_exam, "field 'rvOldExam'", RecyclerView.class);
    target.srlOldExam = Utils.findRequiredViewAsType(source, R.id.srl_old_exam, "field 'srlOldExam'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldExamListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvOldExam = null;
    target.srlOldExam = null;

    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
  }
}
