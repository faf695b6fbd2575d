/*
 * Connects AskQuestionDetailActivity's annotated fields and its onClick method to views in the
 * activity's layout, and undoes that link in unbind. The constructor looks up four views by id and
 * casts them into the target's fields. It routes clicks on the back icon and the ask-again button
 * to target.onClick. unbind nulls those fields and detaches both listeners. The two clickable
 * views are kept in this object's own fields because unbind still needs them after the target's
 * references are cleared.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class AskQuestionDetailActivity_ViewBinding implements Unbinder {
  private AskQuestionDetailActivity target;

  private View mybarIvBackView;
  private View btnAskAginView;

  @UiThread
  public AskQuestionDetailActivity_ViewBinding(AskQuestionDetailActivity target) {
    // With only the activity given, lookups run against its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionDetailActivity_ViewBinding(final AskQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ask_agin, "field 'btnAskAgin' and method 'onClick'");
    target.btnAskAgin = Utils.castView(view, R.id.btn_ask_agin, "field 'btnAskAgin'", Button.class);
    btnAskAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionDetailActivity target = this.target;
    // A second unbind call is rejected. Clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvAskQuesiton = null;
    target.btnAskAgin = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    btnAskAginView.setOnClickListener(null);
    btnAskAginView = null;
  }
}
