/*
 * Connects MyCfaAskQuestionActivity to its layout. It looks up the two labels, the pager and the
 * title bar by id and stores them in the activity's fields, and it routes clicks on both labels to
 * the activity's onClick. unbind undoes all of this and can run only once.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class MyCfaAskQuestionActivity_ViewBinding implements Unbinder {
  private MyCfaAskQuestionActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners later.
   */
  private View tvAskWithAnswerView;
  private View tvAskWithoutAnswerView;

  @UiThread
  public MyCfaAskQuestionActivity_ViewBinding(MyCfaAskQuestionActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched for
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCfaAskQuestionActivity_ViewBinding(final MyCfaAskQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer' and method 'onClick'");
    target.tvAskWithAnswer = Utils.castView(view, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer'", TextView.class);
    tvAskWithAnswerView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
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
    target.vpAskQuestion = Utils.findRequiredViewAsType(source, R.id.vp_ask_question, "field 'vpAskQuestion'", ViewPager.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCfaAskQuestionActivity target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAskWithAnswer = null;
    target.tvAskWithoutAnswer = null;
    target.vpAskQuestion = null;
    target.mybar = null;

    // Removing the listeners drops the listeners' captured reference to the activity.
    tvAskWithAnswerView.setOnClickListener(null);
    tvAskWithAnswerView = null;
    tvAskWithoutAnswerView.setOnClickListener(null);
    tvAskWithoutAnswerView = null;
  }
}
