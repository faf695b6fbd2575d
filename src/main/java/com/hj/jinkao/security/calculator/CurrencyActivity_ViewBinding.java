/*
 * Connects a CurrencyActivity's view fields to the views under a given source view and routes
 * clicks from most of them into the activity's one onClick method. The constructor resolves each
 * id, checks the view's class and stores it on the activity. For clickable views it also keeps the
 * view in a private field and attaches a debounced listener. unbind undoes this by clearing the
 * activity fields and then removing each listener through the kept views. The binding must be
 * built once and unbound once, since a second unbind throws.
 */
package com.hj.jinkao.security.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Implements butterknife's Unbinder, so whoever holds it releases these bindings only through
 * unbind.
 */
public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. The listeners never read this field; they
   * capture the constructor's final parameter, so nulling it alone would not stop clicks from
   * reaching the activity.
   */
  private CurrencyActivity target;

  /**
   * Each view that gets a listener is also kept in a field like this one. unbind needs these to
   * detach the listener, because the activity's own fields are nulled first. The names are used as
   * they stand.
   */
  private View view2131690505;

  private View view2131690513;

  private View view2131690755;

  private View view2131690756;

  private View view2131690757;

  private View view2131690758;

  private View view2131690759;

  private View view2131690760;

  private View view2131690761;

  private View view2131690762;

  private View view2131690763;

  private View view2131690764;

  private View view2131690765;

  private View view2131690766;

  private View view2131690768;

  private View view2131690769;

  private View view2131690754;

  private View view2131690773;

  private View view2131690775;

  private View view2131690586;

  private View view2131690587;

  private View view2131690590;

  private View view2131690591;

  /**
   * Any exception from a missing or mistyped view in the two-argument constructor surfaces here,
   * and in that case no binding is returned.
   */
  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one after another, and each either succeeds or throws. If a later id is absent,
   * the fields and listeners already set stay in place, but the caller gets no Unbinder to undo
   * them.
   */
  @UiThread
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps. findRequiredView throws when the id is absent, quoting both
    // the field and onClick so the error shows which binding failed. castView then checks the
    // class, here ImageView.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be released on the main thread, and otherwise calls doClick. Every listener
    // in this class passes the clicked view to target.onClick, so that method must tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // mybarTvMenu forwards clicks, whereas mybarTvTitle just before it is looked up without a
    // listener.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131690513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the text fields and their equal icons forward to onClick pair by pair. The order
    // of lookups only decides which missing id is reported first, because no step reads the result
    // of another.
    view = Utils.findRequiredView(source, R.id.tv_currency_n, "field 'tvCurrencyN' and method 'onClick'");
    target.tvCurrencyN = Utils.castView(view, R.id.tv_currency_n, "field 'tvCurrencyN'", TextView.class);
    view2131690755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_n_equal, "field 'ivCurrencyNEqual' and method 'onClick'");
    target.ivCurrencyNEqual = Utils.castView(view, R.id.iv_currency_n_equal, "field 'ivCurrencyNEqual'", ImageView.class);
    view2131690756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_iy, "field 'tvCurrencyIy' and method 'onClick'");
    target.tvCurrencyIy = Utils.castView(view, R.id.tv_currency_iy, "field 'tvCurrencyIy'", TextView.class);
    view2131690757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_iy_equal, "field 'ivCurrencyIyEqual' and method 'onClick'");
    target.ivCurrencyIyEqual = Utils.castView(view, R.id.iv_currency_iy_equal, "field 'ivCurrencyIyEqual'", ImageView.class);
    view2131690758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_pv, "field 'tvCurrencyPv' and method 'onClick'");
    target.tvCurrencyPv = Utils.castView(view, R.id.tv_currency_pv, "field 'tvCurrencyPv'", TextView.class);
    view2131690759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_pv_equal, "field 'ivCurrencyPvEqual' and method 'onClick'");
    target.ivCurrencyPvEqual = Utils.castView(view, R.id.iv_currency_pv_equal, "field 'ivCurrencyPvEqual'", ImageView.class);
    view2131690760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_pmt, "field 'tvCurrencyPmt' and method 'onClick'");
    target.tvCurrencyPmt = Utils.castView(view, R.id.tv_currency_pmt, "field 'tvCurrencyPmt'", TextView.class);
    view2131690761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_pmt_equal, "field 'ivCurrencyPmtEqual' and method 'onClick'");
    target.ivCurrencyPmtEqual = Utils.castView(view, R.id.iv_currency_pmt_equal, "field 'ivCurrencyPmtEqual'", ImageView.class);
    view2131690762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_fv, "field 'tvCurrencyFv' and method 'onClick'");
    target.tvCurrencyFv = Utils.castView(view, R.id.tv_currency_fv, "field 'tvCurrencyFv'", TextView.class);
    view2131690763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_fv_equal, "field 'ivCurrencyFvEqual' and method 'onClick'");
    target.ivCurrencyFvEqual = Utils.castView(view, R.id.iv_currency_fv_equal, "field 'ivCurrencyFvEqual'", ImageView.class);
    view2131690764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view2131690765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_py, "field 'tvCurrencyPy' and method 'onClick'");
    target.tvCurrencyPy = Utils.castView(view, R.id.tv_currency_py, "field 'tvCurrencyPy'", TextView.class);
    view2131690766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the earlier equal icons, this one is only looked up. It gets no listener and no kept
    // view, so taps on it do not reach onClick through this binding.
    target.ivCurrencyPyEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_py_equal, "field 'ivCurrencyPyEqual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_cy, "field 'tvCurrencyCy' and method 'onClick'");
    target.tvCurrencyCy = Utils.castView(view, R.id.tv_currency_cy, "field 'tvCurrencyCy'", TextView.class);
    view2131690768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_g, "field 'tvCurrencyG' and method 'onClick'");
    target.tvCurrencyG = Utils.castView(view, R.id.tv_currency_g, "field 'tvCurrencyG'", TextView.class);
    view2131690769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The G and Cy equal icons and llOther are bound the same display-only way, so unbind only
    // nulls them and has no listener to remove.
    target.ivCurrencyGEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_g_equal, "field 'ivCurrencyGEqual'", ImageView.class);
    target.ivCurrencyCyEqual = Utils.findRequiredViewAsType(source, R.id.iv_currency_cy_equal, "field 'ivCurrencyCyEqual'", ImageView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // This LinearLayout also forwards its clicks, so taps on it that no clickable child handles
    // end up in onClick as well.
    view = Utils.findRequiredView(source, R.id.activity_currency, "field 'activityCurrency' and method 'onClick'");
    target.activityCurrency = Utils.castView(view, R.id.activity_currency, "field 'activityCurrency'", LinearLayout.class);
    view2131690754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivStart has no listener of its own; clicks here are taken by llStart just below. ivEnd and
    // llEnd repeat that split.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onClick'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    view2131690773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onClick'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    view2131690775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks for Button, so the element with this id must be a Button or a subclass, or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    view2131690586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivYdt is display-only, while llContent right after it forwards clicks.
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view2131690587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView requires a TextView here despite the iv prefix, so the layout element with this id
    // must be a TextView or a subclass, or binding throws.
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
  }

  /**
   * Must only follow a constructor that finished, because each kept view field is dereferenced
   * below without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so the guard rejects every
    // later call.
    CurrencyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor set, including the display-only ones, so the
    // activity stops holding these views.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.tvCurrencyN = null;
    target.ivCurrencyNEqual = null;
    target.tvCurrencyIy = null;
    target.ivCurrencyIyEqual = null;
    target.tvCurrencyPv = null;
    target.ivCurrencyPvEqual = null;
    target.tvCurrencyPmt = null;
    target.ivCurrencyPmtEqual = null;
    target.tvCurrencyFv = null;
    target.ivCurrencyFvEqual = null;
    target.ivDown = null;
    target.tvCurrencyPy = null;
    target.ivCurrencyPyEqual = null;
    target.tvCurrencyCy = null;
    target.tvCurrencyG = null;
    target.ivCurrencyGEqual = null;
    target.ivCurrencyCyEqual = null;
    target.llOther = null;
    target.activityCurrency = null;
    target.ivStart = null;
    target.llStart = null;
    target.ivEnd = null;
    target.llEnd = null;
    target.btnReplay = null;
    target.ivYdt = null;
    target.llContent = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    // The kept reference is dropped right after its listener, so this binding holds no view once
    // unbind returns.
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
    view2131690755.setOnClickListener(null);
    view2131690755 = null;
    view2131690756.setOnClickListener(null);
    view2131690756 = null;
    view2131690757.setOnClickListener(null);
    view2131690757 = null;
    view2131690758.setOnClickListener(null);
    view2131690758 = null;
    view2131690759.setOnClickListener(null);
    view2131690759 = null;
    view2131690760.setOnClickListener(null);
    view2131690760 = null;
    view2131690761.setOnClickListener(null);
    view2131690761 = null;
    view2131690762.setOnClickListener(null);
    view2131690762 = null;
    view2131690763.setOnClickListener(null);
    view2131690763 = null;
    view2131690764.setOnClickListener(null);
    view2131690764 = null;
    view2131690765.setOnClickListener(null);
    view2131690765 = null;
    view2131690766.setOnClickListener(null);
    view2131690766 = null;
    view2131690768.setOnClickListener(null);
    view2131690768 = null;
    view2131690769.setOnClickListener(null);
    view2131690769 = null;
    // Removing listeners needs the kept views, because the activity fields that pointed at them
    // were nulled above.
    view2131690754.setOnClickListener(null);
    view2131690754 = null;
    view2131690773.setOnClickListener(null);
    view2131690773 = null;
    view2131690775.setOnClickListener(null);
    view2131690775 = null;
    view2131690586.setOnClickListener(null);
    view2131690586 = null;
    view2131690587.setOnClickListener(null);
    view2131690587 = null;
    view2131690590.setOnClickListener(null);
    view2131690590 = null;
    // After the last pair the binding is empty for good. Nothing can bind it again, so a new
    // layout needs a new instance.
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
  }
}
