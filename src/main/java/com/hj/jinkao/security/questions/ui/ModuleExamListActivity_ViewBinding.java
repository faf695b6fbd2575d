/*
 * Looks up the module exam list screen's views under a root view, stores them in the activity's
 * fields and wires clicks, then undoes all of it in unbind. The one-argument constructor searches
 * the activity window's decor view; the two-argument one does the work. Three views get debounced
 * click listeners that all forward to the activity's single onClick, which must tell them apart by
 * the clicked view. Those three views are also kept in this object's fields so unbind can detach
 * their listeners. unbind can succeed only once per binding.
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

public class ModuleExamListActivity_ViewBinding implements Unbinder {
  private ModuleExamListActivity target;

  /**
   * Back button view, held only so unbind can remove its click listener.
   */
  private View view2131689790;

  private View view2131689860;

  private View view2131689863;

  @UiThread
  public ModuleExamListActivity_ViewBinding(ModuleExamListActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleExamListActivity_ViewBinding(final ModuleExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method and is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131689790 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.rvModuleExam = Utils.findRequiredViewAsType(source, R.id.rv_module_exam, "field 'rvModuleExam'", RecyclerView.class);
    target.srlModuleExam = Utils.findRequiredViewAsType(source, R.id.srl_module_exam, "field 'srlModuleExam'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_img, "field 'bottomImg' and method 'onClick'");
    target.bottomImg = Utils.castView(view, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a click handler but no activity field, so view2131689863 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.img_online_customer, "method 'onClick'");
    view2131689863 = view;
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
    ModuleExamListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.rvModuleExam = null;
    target.srlModuleExam = null;
    target.bottomImg = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
    view2131689863.setOnClickListener(null);
    view2131689863 = null;
  }
}
