/*
 * Links CourseCatalogFragment's two view fields to the views in an inflated layout and later
 * clears them. The constructor looks up each id in source and fails if a view is missing or of the
 * wrong type. unbind nulls both fields and can run only once.
 */
package com.hj.jinkao.security.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.widgets.MyScrollview;

public class CourseCatalogFragment_ViewBinding implements Unbinder {
  private CourseCatalogFragment target;

  @UiThread
  public CourseCatalogFragment_ViewBinding(CourseCatalogFragment target, View source) {
    this.target = target;

    target.rvCourseCatalog = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog, "field 'rvCourseCatalog'", RecyclerView.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseCatalog = null;
    target.myscroll = null;
  }
}
