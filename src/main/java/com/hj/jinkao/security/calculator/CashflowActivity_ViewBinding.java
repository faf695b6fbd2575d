/*
 * Connects a CashflowActivity to its layout. Sixteen views are looked up under a source view and
 * stored in fields of the activity. Ten of them get click listeners that all call the activity's
 * single onClick with the clicked view. Those ten are also held here so that unbind can remove
 * their listeners after it has nulled the activity's fields. One of the clickable views is the
 * LinearLayout bound as activityCashflow, so a tap inside it that no child consumes also reaches
 * onClick.
 */
package com.hj.jinkao.security.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

/**
 * target stays set from construction until the first unbind, and a null value marks the binding as
 * released.
 */
public class CashflowActivity_ViewBinding implements Unbinder {
  private CashflowActivity target;

  /**
   * Only the ten views that take clicks get a field here. Views that are only stored, such as
   * mybarTvTitle or rvParmars, need nothing from unbind beyond nulling the activity's field.
   */
  private View view2131690505;

  private View view2131690513;

  private View view2131690636;

  private View view2131690637;

  private View view2131690639;

  private View view2131690641;

  private View view2131690590;

  private View view2131690591;

  private View view2131690586;

  private View view2131690634;

  @UiThread
  public CashflowActivity_ViewBinding(CashflowActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup must succeed. If one throws partway through, the fields and listeners bound
   * before it stay in place on the activity.
   */
  @UiThread
  public CashflowActivity_ViewBinding(final CashflowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // mybarTvMenu is a TextView that is both stored and clickable. mybarTvTitle, just above it, is
    // only stored.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131690513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvParmars is bound as a field only. Nothing here sets an adapter or a layout manager on it.
    target.rvParmars = Utils.findRequiredViewAsType(source, R.id.rv_parmars, "field 'rvParmars'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131690636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvI takes clicks, while tvIrr and tvNpv, bound right after, have no listener. So the
    // activity's onClick never receives those two.
    view = Utils.findRequiredView(source, R.id.tv_i, "field 'tvI' and method 'onClick'");
    target.tvI = Utils.castView(view, R.id.tv_i, "field 'tvI'", TextView.class);
    view2131690637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIrr = Utils.findRequiredViewAsType(source, R.id.tv_irr, "field 'tvIrr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guess, "field 'tvGuess' and method 'onClick'");
    target.tvGuess = Utils.castView(view, R.id.tv_guess, "field 'tvGuess'", TextView.class);
    view2131690639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNpv = Utils.findRequiredViewAsType(source, R.id.tv_npv, "field 'tvNpv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_equal, "field 'ivEqual' and method 'onClick'");
    target.ivEqual = Utils.castView(view, R.id.iv_equal, "field 'ivEqual'", ImageView.class);
    view2131690641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivPointPlus and ivPointReduce are cast to TextView. The layout must therefore declare a
    // TextView or a subclass for these ids, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    view2131690590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    view2131690591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnReplay follows the same pattern as the other buttons: it is stored, kept for unbind, and
    // routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    view2131690586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // activityCashflow is a LinearLayout that also takes clicks. Its listener fires for taps that
    // land on the layout itself and not on a child that handles the click.
    view = Utils.findRequiredView(source, R.id.activity_cashflow, "field 'activityCashflow' and method 'onClick'");
    target.activityCashflow = Utils.castView(view, R.id.activity_cashflow, "field 'activityCashflow'", LinearLayout.class);
    view2131690634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llOther and ivYdt are the last two views, stored without listeners, so unbind only nulls
    // their activity fields.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared before any other work, so a second call fails at
    // once at the check below.
    CashflowActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity fields are reset, including views with no listener. The activity must
    // not touch them after unbind.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.rvParmars = null;
    target.btnAdd = null;
    target.tvI = null;
    target.tvIrr = null;
    target.tvGuess = null;
    target.tvNpv = null;
    target.ivEqual = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.activityCashflow = null;
    target.llOther = null;
    target.ivYdt = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
    view2131690636.setOnClickListener(null);
    view2131690636 = null;
    view2131690637.setOnClickListener(null);
    view2131690637 = null;
    view2131690639.setOnClickListener(null);
    view2131690639 = null;
    view2131690641.setOnClickListener(null);
    view2131690641 = null;
    view2131690590.setOnClickListener(null);
    view2131690590 = null;
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
    view2131690586.setOnClickListener(null);
    view2131690586 = null;
    view2131690634.setOnClickListener(null);
    view2131690634 = null;
  }
}
