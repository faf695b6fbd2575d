/*
 * Finds the fragment's file list, more-material link, registration layout, three counter text
 * views and course-detail link in the given root view, and stores them in the fragment's fields;
 * unbind sets them all back to null. Each lookup fails if its id is absent or the view has another
 * type. There is no single-argument constructor, unlike the activity bindings, so the caller must
 * supply the fragment's root view.
 */
package com.hj.jinkao.security.reisttantion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  @UiThread
  public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
    this.target = target;

    target.rvCommonFileList = Utils.findRequiredViewAsType(source, R.id.rv_common_file_list, "field 'rvCommonFileList'", RecyclerView.class);
    target.tvGetMore = Utils.findRequiredViewAsType(source, R.id.tv_get_more, "field 'tvGetMore'", TextView.class);
    target.llRegistration = Utils.findRequiredViewAsType(source, R.id.ll_registration, "field 'llRegistration'", LinearLayout.class);
    target.tv_number_of_day = Utils.findRequiredViewAsType(source, R.id.tv_number_of_day, "field 'tv_number_of_day'", TextView.class);
    target.tv_knowledge_point_num = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_point_num, "field 'tv_knowledge_point_num'", TextView.class);
    target.tv_hour_num = Utils.findRequiredViewAsType(source, R.id.tv_hour_num, "field 'tv_hour_num'", TextView.class);
    target.tvCheckCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_course_detail, "field 'tvCheckCourseDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonFileList = null;
    target.tvGetMore = null;
    target.llRegistration = null;
    target.tv_number_of_day = null;
    target.tv_knowledge_point_num = null;
    target.tv_hour_num = null;
    target.tvCheckCourseDetail = null;
  }
}
