/*
 * Connects ConsultationActivity's fields to its layout. It looks up a web view, back button,
 * title, progress bar, course list frame, image content layout and menu text by id and assigns
 * them. Back and menu both forward clicks to the same OnClick, which has to tell them apart by
 * view id. Those two clickable views are held so that unbind can detach their listeners after
 * clearing all seven field references.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  private View mybarIvBackView;
  private View mybarTvMenuView;

  @UiThread
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    // Starting from the decor view means the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, failing with the quoted
    // field name when either check fails.
    target.wvConsultationInfo = Utils.findRequiredViewAsType(source, R.id.wv_consultation_info, "field 'wvConsultationInfo'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'OnClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.flCourseList = Utils.findRequiredViewAsType(source, R.id.fl_course_list, "field 'flCourseList'", FrameLayout.class);
    target.llImgContent = Utils.findRequiredViewAsType(source, R.id.ll_img_content, "field 'llImgContent'", LinearLayout.class);
    // The shared view variable is reused for the menu button once the back button's listener is
    // attached and its view saved.
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'OnClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    mybarTvMenuView = view;
    // Debounced like the back button, so rapid taps on the menu produce one OnClick.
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
    ConsultationActivity target = this.target;
    // A second unbind fails here instead of touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvConsultationInfo = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.myProgressBar = null;
    target.flCourseList = null;
    target.llImgContent = null;
    target.mybarTvMenu = null;

    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    mybarTvMenuView.setOnClickListener(null);
    mybarTvMenuView = null;
  }
}
