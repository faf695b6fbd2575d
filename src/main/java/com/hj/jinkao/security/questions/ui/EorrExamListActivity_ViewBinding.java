/*
 * Connects an EorrExamListActivity to the views in its layout. The constructor looks each view up
 * by id, casts it and stores it in the activity's fields. It also hooks the back arrow, the bottom
 * image and the online-customer image to the activity's onClick. Those three clicked views are
 * kept here so unbind can detach their listeners. unbind nulls the fields and may run only once
 * per binding.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class EorrExamListActivity_ViewBinding implements Unbinder {
  private EorrExamListActivity target;

  private View mybarIvBackView;

  private View bottomImgView;

  private View imgOnlineCustomerView;

  @UiThread
  public EorrExamListActivity_ViewBinding(EorrExamListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EorrExamListActivity_ViewBinding(final EorrExamListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in the exception it raises when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener ignores a repeat click that arrives too soon after the previous one.
    // Every accepted click on all three views goes to the same onClick, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvEorrExam = Utils.findRequiredViewAsType(source, R.id.rv_eorr_exam, "field 'rvEorrExam'", RecyclerView.class);
    target.srlEorrExam = Utils.findRequiredViewAsType(source, R.id.srl_eorr_exam, "field 'srlEorrExam'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_img, "field 'bottomImg' and method 'onClick'");
    target.bottomImg = Utils.castView(view, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    bottomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for this view; the activity has no field for it, so it is held only
    // in imgOnlineCustomerView for unbinding.
    view = Utils.findRequiredView(source, R.id.img_online_customer, "method 'onClick'");
    imgOnlineCustomerView = view;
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
    EorrExamListActivity target = this.target;
    // A second unbind fails fast here instead of going on to touch listeners on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvEorrExam = null;
    target.srlEorrExam = null;
    target.bottomImg = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    bottomImgView.setOnClickListener(null);
    bottomImgView = null;
    imgOnlineCustomerView.setOnClickListener(null);
    imgOnlineCustomerView = null;
  }
}
