/*
 * Binds a QuestionsFragment to its layout: sixteen views are found by id under a source view,
 * thirteen of them are stored in the fragment's fields, and ten get click listeners that all
 * forward to the fragment's one onClick method. Three of those clickable views have no field, so
 * the fragment only ever sees them as onClick's argument. Every clickable view is also kept in a
 * field here; unbind nulls the fragment's thirteen fields, removes the ten listeners and drops
 * those references, and may run only once.
 */
package com.hj.jinkao.security.questions.ui;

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

import com.hj.jinkao.security.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  /**
   * Each of these ten View fields holds one clickable view, this one ll_question_classify, and
   * exists only so unbind can clear its listener.
   */
  private View view2131690438;

  private View view2131690449;

  private View view2131690450;

  private View view2131690451;

  private View view2131690452;

  private View view2131690453;

  private View view2131689860;

  private View view2131690445;

  private View view2131690454;

  private View view2131690455;

  /**
   * No window-based constructor exists here, so the caller must pass the fragment's own inflated
   * root as source, and the views must already be in it.
   */
  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_question_classify, "field 'llQuestionClassify' and method 'onClick'");
    // castView throws unless the view is a RelativeLayout or a subclass, so the layout element for
    // ll_question_classify must have that type.
    target.llQuestionClassify = Utils.castView(view, R.id.ll_question_classify, "field 'llQuestionClassify'", RelativeLayout.class);
    view2131690438 = view;
    // All ten listeners forward the tapped view to the same target.onClick, so that method must
    // branch on the view's id; DebouncingOnClickListener drops taps that arrive before the main
    // thread re-enables it, so a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvQuestionSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_question_subject_name, "field 'tvQuestionSubjectName'", TextView.class);
    target.ivDownShow = Utils.findRequiredViewAsType(source, R.id.iv_down_show, "field 'ivDownShow'", ImageView.class);
    // llModuleExam through llFamousLiquor are five LinearLayouts bound the same way: one lookup
    // feeds both the field and the listener, and the shared message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_module_exam, "field 'llModuleExam' and method 'onClick'");
    target.llModuleExam = Utils.castView(view, R.id.ll_module_exam, "field 'llModuleExam'", LinearLayout.class);
    view2131690449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oid_exam, "field 'llOidExam' and method 'onClick'");
    target.llOidExam = Utils.castView(view, R.id.ll_oid_exam, "field 'llOidExam'", LinearLayout.class);
    view2131690450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error_question, "field 'llErrorQuestion' and method 'onClick'");
    target.llErrorQuestion = Utils.castView(view, R.id.ll_error_question, "field 'llErrorQuestion'", LinearLayout.class);
    view2131690451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_question, "field 'llCollectionQuestion' and method 'onClick'");
    target.llCollectionQuestion = Utils.castView(view, R.id.ll_collection_question, "field 'llCollectionQuestion'", LinearLayout.class);
    view2131690452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_famous_liquor, "field 'llFamousLiquor' and method 'onClick'");
    target.llFamousLiquor = Utils.castView(view, R.id.ll_famous_liquor, "field 'llFamousLiquor'", LinearLayout.class);
    view2131690453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_img, "field 'bottomImg' and method 'onClick'");
    target.bottomImg = Utils.castView(view, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views are display-only: typed lookups with no listener, so unbind only nulls
    // their fields.
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvQuestionTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_question_time_hour, "field 'tvQuestionTimeHour'", TextView.class);
    target.tvQuestionTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_question_time_minute, "field 'tvQuestionTimeMinute'", TextView.class);
    target.tvFraction = Utils.findRequiredViewAsType(source, R.id.tv_fraction, "field 'tvFraction'", TextView.class);
    // ll_my_fraciton gets a listener but no field, which is why the error message names only the
    // method; ll_record and tv_online_customer below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_my_fraciton, "method 'onClick'");
    view2131690445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    view2131690454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_customer, "method 'onClick'");
    view2131690455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, the fragment's thirteen fields read null and taps on the ten views do
   * nothing, so fragment code must not touch these views afterward.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that had fields are nulled on the fragment; the three listener-only views were
    // never stored there.
    target.llQuestionClassify = null;
    target.tvQuestionSubjectName = null;
    target.ivDownShow = null;
    target.llModuleExam = null;
    target.llOidExam = null;
    target.llErrorQuestion = null;
    target.llCollectionQuestion = null;
    target.llFamousLiquor = null;
    target.bottomImg = null;
    target.tvQuestionNum = null;
    target.tvQuestionTimeHour = null;
    target.tvQuestionTimeMinute = null;
    target.tvFraction = null;

    // Each listener holds the target, so it is detached here.
    view2131690438.setOnClickListener(null);
    view2131690438 = null;
    view2131690449.setOnClickListener(null);
    view2131690449 = null;
    view2131690450.setOnClickListener(null);
    view2131690450 = null;
    view2131690451.setOnClickListener(null);
    view2131690451 = null;
    view2131690452.setOnClickListener(null);
    view2131690452 = null;
    view2131690453.setOnClickListener(null);
    view2131690453 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
    view2131690445.setOnClickListener(null);
    view2131690445 = null;
    view2131690454.setOnClickListener(null);
    view2131690454 = null;
    view2131690455.setOnClickListener(null);
    view2131690455 = null;
  }
}
