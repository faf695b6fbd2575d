/*
 * Connects the views of a CfaStudyFragment layout to the fragment's fields and to its onClick
 * handler. The constructor looks each view up in source by id, stores it in target, and gives four
 * views a click listener that forwards to target.onClick. unbind undoes this in one pass: it
 * clears every field the constructor set and removes those four listeners. After unbind the
 * binding cannot be used again.
 */
package com.hj.jinkao.security.study.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.VpSwipeRefreshLayout;

public class CfaStudyFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment; unbind sets it to null, which also marks the
   * binding as already cleared.
   */
  private CfaStudyFragment target;

  /**
   * This field and the three below hold the four clickable views, so that unbind can take their
   * listeners off; the constructor sets them and unbind clears them.
   */
  private View view2131691097;

  private View view2131691098;

  private View view2131691099;

  private View view2131691104;

  @UiThread
  public CfaStudyFragment_ViewBinding(final CfaStudyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", VpSwipeRefreshLayout.class);
    target.imgBoutique = Utils.findRequiredViewAsType(source, R.id.img_boutique, "field 'imgBoutique'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched as a plain View because it is needed both for its listener and, after
    // castView, for the field; the message names the field and the method so a failed lookup shows
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_bottom_btn1, "field 'llBottomBtn1' and method 'onClick'");
    target.llBottomBtn1 = Utils.castView(view, R.id.ll_bottom_btn1, "field 'llBottomBtn1'", LinearLayout.class);
    view2131691097 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with an earlier one, so a quick double tap calls onClick once; p0 is the tapped view, so the
    // shared onClick can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_btn2, "field 'llBottomBtn2' and method 'onClick'");
    target.llBottomBtn2 = Utils.castView(view, R.id.ll_bottom_btn2, "field 'llBottomBtn2'", LinearLayout.class);
    view2131691098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_btn3, "field 'llBottomBtn3' and method 'onClick'");
    target.llBottomBtn3 = Utils.castView(view, R.id.ll_bottom_btn3, "field 'llBottomBtn3'", LinearLayout.class);
    view2131691099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvImmediatelyConsult = Utils.findRequiredViewAsType(source, R.id.tv_immediately_consult, "field 'tvImmediatelyConsult'", TextView.class);
    // This view gets only a listener and no field in target, so unbind clears its listener and
    // nothing else.
    view = Utils.findRequiredView(source, R.id.rl_check_excellent_course, "method 'onClick'");
    view2131691104 = view;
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
    // A local copy keeps the fragment reachable while its fields are cleared after this.target is
    // set to null.
    CfaStudyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment with no hold on the old views after unbind.
    target.convenientBanner = null;
    target.srlHome = null;
    target.imgBoutique = null;
    target.recyclerView = null;
    target.llBottomBtn1 = null;
    target.llBottomBtn2 = null;
    target.llBottomBtn3 = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvProportion = null;
    target.tvCheck = null;
    target.tvImmediatelyConsult = null;

    // Each listener holds the target, so it is detached here.
    view2131691097.setOnClickListener(null);
    view2131691097 = null;
    view2131691098.setOnClickListener(null);
    view2131691098 = null;
    view2131691099.setOnClickListener(null);
    view2131691099 = null;
    view2131691104.setOnClickListener(null);
    view2131691104 = null;
  }
}
