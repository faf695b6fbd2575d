/*
 * Connects a HousingLoanActivity's view fields to the views under a given source view and routes
 * clicks from its input texts, layout rows, toolbar and buttons into the activity's single onClick
 * method. The constructor looks up each id, checks its class and assigns it. Views that take
 * clicks are also kept in private fields with a debounced listener attached. Result texts such as
 * the amortize, principal and interest views are only looked up. unbind clears all activity
 * fields, then detaches each listener through the kept views, and can run only once.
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
 * Implements Unbinder, so holders release these bindings only through unbind.
 */
public class HousingLoanActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind. The listeners do not read it, because they
   * capture the constructor's parameter.
   */
  private HousingLoanActivity target;

  /**
   * Kept only so unbind can reach each view that has a listener. These fields belong to this class
   * alone, so the same names in the other binding classes share nothing with them.
   */
  private View view2131690821;

  private View view2131690822;

  private View view2131690823;

  private View view2131690824;

  private View view2131690825;

  private View view2131690826;

  private View view2131690765;

  private View view2131690831;

  private View view2131690832;

  private View view2131690833;

  private View view2131690834;

  private View view2131690590;

  private View view2131690591;

  private View view2131690820;

  private View view2131690587;

  private View view2131690641;

  private View view2131690586;

  private View view2131690505;

  private View view2131690513;

  @UiThread
  public HousingLoanActivity_ViewBinding(HousingLoanActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The tv_house inputs come first, then ivDown, the result texts, the rows and, last, the
   * toolbar. That order only affects which absent id is reported first. A failure partway leaves
   * earlier fields and listeners set, with no Unbinder returned.
   */
  @UiThread
  public HousingLoanActivity_ViewBinding(final HousingLoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws on an absent id, with text naming the field and onClick, and
    // castView then insists on a TextView.
    view = Utils.findRequiredView(source, R.id.tv_house_n, "field 'tvHouseN' and method 'onClick'");
    target.tvHouseN = Utils.castView(view, R.id.tv_house_n, "field 'tvHouseN'", TextView.class);
    view2131690821 = view;
    // Every listener in this class hands the clicked view to target.onClick. The debouncing drops
    // a click that arrives while an earlier debounced click is still pending release on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_i, "field 'tvHouseI' and method 'onClick'");
    target.tvHouseI = Utils.castView(view, R.id.tv_house_i, "field 'tvHouseI'", TextView.class);
    view2131690822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_pv, "field 'tvHousePv' and method 'onClick'");
    target.tvHousePv = Utils.castView(view, R.id.tv_house_pv, "field 'tvHousePv'", TextView.class);
    view2131690823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_fv, "field 'tvHouseFv' and method 'onClick'");
    target.tvHouseFv = Utils.castView(view, R.id.tv_house_fv, "field 'tvHouseFv'", TextView.class);
    view2131690824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_py, "field 'tvHousePy' and method 'onClick'");
    target.tvHousePy = Utils.castView(view, R.id.tv_house_py, "field 'tvHousePy'", TextView.class);
    view2131690825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_cy, "field 'tvHouseCy' and method 'onClick'");
    target.tvHouseCy = Utils.castView(view, R.id.tv_house_cy, "field 'tvHouseCy'", TextView.class);
    view2131690826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivDown is an ImageView that forwards clicks, and castView rejects any other class.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view2131690765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvAmortize = Utils.findRequiredViewAsType(source, R.id.tv_amortize, "field 'tvAmortize'", TextView.class);
    // These result texts get no listener. The activity reaches them only through these fields, and
    // unbind nulls them without touching any listener.
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvInterst = Utils.findRequiredViewAsType(source, R.id.tv_interst, "field 'tvInterst'", TextView.class);
    target.tvSurplusPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_surplus_principal, "field 'tvSurplusPrincipal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131690831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131690832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two rows take the clicks, while the ivPrincipal and ivInterst icons looked up below get
    // none, so tapping a row is what reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_principal, "field 'llPrincipal' and method 'onClick'");
    target.llPrincipal = Utils.castView(view, R.id.ll_principal, "field 'llPrincipal'", LinearLayout.class);
    view2131690833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interst, "field 'llInterst' and method 'onClick'");
    target.llInterst = Utils.castView(view, R.id.ll_interst, "field 'llInterst'", LinearLayout.class);
    view2131690834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivPrincipal, ivInterst and llOther are display-only, so unbind has no listener to remove for
    // them.
    target.ivPrincipal = Utils.findRequiredViewAsType(source, R.id.iv_principal, "field 'ivPrincipal'", ImageView.class);
    target.ivInterst = Utils.findRequiredViewAsType(source, R.id.iv_interst, "field 'ivInterst'", ImageView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // castView checks for TextView here despite the iv prefix, so the element with this id must be
    // a TextView or a subclass.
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
    // This LinearLayout forwards its clicks, as does llContent after it, so taps on them that no
    // clickable child handles still reach onClick.
    view = Utils.findRequiredView(source, R.id.activity_housing_loan, "field 'activityHousingLoan' and method 'onClick'");
    target.activityHousingLoan = Utils.castView(view, R.id.activity_housing_loan, "field 'activityHousingLoan'", LinearLayout.class);
    view2131690820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view2131690587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A single equal icon serves this screen, unlike the per-field equal icons of the currency
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_equal, "field 'ivEqual' and method 'onClick'");
    target.ivEqual = Utils.castView(view, R.id.iv_equal, "field 'ivEqual'", ImageView.class);
    view2131690641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    view2131690586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    // The toolbar is bound last here but in the same way as in the other bindings: back and menu
    // forward clicks, and the title is display-only.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  /**
   * Assumes the constructor finished, since each kept view is dereferenced below with no null
   * check.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before any other step lets the guard reject any later call, even one made
    // after this call threw partway.
    HousingLoanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the activity's bound fields, the display-only ones included.
    target.tvHouseN = null;
    target.tvHouseI = null;
    target.tvHousePv = null;
    target.tvHouseFv = null;
    target.tvHousePy = null;
    target.tvHouseCy = null;
    target.ivDown = null;
    target.tvAmortize = null;
    target.tvPrincipal = null;
    target.tvInterst = null;
    target.tvSurplusPrincipal = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llPrincipal = null;
    target.llInterst = null;
    target.ivPrincipal = null;
    target.ivInterst = null;
    target.llOther = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;
    target.activityHousingLoan = null;
    target.llContent = null;
    target.ivEqual = null;
    target.btnReplay = null;
    target.ivYdt = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;

    // Each listener holds the target, so it is detached here.
    view2131690821.setOnClickListener(null);
    // The kept reference goes right after its listener, so once unbind returns this binding holds
    // no views.
    view2131690821 = null;
    view2131690822.setOnClickListener(null);
    view2131690822 = null;
    view2131690823.setOnClickListener(null);
    view2131690823 = null;
    view2131690824.setOnClickListener(null);
    view2131690824 = null;
    view2131690825.setOnClickListener(null);
    view2131690825 = null;
    view2131690826.setOnClickListener(null);
    view2131690826 = null;
    view2131690765.setOnClickListener(null);
    view2131690765 = null;
    view2131690831.setOnClickListener(null);
    view2131690831 = null;
    view2131690832.setOnClickListener(null);
    view2131690832 = null;
    view2131690833.setOnClickListener(null);
    view2131690833 = null;
    view2131690834.setOnClickListener(null);
    view2131690834 = null;
    view2131690590.setOnClickListener(null);
    view2131690590 = null;
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
    // This pair covers the activity_housing_loan layout, which was made clickable like llContent.
    view2131690820.setOnClickListener(null);
    view2131690820 = null;
    view2131690587.setOnClickListener(null);
    view2131690587 = null;
    view2131690641.setOnClickListener(null);
    view2131690641 = null;
    view2131690586.setOnClickListener(null);
    view2131690586 = null;
    // The toolbar listeners are removed last, matching their place at the end of the constructor;
    // the order of removal has no other effect.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
  }
}
