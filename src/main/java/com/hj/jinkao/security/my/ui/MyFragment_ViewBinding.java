/*
 * Looks up the views of a MyFragment layout inside a given root view, stores them in the
 * fragment's fields, and routes clicks on eleven of them to the fragment's single OnClick method.
 * unbind later reverses both steps. The constructor must run on the UI thread once the fragment's
 * view exists, because every lookup is required and fails if an id is absent. The fragment and
 * each clickable view are held here between the two calls so unbind can clear the fragment's
 * fields and detach every listener. unbind may run only once per instance.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener without
   * looking the view up again.
   */
  private View ivSetMenuView;
  private View ivMessageMenuView;
  private View civMyHeadView;
  private View rlMyDataView;
  private View rlShareAppView;
  private View rlConsultView;
  private View rlFeedbackView;
  private View rlAbourtAsView;
  private View rlJinkaoAppView;
  private View rlJinkaoCalculatorView;
  private View rlMyAskQuestionView;

  /**
   * Takes the root view explicitly rather than a window. For each id it either binds the field
   * only, or binds the field, remembers the view and attaches a click listener. Required lookups
   * throw IllegalStateException naming the field and method from the description string when the
   * id is missing. A layout change that drops an id therefore fails here at bind time.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so the same reference can be cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_set_menu, "field 'ivSetMenu' and method 'OnClick'");
    // castView throws if the view under this id is not an ImageView, and the description names the
    // field.
    target.ivSetMenu = Utils.castView(view, R.id.iv_set_menu, "field 'ivSetMenu'", ImageView.class);
    ivSetMenuView = view;
    // The debouncing listener drops a repeat click that arrives before clicking is re-enabled on
    // the main thread. A fast double tap is therefore handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same OnClick with the clicked view, so OnClick must tell
        // them apart by the view it receives.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_menu, "field 'ivMessageMenu' and method 'OnClick'");
    target.ivMessageMenu = Utils.castView(view, R.id.iv_message_menu, "field 'ivMessageMenu'", ImageView.class);
    ivMessageMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler use the one-step lookup and cast. They are not remembered in a
    // field of this class.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_my_head, "field 'civMyHead' and method 'OnClick'");
    target.civMyHead = Utils.castView(view, R.id.civ_my_head, "field 'civMyHead'", CircleImageView.class);
    civMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlMyHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_my_head_bg, "field 'rlMyHeadBg'", RelativeLayout.class);
    target.ivMyOrder = Utils.findRequiredViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_data, "field 'rlMyData' and method 'OnClick'");
    target.rlMyData = Utils.castView(view, R.id.rl_my_data, "field 'rlMyData'", RelativeLayout.class);
    rlMyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivShareApp = Utils.findRequiredViewAsType(source, R.id.iv_share_app, "field 'ivShareApp'", ImageView.class);
    target.tvShareApp = Utils.findRequiredViewAsType(source, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share_app, "field 'rlShareApp' and method 'OnClick'");
    target.rlShareApp = Utils.castView(view, R.id.rl_share_app, "field 'rlShareApp'", RelativeLayout.class);
    rlShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivRlConsult = Utils.findRequiredViewAsType(source, R.id.iv_rl_consult, "field 'ivRlConsult'", ImageView.class);
    target.tvRlConsult = Utils.findRequiredViewAsType(source, R.id.tv_rl_consult, "field 'tvRlConsult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_consult, "field 'rlConsult' and method 'OnClick'");
    target.rlConsult = Utils.castView(view, R.id.rl_consult, "field 'rlConsult'", RelativeLayout.class);
    rlConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'OnClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivAbourtAs = Utils.findRequiredViewAsType(source, R.id.iv_abourt_as, "field 'ivAbourtAs'", ImageView.class);
    target.tvAbourtAs = Utils.findRequiredViewAsType(source, R.id.tv_abourt_as, "field 'tvAbourtAs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_abourt_as, "field 'rlAbourtAs' and method 'OnClick'");
    target.rlAbourtAs = Utils.castView(view, R.id.rl_abourt_as, "field 'rlAbourtAs'", RelativeLayout.class);
    rlAbourtAsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jinkao_app, "field 'rlJinkaoApp' and method 'OnClick'");
    target.rlJinkaoApp = Utils.castView(view, R.id.rl_jinkao_app, "field 'rlJinkaoApp'", RelativeLayout.class);
    rlJinkaoAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jinkao_calculator, "field 'rlJinkaoCalculator' and method 'OnClick'");
    target.rlJinkaoCalculator = Utils.castView(view, R.id.rl_jinkao_calculator, "field 'rlJinkaoCalculator'", RelativeLayout.class);
    rlJinkaoCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ask_question, "field 'rlMyAskQuestion' and method 'OnClick'");
    target.rlMyAskQuestion = Utils.castView(view, R.id.rl_my_ask_question, "field 'rlMyAskQuestion'", RelativeLayout.class);
    rlMyAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field work, so the null check above catches any later call even
    // if the work below throws.
    this.target = null;

    target.ivSetMenu = null;
    target.ivMessageMenu = null;
    target.tvNickName = null;
    target.civMyHead = null;
    target.rlMyHeadBg = null;
    target.ivMyOrder = null;
    target.tvMyOrder = null;
    target.rlMyData = null;
    target.ivShareApp = null;
    target.tvShareApp = null;
    target.rlShareApp = null;
    target.ivRlConsult = null;
    target.tvRlConsult = null;
    target.rlConsult = null;
    target.ivFeedback = null;
    target.tvFeedback = null;
    target.rlFeedback = null;
    target.ivAbourtAs = null;
    target.tvAbourtAs = null;
    target.rlAbourtAs = null;
    target.rlJinkaoApp = null;
    target.rlJinkaoCalculator = null;
    target.rlMyAskQuestion = null;

    // Removing the listener breaks the link from each view back to the fragment through the
    // anonymous listener, which captured target.
    ivSetMenuView.setOnClickListener(null);
    ivSetMenuView = null;
    ivMessageMenuView.setOnClickListener(null);
    ivMessageMenuView = null;
    civMyHeadView.setOnClickListener(null);
    civMyHeadView = null;
    rlMyDataView.setOnClickListener(null);
    rlMyDataView = null;
    rlShareAppView.setOnClickListener(null);
    rlShareAppView = null;
    rlConsultView.setOnClickListener(null);
    rlConsultView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAbourtAsView.setOnClickListener(null);
    rlAbourtAsView = null;
    rlJinkaoAppView.setOnClickListener(null);
    rlJinkaoAppView = null;
    rlJinkaoCalculatorView.setOnClickListener(null);
    rlJinkaoCalculatorView = null;
    rlMyAskQuestionView.setOnClickListener(null);
    rlMyAskQuestionView = null;
  }
}
