/*
 * Connects a CalculatorMainActivity to its layout. The constructor looks up ten views under a
 * source view and stores each one in a field of the activity. Clicks on nine of them all go to the
 * activity's single onClick, which gets the clicked view and must tell them apart by its id. Those
 * nine views are also kept in this object's own fields so that unbind can remove their listeners
 * later. Binding runs on the UI thread after the layout exists, and unbind undoes every assignment
 * but may run only once.
 */
package com.hj.jinkao.security.calculator;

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

/**
 * Holds the activity in target until unbind runs. A null target means the bindings are already
 * cleared.
 */
public class CalculatorMainActivity_ViewBinding implements Unbinder {
  private CalculatorMainActivity target;

  /**
   * These fields keep each clickable view so that unbind can still reach it after it has nulled
   * the matching fields on the activity.
   */
  private View view2131690505;

  private View view2131690626;

  private View view2131690627;

  private View view2131690628;

  private View view2131690629;

  private View view2131690630;

  private View view2131690631;

  private View view2131690632;

  private View view2131690633;

  @UiThread
  public CalculatorMainActivity_ViewBinding(CalculatorMainActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all ten ids. If one is missing, findRequiredView throws
   * with a message that names the field, so a layout edit that drops an id fails at bind time and
   * not at the first click.
   */
  @UiThread
  public CalculatorMainActivity_ViewBinding(final CalculatorMainActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onClick because this view is stored and also
    // clickable. castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // DebouncingOnClickListener ignores a rapid second click, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the clicked view through unchanged. The activity's one handler
        // therefore sees which row or the back icon was tapped only through that view.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // Each row below follows the same four steps: look up the view, cast it to LinearLayout, keep
    // it for unbind, and attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_bond, "field 'llBond' and method 'onClick'");
    target.llBond = Utils.castView(view, R.id.ll_bond, "field 'llBond'", LinearLayout.class);
    view2131690626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view2131690627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'llCurrency' and method 'onClick'");
    target.llCurrency = Utils.castView(view, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    view2131690628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculator, "field 'llCalculator' and method 'onClick'");
    target.llCalculator = Utils.castView(view, R.id.ll_calculator, "field 'llCalculator'", LinearLayout.class);
    view2131690629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housing_loan, "field 'llHousingLoan' and method 'onClick'");
    target.llHousingLoan = Utils.castView(view, R.id.ll_housing_loan, "field 'llHousingLoan'", LinearLayout.class);
    view2131690630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_flow, "field 'llCashFlow' and method 'onClick'");
    target.llCashFlow = Utils.castView(view, R.id.ll_cash_flow, "field 'llCashFlow'", LinearLayout.class);
    view2131690631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest_rate, "field 'llInterestRate' and method 'onClick'");
    target.llInterestRate = Utils.castView(view, R.id.ll_interest_rate, "field 'llInterestRate'", LinearLayout.class);
    view2131690632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics' and method 'onClick'");
    target.llStatistics = Utils.castView(view, R.id.ll_statistics, "field 'llStatistics'", LinearLayout.class);
    view2131690633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind also call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and then cleared first, so the binding counts as released before
    // the activity's fields are reset.
    CalculatorMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even if the activity outlives its layout. After
    // unbind, any use of these fields by the activity hits null.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.llBond = null;
    target.llDate = null;
    target.llCurrency = null;
    target.llCalculator = null;
    target.llHousingLoan = null;
    target.llCashFlow = null;
    target.llInterestRate = null;
    target.llStatistics = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690626.setOnClickListener(null);
    view2131690626 = null;
    view2131690627.setOnClickListener(null);
    view2131690627 = null;
    view2131690628.setOnClickListener(null);
    view2131690628 = null;
    view2131690629.setOnClickListener(null);
    view2131690629 = null;
    view2131690630.setOnClickListener(null);
    view2131690630 = null;
    view2131690631.setOnClickListener(null);
    view2131690631 = null;
    view2131690632.setOnClickListener(null);
    view2131690632 = null;
    view2131690633.setOnClickListener(null);
    view2131690633 = null;
  }
}
