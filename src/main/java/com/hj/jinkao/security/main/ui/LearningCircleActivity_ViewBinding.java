/*
 * Binds the learning-circle activity's views and routes clicks on its back, send and close icons
 * to the target's Onclick. The constructor looks up each view by id under a root view, casts it,
 * and writes it into the target's fields. The three clickable views are also kept here so their
 * listeners can be removed later. unbind nulls every bound field and detaches those listeners, and
 * it may be called only once per binding.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class LearningCircleActivity_ViewBinding implements Unbinder {
  private LearningCircleActivity target;

  /**
   * This and the next two fields are the clickable views, held so unbind can still reach them
   * after the target's fields are cleared.
   */
  private View mybarIvBackView;

  private View ivSendView;

  private View mybarIvCloseView;

  @UiThread
  public LearningCircleActivity_ViewBinding(LearningCircleActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningCircleActivity_ViewBinding(final LearningCircleActivity target, View source) {
    this.target = target;

    View view;
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // findRequiredView throws if the id is absent under source, naming the field and method in its
    // message. castView throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.edtReplay = Utils.findRequiredViewAsType(source, R.id.edt_replay, "field 'edtReplay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'Onclick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    // Send, back and close all call the same Onclick, so the passed view is the only thing that
    // tells the taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    target.activityLearningCircle = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle, "field 'activityLearningCircle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_close, "field 'mybarIvClose' and method 'Onclick'");
    target.mybarIvClose = Utils.castView(view, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    mybarIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningCircleActivity target = this.target;
    // A second unbind throws rather than clearing twice. The binding's own target reference is
    // nulled first, which keeps later calls failing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProgressBar = null;
    target.webView = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.edtReplay = null;
    target.ivSend = null;
    target.llChatInput = null;
    target.activityLearningCircle = null;
    target.mybarIvClose = null;
    target.mybarIvMenu = null;

    // Listeners are removed after the fields are nulled, so these views stop calling into the
    // target even if they outlive it.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    mybarIvCloseView.setOnClickListener(null);
    mybarIvCloseView = null;
  }
}
