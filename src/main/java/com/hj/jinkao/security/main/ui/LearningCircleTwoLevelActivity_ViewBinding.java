/*
 * Binds the second-level learning-circle activity's views and sends clicks on back, close and send
 * to the target's Onclick. The constructor resolves every id under one root view, casts each view
 * to its field's type, and stores it on the target. The clickable views are also held here for
 * unbinding. unbind nulls all bound fields, then removes the three listeners, and throws if it is
 * called again.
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

public class LearningCircleTwoLevelActivity_ViewBinding implements Unbinder {
  private LearningCircleTwoLevelActivity target;

  /**
   * This and the next field, with ivSendView, keep the clickable views so their listeners can be
   * detached in unbind.
   */
  private View mybarIvBackView;

  private View mybarIvCloseView;

  private View ivSendView;

  @UiThread
  public LearningCircleTwoLevelActivity_ViewBinding(LearningCircleTwoLevelActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningCircleTwoLevelActivity_ViewBinding(final LearningCircleTwoLevelActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so a missing or mistyped id stops binding at that point with an
    // exception that names the field.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'Onclick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_close, "field 'mybarIvClose' and method 'Onclick'");
    target.mybarIvClose = Utils.castView(view, R.id.mybar_iv_close, "field 'mybarIvClose'", ImageView.class);
    mybarIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The emotion and keyboard icons are bound without listeners, so their taps are not routed
    // through this class.
    target.ivChatEmotion = Utils.findRequiredViewAsType(source, R.id.iv_chat_emotion, "field 'ivChatEmotion'", ImageView.class);
    target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    target.edtReplay = Utils.findRequiredViewAsType(source, R.id.edt_replay, "field 'edtReplay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'Onclick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    // All three listeners debounce and call the shared Onclick, so a fast second tap on any of
    // them is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.llChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'llChatInput'", LinearLayout.class);
    // Both root ids are required, so the layout must contain activity_learning_circle as well as
    // activity_learning_circle_two_level.
    target.activityLearningCircle = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle, "field 'activityLearningCircle'", RelativeLayout.class);
    target.activityLearningCircleTwoLevel = Utils.findRequiredViewAsType(source, R.id.activity_learning_circle_two_level, "field 'activityLearningCircleTwoLevel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningCircleTwoLevelActivity target = this.target;
    // Guards against double unbinding. The binding's target is cleared before the fields so a
    // repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarIvClose = null;
    target.mybarTvTitle = null;
    target.mybar = null;
    target.myProgressBar = null;
    target.webView = null;
    target.ivChatEmotion = null;
    target.ivKeyboard = null;
    target.edtReplay = null;
    target.ivSend = null;
    target.llChatInput = null;
    target.activityLearningCircle = null;
    target.activityLearningCircleTwoLevel = null;

    // Detaching listeners last ensures no click can reach a target whose fields are already null.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarIvCloseView.setOnClickListener(null);
    mybarIvCloseView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
  }
}
