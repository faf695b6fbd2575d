/*
 * Connects CfaAskQuestionDetailActivity to its layout. The constructor looks up the title bar, the
 * list and the ask-again button by id, stores them in the activity's fields and sends button
 * clicks to the activity's onClick. unbind undoes all of this.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CfaAskQuestionDetailActivity_ViewBinding implements Unbinder {
  private CfaAskQuestionDetailActivity target;

  private View btnAskAginView;

  @UiThread
  public CfaAskQuestionDetailActivity_ViewBinding(CfaAskQuestionDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaAskQuestionDetailActivity_ViewBinding(final CfaAskQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rvAskQuesiton = Utils.findRequiredViewAsType(source, R.id.rv_ask_quesiton, "field 'rvAskQuesiton'", RecyclerView.class);
    // Kept as a plain View so that unbind can later detach its listener.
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
    CfaAskQuestionDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.rvAskQuesiton = null;
    target.btnAskAgin = null;

    btnAskAginView.setOnClickListener(null);
    btnAskAginView = null;
  }
}
