/*
 * Connects an InterestRateActivity's view fields to the views under a given source view and routes
 * clicks from its toolbar, option rows, rate texts, equal icons and buttons into the activity's
 * single onClick method. The constructor resolves each id, checks its class and assigns the field.
 * Views that take clicks are also kept privately with a debounced listener. unbind nulls the
 * activity fields, then detaches each listener through the kept views, and throws if called again.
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
 * Implements Unbinder, so its holder can release the bindings through unbind alone.
 */
public class InterestRateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The listeners capture the constructor's final parameter instead of reading
   * this field, which is why unbind removes them explicitly.
   */
  private InterestRateActivity target;

  /**
   * Kept so unbind can reach each view that got a listener after the activity's fields are nulled.
   */
  private View view2131690505;

  private View view2131690513;

  private View view2131690838;

  private View view2131690840;

  private View view2131690842;

  private View view2131690843;

  private View view2131690844;

  private View view2131690845;

  private View view2131690846;

  private View view2131690590;

  private View view2131690591;

  private View view2131690586;

  private View view2131690837;

  @UiThread
  public InterestRateActivity_ViewBinding(InterestRateActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops with an exception at the first absent or mistyped id. Fields and listeners set
   * before it stay in place, and no Unbinder is returned.
   */
  @UiThread
  public InterestRateActivity_ViewBinding(final InterestRateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws on an absent id, with text naming the field and onClick, and
    // castView then requires an ImageView.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // Each listener here forwards the clicked view to target.onClick. The debouncing first drops
    // any click that arrives while an earlier debounced click is still awaiting release on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The two option rows take the clicks, while their icons ivCompoundNum and ivCompound are
    // looked up without listeners.
    view = Utils.findRequiredView(source, R.id.ll_compound_num, "field 'llCompoundNum' and method 'onClick'");
    target.llCompoundNum = Utils.castView(view, R.id.ll_compound_num, "field 'llCompoundNum'", LinearLayout.class);
    view2131690838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCompoundNum = Utils.findRequiredViewAsType(source, R.id.iv_compound_num, "field 'ivCompoundNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_compound, "field 'llCompound' and method 'onClick'");
    target.llCompound = Utils.castView(view, R.id.ll_compound, "field 'llCompound'", LinearLayout.class);
    view2131690840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCompound = Utils.findRequiredViewAsType(source, R.id.iv_compound, "field 'ivCompound'", ImageView.class);
    // tvM, the interest name and effective interest texts, and both equal icons all forward to
    // onClick, so the activity must identify each one by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_m, "field 'tvM' and method 'onClick'");
    target.tvM = Utils.castView(view, R.id.tv_m, "field 'tvM'", TextView.class);
    view2131690842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_interest, "field 'tvNameInterest' and method 'onClick'");
    target.tvNameInterest = Utils.castView(view, R.id.tv_name_interest, "field 'tvNameInterest'", TextView.class);
    view2131690843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apr_interest_equal, "field 'ivAprInterestEqual' and method 'onClick'");
    target.ivAprInterestEqual = Utils.castView(view, R.id.iv_apr_interest_equal, "field 'ivAprInterestEqual'", ImageView.class);
    view2131690844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effective_interest, "field 'tvEffectiveInterest' and method 'onClick'");
    target.tvEffectiveInterest = Utils.castView(view, R.id.tv_effective_interest, "field 'tvEffectiveInterest'", TextView.class);
    view2131690845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ear_interest_equal, "field 'ivEarInterestEqual' and method 'onClick'");
    target.ivEarInterestEqual = Utils.castView(view, R.id.iv_ear_interest_equal, "field 'ivEarInterestEqual'", ImageView.class);
    view2131690846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks for TextView despite the iv prefix, so the element with this id must be a
    // TextView or a subclass.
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
    // btnReplay must be a Button or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    view2131690586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This LinearLayout forwards its clicks, so taps on it that no clickable child handles reach
    // onClick too.
    view = Utils.findRequiredView(source, R.id.activity_interest_rate, "field 'activityInterestRate' and method 'onClick'");
    target.activityInterestRate = Utils.castView(view, R.id.activity_interest_rate, "field 'activityInterestRate'", LinearLayout.class);
    view2131690837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike in the currency and housing loan bindings, llContent gets no listener here. It and
    // ivYdt are display-only, so unbind just nulls them.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
  }

  /**
   * Relies on a completed constructor, because the kept view fields are used below without null
   * checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and clearing it first lets the guard reject any later call.
    InterestRateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound activity field, the display-only ones included, so the activity stops
    // holding these views.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.llCompoundNum = null;
    target.ivCompoundNum = null;
    target.llCompound = null;
    target.ivCompound = null;
    target.tvM = null;
    target.tvNameInterest = null;
    target.ivAprInterestEqual = null;
    target.tvEffectiveInterest = null;
    target.ivEarInterestEqual = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.btnReplay = null;
    target.activityInterestRate = null;
    target.llContent = null;
    target.ivYdt = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    // The kept reference is dropped right after its listener, so once unbind returns the binding
    // holds no view.
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
    view2131690838.setOnClickListener(null);
    view2131690838 = null;
    view2131690840.setOnClickListener(null);
    view2131690840 = null;
    view2131690842.setOnClickListener(null);
    view2131690842 = null;
    view2131690843.setOnClickListener(null);
    view2131690843 = null;
    view2131690844.setOnClickListener(null);
    view2131690844 = null;
    view2131690845.setOnClickListener(null);
    view2131690845 = null;
    view2131690846.setOnClickListener(null);
    view2131690846 = null;
    view2131690590.setOnClickListener(null);
    view2131690590 = null;
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
    view2131690586.setOnClickListener(null);
    view2131690586 = null;
    view2131690837.setOnClickListener(null);
    view2131690837 = null;
  }
}
