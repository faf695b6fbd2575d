/*
 * Finds the course page's views under a root view and stores them in TestWebviewActivity's fields.
 * Clicks on five of them go to its OnClick method: the consult and call layouts, the cart layout,
 * the add-to-cart text and the live-order text. Binding must follow setContentView. unbind
 * reverses it once by clearing the eighteen fields and the five listeners, and a second call
 * throws.
 */
package com.hj.jinkao.security.cfa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvera.commonlibrary.widgets.MyScrollview;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class TestWebviewActivity_ViewBinding implements Unbinder {
  private TestWebviewActivity target;

  /**
   * Holds the consult layout so that unbind can remove its listener. The next four fields do the
   * same for the other clickable views.
   */
  private View view2131690751;

  private View view2131690752;

  private View view2131690950;

  private View view2131690951;

  private View view2131690952;

  @UiThread
  public TestWebviewActivity_ViewBinding(TestWebviewActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order below. The first id that is missing, or that has the wrong
   * class, throws and leaves the fields after it unset.
   */
  @UiThread
  public TestWebviewActivity_ViewBinding(final TestWebviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.ivCourseHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_course_head_img, "field 'ivCourseHeadImg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.msContent = Utils.findRequiredViewAsType(source, R.id.ms_content, "field 'msContent'", MyScrollview.class);
    // The quoted text names the target's handler as OnClick with a capital O, which matches the
    // method the listeners call.
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'OnClick'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    view2131690751 = view;
    // This is the same debouncing listener as on the other views, so a click here also briefly
    // blocks clicks on them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick, so the target has to branch on the id of the
        // view.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_us, "field 'llCallUs' and method 'OnClick'");
    target.llCallUs = Utils.castView(view, R.id.ll_call_us, "field 'llCallUs'", LinearLayout.class);
    view2131690752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'OnClick'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    view2131690950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The price text is only displayed, so it gets no listener.
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_into_shopcar, "field 'tvIntoShopcar' and method 'OnClick'");
    target.tvIntoShopcar = Utils.castView(view, R.id.tv_into_shopcar, "field 'tvIntoShopcar'", TextView.class);
    view2131690951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_live, "field 'tvOrderLive' and method 'OnClick'");
    target.tvOrderLive = Utils.castView(view, R.id.tv_order_live, "field 'tvOrderLive'", TextView.class);
    view2131690952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebviewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    // Every bound field is nulled, eighteen in all, so the activity no longer points at its old
    // views.
    target.ivCourseHeadImg = null;
    target.tvCourseName = null;
    target.tvCourseDetail = null;
    target.rvSubjectList = null;
    target.msContent = null;
    target.llConsult = null;
    target.llCallUs = null;
    target.llShopCar = null;
    target.tvCoursePrice = null;
    target.tvIntoShopcar = null;
    target.tvOrderLive = null;
    target.tvShopcarNum = null;
    target.mybar = null;
    target.rlShopcar = null;
    target.textView2 = null;
    target.textView4 = null;
    target.imageView = null;
    target.webView = null;

    // Each listener holds the target, so it is detached here.
    view2131690751.setOnClickListener(null);
    // Each stored view is nulled after its listener is removed, so this object holds no views once
    // unbind returns.
    view2131690751 = null;
    view2131690752.setOnClickListener(null);
    view2131690752 = null;
    view2131690950.setOnClickListener(null);
    view2131690950 = null;
    view2131690951.setOnClickListener(null);
    view2131690951 = null;
    view2131690952.setOnClickListener(null);
    view2131690952 = null;
  }
}
