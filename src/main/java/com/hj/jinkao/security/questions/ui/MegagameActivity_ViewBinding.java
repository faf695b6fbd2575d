/*
 * Connects a MegagameActivity's layout to its fields and forwards clicks on the back image to the
 * activity's onClick. The back image, the title text and an empty-state linear layout are looked
 * up under a root view and stored in the activity. unbind reverses all of this and may run only
 * once per binding.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class MegagameActivity_ViewBinding implements Unbinder {
  private MegagameActivity target;

  /**
   * Kept only so that unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View viewMybarIvBack;

  @UiThread
  public MegagameActivity_ViewBinding(MegagameActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MegagameActivity_ViewBinding(final MegagameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.llEmp = Utils.findRequiredViewAsType(source, R.id.ll_emp, "field 'llEmp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MegagameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.llEmp = null;

    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
  }
}
