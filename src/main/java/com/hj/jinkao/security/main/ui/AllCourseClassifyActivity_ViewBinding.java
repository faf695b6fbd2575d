/*
 * Connects AllCourseClassifyActivity's annotated fields and handlers to views in its layout. It
 * looks up the grid, back button and title by id and assigns them to the activity's fields. It
 * routes grid item taps to onItemClick and back-button clicks to OnClick. The two views that carry
 * listeners are kept in fields so that unbind can detach those listeners and clear every field
 * reference.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class AllCourseClassifyActivity_ViewBinding implements Unbinder {
  private AllCourseClassifyActivity target;

  private View gvAllClassifyView;
  private View mybarIvBackView;

  @UiThread
  public AllCourseClassifyActivity_ViewBinding(AllCourseClassifyActivity target) {
    // When only the activity is given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseClassifyActivity_ViewBinding(final AllCourseClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this field and method description when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.gv_all_classify, "field 'gvAllClassify' and method 'onItemClick'");
    target.gvAllClassify = Utils.castView(view, R.id.gv_all_classify, "field 'gvAllClassify'", GridView.class);
    gvAllClassifyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap on back reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseClassifyActivity target = this.target;
    // A second unbind throws instead of running twice over already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvAllClassify = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;

    ((AdapterView<?>) gvAllClassifyView).setOnItemClickListener(null);
    gvAllClassifyView = null;
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
  }
}
