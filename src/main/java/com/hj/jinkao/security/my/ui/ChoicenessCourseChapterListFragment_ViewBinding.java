/*
 * Binds the course-chapter fragment's two recycler views, the subject name text and three
 * clickable views (the down row, the expand text and the protocol text) into the fragment, and
 * sends each click to the fragment's single onClick. There is only a constructor that takes an
 * explicit source, so the caller passes the fragment's inflated root view. That means binding must
 * happen after inflation, and unbind belongs where that view goes away, after which all six fields
 * are null.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class ChoicenessCourseChapterListFragment_ViewBinding implements Unbinder {
  private ChoicenessCourseChapterListFragment target;

  /**
   * Each clicked view is kept here rather than read back from the target, because unbind nulls the
   * target's fields before it detaches the listeners.
   */
  private View view2131691112;

  private View view2131691114;

  private View view2131691111;

  @UiThread
  public ChoicenessCourseChapterListFragment_ViewBinding(final ChoicenessCourseChapterListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.rvCourseSubjectChapter = Utils.findRequiredViewAsType(source, R.id.rv_course_subject_chapter, "field 'rvCourseSubjectChapter'", RecyclerView.class);
    target.rvCourseSubjectChapterHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_course_subject_chapter_horizontal, "field 'rvCourseSubjectChapterHorizontal'", RecyclerView.class);
    // A single lookup feeds both the field and the click listener. The message names both, so a
    // missing id shows what depended on it.
    view = Utils.findRequiredView(source, R.id.rl_down, "field 'rlDown' and method 'onClick'");
    target.rlDown = Utils.castView(view, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
    view2131691112 = view;
    // Debounced: a second tap that lands before the main thread re-enables clicks is dropped, so
    // onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_expand, "field 'tvCourseExpand' and method 'onClick'");
    target.tvCourseExpand = Utils.castView(view, R.id.tv_course_expand, "field 'tvCourseExpand'", TextView.class);
    view2131691114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131691111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last, so an exception from any earlier lookup leaves this field unset while the
    // listeners attached before it stay in place.
    target.tvCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_course_subject_name, "field 'tvCourseSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessCourseChapterListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseSubjectChapter = null;
    target.rvCourseSubjectChapterHorizontal = null;
    target.rlDown = null;
    target.tvCourseExpand = null;
    target.tvProtocol = null;
    target.tvCourseSubjectName = null;

    // Each listener holds the target, so it is detached here.
    view2131691112.setOnClickListener(null);
    view2131691112 = null;
    view2131691114.setOnClickListener(null);
    view2131691114 = null;
    view2131691111.setOnClickListener(null);
    view2131691111 = null;
  }
}
