/*
 * Looks up the course list and OK button under a root view and stores them in
 * NewSelectCourseClassActivity's fields; the one-argument constructor searches the window's decor
 * view. unbind nulls those fields and throws if called a second time.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class NewSelectCourseClassActivity_ViewBinding implements Unbinder {
  private NewSelectCourseClassActivity target;

  @UiThread
  public NewSelectCourseClassActivity_ViewBinding(NewSelectCourseClassActivity target) {
    // The content view must already be set, since both lookups are required and throw when an id
    // is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectCourseClassActivity_ViewBinding(NewSelectCourseClassActivity target,
      View source) {
    this.target = target;

    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamList'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectCourseClassActivity target = this.target;
    // The target is cleared first, so any repeated unbind fails here before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExamList = null;
    target.tvOk = null;
  }
}
