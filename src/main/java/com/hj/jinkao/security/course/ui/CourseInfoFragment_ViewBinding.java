/*
 * Fills ten view fields of the fragment from its inflated root and sends clicks on the sublist row
 * to the fragment's OnClick; unbind reverses both. Every id must exist in source with the declared
 * type, or the constructor throws with the quoted description. After unbind, the fragment's view
 * fields are null and the row no longer reports clicks, and a second unbind throws.
 */
package com.hj.jinkao.security.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  private CourseInfoFragment target;

  /**
   * Keeps the clickable row apart from the fragment's field so unbind can still detach the
   * listener after that field has been nulled.
   */
  private View llToSublistView;

  @UiThread
  public CourseInfoFragment_ViewBinding(final CourseInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvOdernum = Utils.findRequiredViewAsType(source, R.id.tv_odernum, "field 'tvOdernum'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
    // The row is found once as a plain View, cast for the field, and reused for the listener; if
    // this or any later lookup fails, the fields assigned above stay set on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_to_sublist, "field 'llToSublist' and method 'OnClick'");
    target.llToSublist = Utils.castView(view, R.id.ll_to_sublist, "field 'llToSublist'", LinearLayout.class);
    llToSublistView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
    // run, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherList = null;
    target.rvSubjectList = null;
    target.tvCourseName = null;
    target.tvCoursePrice = null;
    target.tvOdernum = null;
    target.tvQuestion = null;
    target.tvCourseDetail = null;
    target.wvInfo = null;
    target.llToSublist = null;
    target.myscroll = null;

    // Clearing the listener removes the view's path to the anonymous class, which captured the
    // fragment as its final parameter.
    llToSublistView.setOnClickListener(null);
    llToSublistView = null;
  }
}
