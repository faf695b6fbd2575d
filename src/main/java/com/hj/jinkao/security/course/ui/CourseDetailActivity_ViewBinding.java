/*
 * Wires a CourseDetailActivity to its layout. Seven views are looked up by id and stored in the
 * activity's fields. Three more get click listeners that all call target.OnClick; these three are
 * not stored in the activity but are kept here, so unbind can detach their listeners. unbind also
 * nulls the seven fields and may run only once.
 */
package com.hj.jinkao.security.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the next two fields serve the same
   * purpose.
   */
  private View view2131690685;

  private View view2131690751;

  private View view2131690752;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.ivCourseHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_course_head_img, "field 'ivCourseHeadImg'", ImageView.class);
    target.tabsCourseRadio = Utils.findRequiredViewAsType(source, R.id.tabs_course_radio, "field 'tabsCourseRadio'", PagerSlidingTabStrip.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_course_details, "field 'vpCourseDetails'", ViewPager.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.llConntent = Utils.findRequiredViewAsType(source, R.id.ll_conntent, "field 'llConntent'", LinearLayout.class);
    target.activityCourseDetail = Utils.findRequiredViewAsType(source, R.id.activity_course_detail, "field 'activityCourseDetail'", LinearLayout.class);
    // This view has no field in the activity, so findRequiredView is used without a cast, and the
    // error text names only the method.
    view = Utils.findRequiredView(source, R.id.tv_to_study, "method 'OnClick'");
    view2131690685 = view;
    // The debouncing listener drops a click that comes before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share OnClick, which has to tell them apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'OnClick'");
    view2131690751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_us, "method 'OnClick'");
    view2131690752 = view;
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
    CourseDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its bound views.
    target.mytitlebar = null;
    target.ivCourseHeadImg = null;
    target.tabsCourseRadio = null;
    target.vpCourseDetails = null;
    target.mybar = null;
    target.llConntent = null;
    target.activityCourseDetail = null;

    // Each listener holds the target, so it is detached here.
    view2131690685.setOnClickListener(null);
    view2131690685 = null;
    view2131690751.setOnClickListener(null);
    view2131690751 = null;
    view2131690752.setOnClickListener(null);
    view2131690752 = null;
  }
}
