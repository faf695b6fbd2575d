/*
 * Connects the MyAskQuestion activity to its five views by ID, searching the activity window's
 * decor view unless another root is given. The back arrow and the two tab labels also get click
 * listeners that forward to target.onClick. Those three views are kept in fields so that unbind
 * can remove their listeners. unbind sets every bound field to null and throws if the bindings
 * were already cleared.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class MyAskQuestion_ViewBinding implements Unbinder {
  private MyAskQuestion target;

  private View mybarIvBackView;

  private View tvAskWithAnswerView;

  private View tvAskWithoutAnswerView;

  @UiThread
  public MyAskQuestion_ViewBinding(MyAskQuestion target) {
    // The one-argument form searches the whole activity window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAskQuestion_ViewBinding(final MyAskQuestion target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // A DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // passes the clicked view on to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.vpAskQuestion = Utils.findRequiredViewAsType(source, R.id.vp_ask_question, "field 'vpAskQuestion'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer' and method 'onClick'");
    target.tvAskWithAnswer = Utils.castView(view, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer'", TextView.class);
    tvAskWithAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_without_answer, "field 'tvAskWithoutAnswer' and method 'onClick'");
    target.tvAskWithoutAnswer = Utils.castView(view, R.id.tv_ask_without_answer, "field 'tvAskWithoutAnswer'", TextView.class);
    tvAskWithoutAnswerView = view;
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
    MyAskQuestion target = this.target;
    // A second unbind finds target already null and throws, so the clearing below runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.vpAskQuestion = null;
    target.tvAskWithAnswer = null;
    target.tvAskWithoutAnswer = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // forwarding listeners.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    tvAskWithAnswerView.setOnClickListener(null);
    tvAskWithAnswerView = null;
    tvAskWithoutAnswerView.setOnClickListener(null);
    tvAskWithoutAnswerView = null;
  }
}
