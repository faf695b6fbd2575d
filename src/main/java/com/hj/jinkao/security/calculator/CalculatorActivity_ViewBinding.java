/*
 * Wires CalculatorActivity's title bar, its formula and result displays and every calculator key
 * for ButterKnife. The two-argument constructor finds each view by id under source, casts it to
 * the matching field's type on target, and, for each key, stores the view in a private field and
 * attaches a listener that forwards the click to target.onClick. btn_replay is the one clickable
 * view with no field on the activity. unbind() clears all 40 activity fields and detaches all 37
 * listeners, and throws if called twice.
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

public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null here marks the binding as already
   * released.
   */
  private CalculatorActivity target;

  /**
   * These fields each hold one view that got a listener, kept only so unbind can detach it; unbind
   * clears them all.
   */
  private View view2131690505;

  private View view2131690513;

  private View view2131690590;

  private View view2131690591;

  private View view2131690594;

  private View view2131690595;

  private View view2131690596;

  private View view2131690597;

  private View view2131690598;

  private View view2131690599;

  private View view2131690600;

  private View view2131690601;

  private View view2131690602;

  private View view2131690603;

  private View view2131690604;

  private View view2131690605;

  private View view2131690606;

  private View view2131690607;

  private View view2131690608;

  private View view2131690609;

  private View view2131690610;

  private View view2131690611;

  private View view2131690612;

  private View view2131690613;

  private View view2131690614;

  private View view2131690615;

  private View view2131690616;

  private View view2131690617;

  private View view2131690618;

  private View view2131690619;

  private View view2131690620;

  private View view2131690621;

  private View view2131690622;

  private View view2131690623;

  private View view2131690624;

  private View view2131690625;

  private View view2131690586;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run top to bottom; a missing or mistyped view throws at that point, so every field
   * after it stays unset.
   */
  @UiThread
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if mybar_iv_back is absent under source, naming the field and the
    // onClick method in its message, so a layout without it fails while binding rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // DebouncingOnClickListener lets one click through and ignores further ones until the
    // re-enable it posts to the main thread has run; the flag is shared by every such listener, so
    // two keys tapped at the same instant give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every key routes here with the tapped view; which key was pressed is known only from
        // that view.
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
    // The formula and result displays are looked up without listeners, so no view field is kept
    // for them and unbind only nulls the activity's references.
    target.tvFormula = Utils.findRequiredViewAsType(source, R.id.tv_formula, "field 'tvFormula'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // ivPointPlus and ivPointReduce are cast to TextView, so the views under these ids must be
    // TextViews or castView throws.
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
    // The function keys from here are LinearLayouts, so a tap on a key's container reaches onClick
    // unless a child inside consumes it.
    view = Utils.findRequiredView(source, R.id.ll_x_square_2, "field 'llXSquare2' and method 'onClick'");
    target.llXSquare2 = Utils.castView(view, R.id.ll_x_square_2, "field 'llXSquare2'", LinearLayout.class);
    view2131690594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each key repeats the same four steps: find the view, cast it to the field's type, store it
    // in a view field, attach the listener; a failed cast happens before the listener exists.
    view = Utils.findRequiredView(source, R.id.ll_x_root_2, "field 'llXRoot2' and method 'onClick'");
    target.llXRoot2 = Utils.castView(view, R.id.ll_x_root_2, "field 'llXRoot2'", LinearLayout.class);
    view2131690595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_x_square_y, "field 'llXSquareY' and method 'onClick'");
    target.llXSquareY = Utils.castView(view, R.id.ll_x_square_y, "field 'llXSquareY'", LinearLayout.class);
    view2131690596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_x_root_y, "field 'llXRootY' and method 'onClick'");
    target.llXRootY = Utils.castView(view, R.id.ll_x_root_y, "field 'llXRootY'", LinearLayout.class);
    view2131690597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDivided12 and tvPerCent are single TextViews and are cast as such, unlike the LinearLayout
    // keys around them.
    view = Utils.findRequiredView(source, R.id.tv_divided_12, "field 'tvDivided12' and method 'onClick'");
    target.tvDivided12 = Utils.castView(view, R.id.tv_divided_12, "field 'tvDivided12'", TextView.class);
    view2131690598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_per_cent, "field 'tvPerCent' and method 'onClick'");
    target.tvPerCent = Utils.castView(view, R.id.tv_per_cent, "field 'tvPerCent'", TextView.class);
    view2131690599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ln, "field 'llLn' and method 'onClick'");
    target.llLn = Utils.castView(view, R.id.ll_ln, "field 'llLn'", LinearLayout.class);
    view2131690600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // eSquareX is cast to LinearLayout like the other function keys, so a TextView at e_square_x
    // would fail the cast.
    view = Utils.findRequiredView(source, R.id.e_square_x, "field 'eSquareX' and method 'onClick'");
    target.eSquareX = Utils.castView(view, R.id.e_square_x, "field 'eSquareX'", LinearLayout.class);
    view2131690601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log, "field 'llLog' and method 'onClick'");
    target.llLog = Utils.castView(view, R.id.ll_log, "field 'llLog'", LinearLayout.class);
    view2131690602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reciprocal, "field 'llReciprocal' and method 'onClick'");
    target.llReciprocal = Utils.castView(view, R.id.ll_reciprocal, "field 'llReciprocal'", LinearLayout.class);
    view2131690603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMultiply12 is a TextView key with its own view field, separate from tvMultiply bound
    // further down.
    view = Utils.findRequiredView(source, R.id.tv_multiply_12, "field 'tvMultiply12' and method 'onClick'");
    target.tvMultiply12 = Utils.castView(view, R.id.tv_multiply_12, "field 'tvMultiply12'", TextView.class);
    view2131690604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bracket keys are bound like the others; onClick receives the view at tv_left_bracket or
    // tv_right_bracket.
    view = Utils.findRequiredView(source, R.id.tv_left_bracket, "field 'tvLeftBracket' and method 'onClick'");
    target.tvLeftBracket = Utils.castView(view, R.id.tv_left_bracket, "field 'tvLeftBracket'", TextView.class);
    view2131690605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_bracket, "field 'tvRightBracket' and method 'onClick'");
    target.tvRightBracket = Utils.castView(view, R.id.tv_right_bracket, "field 'tvRightBracket'", TextView.class);
    view2131690606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and the view field for tvPositiveAndNegative refer to the same view object.
    view = Utils.findRequiredView(source, R.id.tv_positive_and_negative, "field 'tvPositiveAndNegative' and method 'onClick'");
    target.tvPositiveAndNegative = Utils.castView(view, R.id.tv_positive_and_negative, "field 'tvPositiveAndNegative'", TextView.class);
    view2131690607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvClear and llBack are separate keys with separate listeners, yet both call the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131690608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131690609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Digits and operators are bound in the order 7, 8, 9, tvDivided, 4, 5, 6, tvMultiply, 1, 2,
    // 3, tvReduce, 0, tvPoint, tvEqual, tvPlus; the order matters only in that an earlier failure
    // stops later keys from being bound.
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    view2131690610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    view2131690611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onClick'");
    target.tv9 = Utils.castView(view, R.id.tv_9, "field 'tv9'", TextView.class);
    view2131690612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_divided, "field 'tvDivided' and method 'onClick'");
    target.tvDivided = Utils.castView(view, R.id.tv_divided, "field 'tvDivided'", TextView.class);
    view2131690613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view2131690614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    view2131690615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    view2131690616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiply, "field 'tvMultiply' and method 'onClick'");
    target.tvMultiply = Utils.castView(view, R.id.tv_multiply, "field 'tvMultiply'", TextView.class);
    view2131690617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131690618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131690619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131690620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    view2131690621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onClick'");
    target.tv0 = Utils.castView(view, R.id.tv_0, "field 'tv0'", TextView.class);
    view2131690622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPoint is a separate key from ivPointPlus and ivPointReduce near the top; each has its own
    // id and listener.
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view2131690623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvEqual shares the single handler with the digit keys, so any difference in what it does
    // lies in onClick.
    view = Utils.findRequiredView(source, R.id.tv_equal, "field 'tvEqual' and method 'onClick'");
    target.tvEqual = Utils.castView(view, R.id.tv_equal, "field 'tvEqual'", TextView.class);
    view2131690624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPlus is the last keypad binding; after it only ivYdt and btn_replay remain.
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onClick'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    view2131690625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivYdt is looked up for display only and gets no listener.
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    // This description names only the method, since the activity has no field for btn_replay.
    view = Utils.findRequiredView(source, R.id.btn_replay, "method 'onClick'");
    // This view field is the only reference kept to btn_replay; without it unbind could not detach
    // its listener.
    view2131690586 = view;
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
    // The local copy lets this.target be cleared before the activity's fields are nulled.
    CalculatorActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null all 40 fields this binding set on the activity, whether or not they had a listener.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    // tvFormula and tvResult are cleared here like the key fields even though they never had
    // listeners.
    target.tvFormula = null;
    target.tvResult = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.llXSquare2 = null;
    target.llXRoot2 = null;
    target.llXSquareY = null;
    target.llXRootY = null;
    target.tvDivided12 = null;
    target.tvPerCent = null;
    target.llLn = null;
    target.eSquareX = null;
    target.llLog = null;
    target.llReciprocal = null;
    target.tvMultiply12 = null;
    target.tvLeftBracket = null;
    target.tvRightBracket = null;
    target.tvPositiveAndNegative = null;
    target.tvClear = null;
    target.llBack = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvDivided = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tvMultiply = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvReduce = null;
    target.tv0 = null;
    target.tvPoint = null;
    target.tvEqual = null;
    target.tvPlus = null;
    // ivYdt is the last activity field; btn_replay needs no line here because it never had one.
    target.ivYdt = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    // Detach and forget each of the 37 listeners; these view fields are the only path to them once
    // the activity's fields are null.
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
    view2131690590.setOnClickListener(null);
    view2131690590 = null;
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
    view2131690594.setOnClickListener(null);
    view2131690594 = null;
    view2131690595.setOnClickListener(null);
    view2131690595 = null;
    view2131690596.setOnClickListener(null);
    view2131690596 = null;
    view2131690597.setOnClickListener(null);
    view2131690597 = null;
    view2131690598.setOnClickListener(null);
    view2131690598 = null;
    view2131690599.setOnClickListener(null);
    view2131690599 = null;
    view2131690600.setOnClickListener(null);
    view2131690600 = null;
    view2131690601.setOnClickListener(null);
    view2131690601 = null;
    view2131690602.setOnClickListener(null);
    view2131690602 = null;
    view2131690603.setOnClickListener(null);
    view2131690603 = null;
    view2131690604.setOnClickListener(null);
    view2131690604 = null;
    view2131690605.setOnClickListener(null);
    view2131690605 = null;
    view2131690606.setOnClickListener(null);
    view2131690606 = null;
    view2131690607.setOnClickListener(null);
    view2131690607 = null;
    view2131690608.setOnClickListener(null);
    view2131690608 = null;
    view2131690609.setOnClickListener(null);
    view2131690609 = null;
    view2131690610.setOnClickListener(null);
    view2131690610 = null;
    view2131690611.setOnClickListener(null);
    view2131690611 = null;
    view2131690612.setOnClickListener(null);
    view2131690612 = null;
    view2131690613.setOnClickListener(null);
    view2131690613 = null;
    view2131690614.setOnClickListener(null);
    view2131690614 = null;
    view2131690615.setOnClickListener(null);
    view2131690615 = null;
    view2131690616.setOnClickListener(null);
    view2131690616 = null;
    view2131690617.setOnClickListener(null);
    view2131690617 = null;
    view2131690618.setOnClickListener(null);
    view2131690618 = null;
    view2131690619.setOnClickListener(null);
    view2131690619 = null;
    view2131690620.setOnClickListener(null);
    view2131690620 = null;
    view2131690621.setOnClickListener(null);
    view2131690621 = null;
    view2131690622.setOnClickListener(null);
    view2131690622 = null;
    view2131690623.setOnClickListener(null);
    view2131690623 = null;
    view2131690624.setOnClickListener(null);
    view2131690624 = null;
    view2131690625.setOnClickListener(null);
    view2131690625 = null;
    // btn_replay is unhooked last, although the activity never had a field for it.
    view2131690586.setOnClickListener(null);
    view2131690586 = null;
  }
}
