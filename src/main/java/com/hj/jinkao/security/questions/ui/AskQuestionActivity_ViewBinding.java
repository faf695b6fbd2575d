/*
 * Wires AskQuestionActivity's views. The constructor looks up each required view by id in the
 * source view and stores it in the activity's field. It also attaches debounced click listeners to
 * the back icon and the menu text, and both forward to target.onClick. unbind reverses this: it
 * nulls every field and detaches the two listeners. The two view fields exist so that unbind can
 * reach those views.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a second unbind is detected.
   */
  private AskQuestionActivity target;

  /**
   * Back icon view, kept so unbind can remove its click listener.
   */
  private View view2131690505;

  /**
   * Menu text view, kept for the same reason as the back icon.
   */
  private View view2131690513;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; its message names both the field and the
    // onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick tells back from menu by its id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131690513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAskContent = Utils.findRequiredViewAsType(source, R.id.edt_ask_content, "field 'edtAskContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.activityAskQuestion = Utils.findRequiredViewAsType(source, R.id.activity_ask_question, "field 'activityAskQuestion'", LinearLayout.class);
    target.tvMyAskquestion = Utils.findRequiredViewAsType(source, R.id.tv_my_askquestion, "field 'tvMyAskquestion'", TextView.class);
    target.rvMyAsk = Utils.findRequiredViewAsType(source, R.id.rv_my_ask, "field 'rvMyAsk'", RecyclerView.class);
    target.rvGreatAsk = Utils.findRequiredViewAsType(source, R.id.rv_great_ask, "field 'rvGreatAsk'", RecyclerView.class);
    target.tvMyGreatQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_great_question, "field 'tvMyGreatQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is set to
    // null.
    AskQuestionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to the views after unbinding.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.edtAskContent = null;
    target.tvLength = null;
    target.activityAskQuestion = null;
    target.tvMyAskquestion = null;
    target.rvMyAsk = null;
    target.rvGreatAsk = null;
    target.tvMyGreatQuestion = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
  }
}
