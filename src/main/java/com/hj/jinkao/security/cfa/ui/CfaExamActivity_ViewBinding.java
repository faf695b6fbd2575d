/*
 * Connects CfaExamActivity's fields to views in its layout and sends clicks from nine of those
 * views to the activity's single onClick method, which must tell them apart by the clicked view's
 * id. Every click handler is a Butter Knife DebouncingOnClickListener, which drops repeat clicks
 * that arrive in quick succession. Each clickable view is also kept in a private field here, so
 * that unbind() can later detach its listener. Build this on the UI thread after the layout is in
 * place. unbind() nulls the activity's seventeen view fields, then removes the nine listeners, and
 * may be called only once.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MyView;

public class CfaExamActivity_ViewBinding implements Unbinder {
  private CfaExamActivity target;

  /**
   * These nine references exist only so unbind() can reach the clickable views and remove their
   * listeners; the last two have no matching field in the activity.
   */
  private View mybarIvBackView;

  private View llCollectionView;

  private View llAnswerView;

  private View llNoteView;

  private View llAskView;

  private View rlVpView;

  private View vMyView;

  private View btnAginView;

  private View btnBackView;

  @UiThread
  public CfaExamActivity_ViewBinding(CfaExamActivity target) {
    // Takes the decor view as the root for lookups, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CfaExamActivity_ViewBinding(final CfaExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description is what appears in
    // that error message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so layout and field type must agree.
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The listener captures the final target, so the activity is reachable from the view for as
    // long as this listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which is how the shared onClick knows which
        // control fired.
        target.onClick(p0);
      }
    });
    // Views from here on are bound without any click handling.
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.mybarIvTime = Utils.findRequiredViewAsType(source, R.id.mybar_iv_time, "field 'mybarIvTime'", ImageView.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.tvExamTotal = Utils.findRequiredViewAsType(source, R.id.tv_exam_total, "field 'tvExamTotal'", TextView.class);
    target.tvCurrentExam = Utils.findRequiredViewAsType(source, R.id.tv_current_exam, "field 'tvCurrentExam'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onClick'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onClick'");
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    llNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onClick'");
    target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    llAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vp, "field 'rlVp' and method 'onClick'");
    target.rlVp = Utils.castView(view, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    rlVpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRight is looked up and stored but gets no listener, unlike its neighbours.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_my, "field 'vMy' and method 'onClick'");
    target.vMy = Utils.castView(view, R.id.v_my, "field 'vMy'", MyView.class);
    vMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_agin and btn_back only trigger onClick; the activity holds no field for them, so the
    // reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.btn_agin, "method 'onClick'");
    btnAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    CfaExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the null check above.
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.vpExam = null;
    target.tvExamTime = null;
    target.mybarIvTime = null;
    target.examClassify = null;
    target.tvExamTotal = null;
    target.tvCurrentExam = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.llAnswer = null;
    target.llNote = null;
    target.llAsk = null;
    target.rlVp = null;
    target.llRight = null;
    target.vMy = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener; each reference is then nulled.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;
    llNoteView.setOnClickListener(null);
    llNoteView = null;
    llAskView.setOnClickListener(null);
    llAskView = null;
    rlVpView.setOnClickListener(null);
    rlVpView = null;
    vMyView.setOnClickListener(null);
    vMyView = null;
    btnAginView.setOnClickListener(null);
    btnAginView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
