/*
 * Looks up the course-detail views in a source view and stores them in the fields of a
 * CourseInfoActivity, then sends clicks on five of them to the activity's OnClick method. The
 * constructor does all the lookups and listener wiring at once, and unbind reverses it. The
 * view2131689870-style fields keep each clickable view so unbind can detach its listener. Call
 * unbind only once per binding.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  private CourseInfoActivity target;

  /**
   * Holds the consult view after binding so unbind can clear its click listener; the four fields
   * below do the same for the other clickable views.
   */
  private View view2131689870;

  private View view2131689906;

  private View view2131690143;

  private View view2131690146;

  private View view2131690147;

  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another type, so layout and field types must change together.
    target.ivCourseHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_course_head_img, "field 'ivCourseHeadImg'", ImageView.class);
    target.msContent = Utils.findRequiredViewAsType(source, R.id.ms_content, "field 'msContent'", MyScrollview.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", ScrollWebView.class);
    // The clickable views are fetched with findRequiredView and then cast, because the same view
    // is needed both as the typed field and as the listener owner.
    View view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131689870 = view;
    // All five listeners call the same OnClick, so the activity must tell the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_us, "field 'llCallUs' and method 'OnClick'");
    target.llCallUs = Utils.castView(view, R.id.ll_call_us, "field 'llCallUs'", LinearLayout.class);
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'OnClick'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    view2131690143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_shopcar, "field 'tvIntoShopcar' and method 'OnClick'");
    target.tvIntoShopcar = Utils.castView(view, R.id.tv_into_shopcar, "field 'tvIntoShopcar'", TextView.class);
    view2131690146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    view2131690147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoActivity target = this.target;
    // A second unbind fails here before any field is touched, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail, even if a later step throws.
    this.target = null;

    target.ivCourseHeadImg = null;
    target.msContent = null;
    target.mybar = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.textView4 = null;
    target.rvSubjectList = null;
    target.tvCourseDetail = null;
    target.wvInfo = null;
    target.llConsult = null;
    target.imageView = null;
    target.textView2 = null;
    target.llCallUs = null;
    target.tvShopcarNum = null;
    target.rlShopcar = null;
    target.llShopCar = null;
    target.tvIntoShopcar = null;
    target.tvOrderLive = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;
    view2131690146.setOnClickListener(null);
    view2131690146 = null;
    view2131690147.setOnClickListener(null);
    view2131690147 = null;
  }
}
