/*
 * Wires CollectionExamListActivity's four views by id, taken from the window's decor view or from
 * a given source view. It routes the back icon's debounced clicks to target.onClick. unbind clears
 * the four fields and the back icon's listener. It throws if called a second time, because target
 * is set to null on the first call.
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

public class CollectionExamListActivity_ViewBinding implements Unbinder {
  private CollectionExamListActivity target;

  /**
   * Back icon view, kept only so unbind can detach its listener.
   */
  private View view2131690505;

  @UiThread
  public CollectionExamListActivity_ViewBinding(CollectionExamListActivity target) {
    // Looks up views in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionExamListActivity_ViewBinding(final CollectionExamListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the onClick method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvCollectionExam = Utils.findRequiredViewAsType(source, R.id.rv_collection_exam, "field 'rvCollectionExam'", RecyclerView.class);
    target.srlCollectionExam = Utils.findRequiredViewAsType(source, R.id.srl_collection_exam, "field 'srlCollectionExam'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    CollectionExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvCollectionExam = null;
    target.srlCollectionExam = null;

    // The debounced listener refers to the target, so it is removed here.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
  }
}
