/*
 * Wires BondActivity's views for ButterKnife. The two-argument constructor looks up each view by
 * id under source and casts it to the type of the matching field on target. Clickable views are
 * also kept in their own fields here, and their clicks are routed to target.onClick. unbind()
 * later nulls every field set on target and removes every listener attached here. A constructor
 * must run once after the layout exists, and unbind once before the activity goes away; a second
 * unbind throws.
 */
package com.hj.jinkao.security.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class BondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private BondActivity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can remove its listener; the
   * activity never sees them.
   */
  private View view2131690505;

  private View view2131690513;

  private View view2131690564;

  private View view2131690565;

  private View view2131690566;

  private View view2131690567;

  private View view2131690571;

  private View view2131690573;

  private View view2131690575;

  private View view2131690577;

  private View view2131690579;

  private View view2131690581;

  private View view2131690582;

  private View view2131690583;

  private View view2131690584;

  private View view2131690585;

  private View view2131690586;

  private View view2131690587;

  private View view2131690563;

  private View view2131690590;

  private View view2131690591;

  @UiThread
  public BondActivity_ViewBinding(BondActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run top to bottom; a missing or mistyped view throws at that point and leaves every
   * field after it unset.
   */
  @UiThread
  public BondActivity_ViewBinding(final BondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description names both the
    // field and the onClick method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView throws if the view is not an ImageView, before any listener is attached.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    // DebouncingOnClickListener lets one click through and ignores further ones until the
    // re-enable it posts to the main thread has run, so a fast double tap reaches onClick once;
    // the flag is shared by all such listeners, so taps on two views at the same moment also give
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick with the clicked view, so that method can
        // tell the views apart only by the view it receives.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    // Of the title-bar views bound here, only the back image and this menu text take clicks; the
    // title text gets none.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131690513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The redemption price and coupon rate views are both clickable and bound to fields, and both
    // roles go through the same view object.
    view = Utils.findRequiredView(source, R.id.tv_redemption_price, "field 'tvRedemptionPrice' and method 'onClick'");
    target.tvRedemptionPrice = Utils.castView(view, R.id.tv_redemption_price, "field 'tvRedemptionPrice'", TextView.class);
    view2131690564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_rate, "field 'tvCouponRate' and method 'onClick'");
    target.tvCouponRate = Utils.castView(view, R.id.tv_coupon_rate, "field 'tvCouponRate'", TextView.class);
    view2131690565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNormal and ll360 take clicks as containers, while ivNormal and iv360 below are looked up
    // with no listener.
    view = Utils.findRequiredView(source, R.id.ll_normal, "field 'llNormal' and method 'onClick'");
    target.llNormal = Utils.castView(view, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    view2131690566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_360, "field 'll360' and method 'onClick'");
    target.ll360 = Utils.castView(view, R.id.ll_360, "field 'll360'", LinearLayout.class);
    view2131690567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These images get no listener, so no view field is kept for them and unbind only nulls the
    // activity's references.
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    target.iv360 = Utils.findRequiredViewAsType(source, R.id.iv_360, "field 'iv360'", ImageView.class);
    target.tvBuyingDay = Utils.findRequiredViewAsType(source, R.id.tv_buying_day, "field 'tvBuyingDay'", TextView.class);
    // The buying-day and selling-day rows take clicks as RelativeLayouts; the text views
    // tvBuyingDay and tvSellingDay are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_buying_day, "field 'rlBuyingDay' and method 'onClick'");
    target.rlBuyingDay = Utils.castView(view, R.id.rl_buying_day, "field 'rlBuyingDay'", RelativeLayout.class);
    view2131690571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSellingDay = Utils.findRequiredViewAsType(source, R.id.tv_selling_day, "field 'tvSellingDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selling_day, "field 'rlSellingDay' and method 'onClick'");
    target.rlSellingDay = Utils.castView(view, R.id.rl_selling_day, "field 'rlSellingDay'", RelativeLayout.class);
    view2131690573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    // The rows ll1, ll2, ll4 and ll12 each get a listener, and each is preceded by its matching iv
    // field, looked up without one.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131690575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131690577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view2131690579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_12, "field 'iv12'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_12, "field 'll12' and method 'onClick'");
    target.ll12 = Utils.castView(view, R.id.ll_12, "field 'll12'", LinearLayout.class);
    view2131690581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvReturnRate and tvBondPrice are TextViews that also take clicks; each pairs with the equal
    // image bound right after it.
    view = Utils.findRequiredView(source, R.id.tv_return_rate, "field 'tvReturnRate' and method 'onClick'");
    target.tvReturnRate = Utils.castView(view, R.id.tv_return_rate, "field 'tvReturnRate'", TextView.class);
    view2131690582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRrEqual and ivBpEqual must be ImageViews at their ids or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_rr_equal, "field 'ivRrEqual' and method 'onClick'");
    target.ivRrEqual = Utils.castView(view, R.id.iv_rr_equal, "field 'ivRrEqual'", ImageView.class);
    view2131690583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bond_price, "field 'tvBondPrice' and method 'onClick'");
    target.tvBondPrice = Utils.castView(view, R.id.tv_bond_price, "field 'tvBondPrice'", TextView.class);
    view2131690584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bp_equal, "field 'ivBpEqual' and method 'onClick'");
    target.ivBpEqual = Utils.castView(view, R.id.iv_bp_equal, "field 'ivBpEqual'", ImageView.class);
    view2131690585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnReplay is cast to Button, so the view at btn_replay must be a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    view2131690586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the field name differ here; the field name in the description is what appears in
    // an error.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'svContent' and method 'onClick'");
    target.svContent = Utils.castView(view, R.id.ll_content, "field 'svContent'", LinearLayout.class);
    view2131690587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBondNpv and ivYdt are looked up for display only and get no listener.
    target.tvBondNpv = Utils.findRequiredViewAsType(source, R.id.tv_bond_npv, "field 'tvBondNpv'", TextView.class);
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
    // activity_bond also gets a listener, so a tap on its own area that no child consumes also
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.activity_bond, "field 'activityBond' and method 'onClick'");
    target.activityBond = Utils.castView(view, R.id.activity_bond, "field 'activityBond'", LinearLayout.class);
    view2131690563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivPointPlus and ivPointReduce are cast to TextView, so the views at these ids must be
    // TextViews.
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

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the activity's fields are nulled.
    BondActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null every field this binding set on the activity, whether or not it had a listener, so the
    // activity holds no views from the bound layout.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.tvRedemptionPrice = null;
    target.tvCouponRate = null;
    target.llNormal = null;
    target.ll360 = null;
    target.ivNormal = null;
    target.iv360 = null;
    target.tvBuyingDay = null;
    target.rlBuyingDay = null;
    target.tvSellingDay = null;
    target.rlSellingDay = null;
    target.iv1 = null;
    target.ll1 = null;
    target.iv2 = null;
    target.ll2 = null;
    target.iv4 = null;
    target.ll4 = null;
    target.iv12 = null;
    target.ll12 = null;
    target.tvReturnRate = null;
    target.ivRrEqual = null;
    target.tvBondPrice = null;
    target.ivBpEqual = null;
    target.btnReplay = null;
    target.svContent = null;
    target.tvBondNpv = null;
    target.ivYdt = null;
    target.activityBond = null;
    target.ivPointPlus = null;
    target.ivPointReduce = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    // Dropping the view reference as well lets the views be collected even if this binding object
    // stays reachable.
    view2131690505 = null;
    view2131690513.setOnClickListener(null);
    view2131690513 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;
    view2131690565.setOnClickListener(null);
    view2131690565 = null;
    view2131690566.setOnClickListener(null);
    view2131690566 = null;
    view2131690567.setOnClickListener(null);
    view2131690567 = null;
    view2131690571.setOnClickListener(null);
    view2131690571 = null;
    view2131690573.setOnClickListener(null);
    view2131690573 = null;
    view2131690575.setOnClickListener(null);
    view2131690575 = null;
    view2131690577.setOnClickListener(null);
    view2131690577 = null;
    view2131690579.setOnClickListener(null);
    view2131690579 = null;
    view2131690581.setOnClickListener(null);
    view2131690581 = null;
    view2131690582.setOnClickListener(null);
    view2131690582 = null;
    view2131690583.setOnClickListener(null);
    view2131690583 = null;
    view2131690584.setOnClickListener(null);
    view2131690584 = null;
    view2131690585.setOnClickListener(null);
    view2131690585 = null;
    view2131690586.setOnClickListener(null);
    view2131690586 = null;
    view2131690587.setOnClickListener(null);
    view2131690587 = null;
    view2131690563.setOnClickListener(null);
    view2131690563 = null;
    view2131690590.setOnClickListener(null);
    view2131690590 = null;
    // The last listener is removed here; after this the binding holds neither views nor a target.
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
  }
}
