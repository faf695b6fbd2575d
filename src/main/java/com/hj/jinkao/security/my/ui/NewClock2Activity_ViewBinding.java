/*
 * Fills NewClock2Activity's view fields by looking up each resource id in a source view, which
 * defaults to the activity window's decor view, and sets them all back to null in unbind. The
 * constructor must run after the activity's layout has been set, because every lookup is required.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class NewClock2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewClock2Activity target;

  @UiThread
  public NewClock2Activity_ViewBinding(NewClock2Activity target) {
    // Searches the whole window, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClock2Activity_ViewBinding(NewClock2Activity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has the wrong type. The message
    // names the field that could not be bound.
    target.rlIconShare = Utils.findRequiredViewAsType(source, R.id.rl_icon_share, "field 'rlIconShare'", RelativeLayout.class);
    target.ivBgShare = Utils.findRequiredViewAsType(source, R.id.iv_bg_share, "field 'ivBgShare'", ImageView.class);
    target.tvMonthShare = Utils.findRequiredViewAsType(source, R.id.tv_month_share, "field 'tvMonthShare'", TextView.class);
    target.tvTipShare = Utils.findRequiredViewAsType(source, R.id.tv_tip_share, "field 'tvTipShare'", TextView.class);
    target.tvThShare = Utils.findRequiredViewAsType(source, R.id.tv_th_share, "field 'tvThShare'", TextView.class);
    target.tvNowTimeShare = Utils.findRequiredViewAsType(source, R.id.tv_now_time_share, "field 'tvNowTimeShare'", TextView.class);
    target.tvTitleShare = Utils.findRequiredViewAsType(source, R.id.tv_title_share, "field 'tvTitleShare'", TextView.class);
    target.tvContentShare = Utils.findRequiredViewAsType(source, R.id.tv_content_share, "field 'tvContentShare'", TextView.class);
    target.ivQrCodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_share, "field 'ivQrCodeShare'", ImageView.class);
    target.llQrCodeShare = Utils.findRequiredViewAsType(source, R.id.ll_qr_code_share, "field 'llQrCodeShare'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    // The field is declared as a plain View, so no type check or cast is needed.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvStudyData = Utils.findRequiredViewAsType(source, R.id.tv_study_data, "field 'tvStudyData'", TextView.class);
    target.tvGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin, "field 'tvGoldCoin'", TextView.class);
    target.cvStudyInfo = Utils.findRequiredViewAsType(source, R.id.cv_study_info, "field 'cvStudyInfo'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClock2Activity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds references to these views after
    // unbind.
    target.rlIconShare = null;
    target.ivBgShare = null;
    target.tvMonthShare = null;
    target.tvTipShare = null;
    target.tvThShare = null;
    target.tvNowTimeShare = null;
    target.tvTitleShare = null;
    target.tvContentShare = null;
    target.ivQrCodeShare = null;
    target.llQrCodeShare = null;
    target.ivBg = null;
    target.mybar = null;
    target.rlIcon = null;
    target.vStatusBar = null;
    target.btnShare = null;
    target.tvStudyData = null;
    target.tvGoldCoin = null;
    target.cvStudyInfo = null;
    target.viewPager = null;
  }
}
