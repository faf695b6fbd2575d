/*
 * Connects MainNewActivity's annotated fields to views from the activity's decor view, or from a
 * given root. Each view is fetched by id and type, and the four tab containers are wired to the
 * activity's onClick through debouncing listeners. Those four views are kept so unbind can later
 * remove their listeners after nulling every bound field. Calling unbind a second time throws.
 */
package com.hj.jinkao.security.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.SimpleCircleView;

public class MainNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MainNewActivity target;

  /**
   * These four fields keep the clickable containers so unbind can clear their listeners; nothing
   * else reads them.
   */
  private View view2131690056;

  private View view2131690059;

  private View view2131690062;

  private View view2131690065;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // mismatches surface here instead of as later null fields.
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.ivFirstMian = Utils.findRequiredViewAsType(source, R.id.iv_first_mian, "field 'ivFirstMian'", ImageView.class);
    target.tvFirstMain = Utils.findRequiredViewAsType(source, R.id.tv_first_main, "field 'tvFirstMain'", TextView.class);
    // The view is fetched untyped first because it is needed both for the cast field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_first_main, "field 'llFirstMain' and method 'onClick'");
    target.llFirstMain = Utils.castView(view, R.id.ll_first_main, "field 'llFirstMain'", LinearLayout.class);
    view2131690056 = view;
    // The debouncing listener drops a click that arrives while another is still pending, so a
    // rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four containers call the same onClick, which chooses the tab by view id.
        target.onClick(p0);
      }
    });
    target.ivStudyMian = Utils.findRequiredViewAsType(source, R.id.iv_study_mian, "field 'ivStudyMian'", ImageView.class);
    target.tvStudyMain = Utils.findRequiredViewAsType(source, R.id.tv_study_main, "field 'tvStudyMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_study_main, "field 'llStudyMain' and method 'onClick'");
    target.llStudyMain = Utils.castView(view, R.id.ll_study_main, "field 'llStudyMain'", LinearLayout.class);
    view2131690059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQuestionsMain = Utils.findRequiredViewAsType(source, R.id.iv_questions_main, "field 'ivQuestionsMain'", ImageView.class);
    target.tvQuestionsMain = Utils.findRequiredViewAsType(source, R.id.tv_questions_main, "field 'tvQuestionsMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_questions_main, "field 'llQuestionsMain' and method 'onClick'");
    target.llQuestionsMain = Utils.castView(view, R.id.ll_questions_main, "field 'llQuestionsMain'", LinearLayout.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyMain = Utils.findRequiredViewAsType(source, R.id.iv_my_main, "field 'ivMyMain'", ImageView.class);
    target.tvMyMain = Utils.findRequiredViewAsType(source, R.id.tv_my_main, "field 'tvMyMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_main, "field 'llMyMain' and method 'onClick'");
    target.llMyMain = Utils.castView(view, R.id.ll_my_main, "field 'llMyMain'", LinearLayout.class);
    view2131690065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.scvPiontMy = Utils.findRequiredViewAsType(source, R.id.scv_piont_my, "field 'scvPiontMy'", SimpleCircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the activity is no longer referenced even if a later step fails.
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.bottomNavigationBar = null;
    target.mybar = null;
    target.ivFirstMian = null;
    target.tvFirstMain = null;
    target.llFirstMain = null;
    target.ivStudyMian = null;
    target.tvStudyMain = null;
    target.llStudyMain = null;
    target.ivQuestionsMain = null;
    target.tvQuestionsMain = null;
    target.llQuestionsMain = null;
    target.ivMyMain = null;
    target.tvMyMain = null;
    target.llMyMain = null;
    target.ivAd = null;
    target.scvPiontMy = null;

    // Removing the listeners stops clicks on the retained views from reaching an activity whose
    // bindings are gone.
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131690065.setOnClickListener(null);
    view2131690065 = null;
  }
}
