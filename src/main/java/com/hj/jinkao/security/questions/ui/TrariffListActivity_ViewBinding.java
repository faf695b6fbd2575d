/*
 * Butter Knife binding for TrariffListActivity: the constructors look up the back button, title
 * and RecyclerView under a root view and assign them to the activity's fields, and unbind sets
 * them back to null. unbind works only once; a second call throws IllegalStateException.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class TrariffListActivity_ViewBinding implements Unbinder {
  private TrariffListActivity target;

  @UiThread
  public TrariffListActivity_ViewBinding(TrariffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrariffListActivity_ViewBinding(TrariffListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has another type.
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvTrariff = Utils.findRequiredViewAsType(source, R.id.rv_trariff, "field 'rvTrariff'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrariffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so later calls see the bindings as gone.
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvTrariff = null;
  }
}
