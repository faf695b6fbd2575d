/*
 * Connects a SetExamDateActivity to its layout by finding ten views by id, storing each in an
 * activity field, and routing taps on six of them to the activity's single onClick method. The six
 * tapped views are also kept in fields here so unbind can remove their listeners; unbind clears
 * all ten activity fields and can be called only once per binding.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.SimpleTriangleView;
import com.othershe.calendarview.weiget.CalendarView;

public class SetExamDateActivity_ViewBinding implements Unbinder {
  private SetExamDateActivity target;

  /**
   * view2131690505 keeps the mybar_iv_back view; the five View fields below keep the other tapped
   * views, each only for unbind.
   */
  private View view2131690505;

  private View view2131690996;

  private View view2131690997;

  private View view2131690998;

  private View view2131690999;

  private View view2131690955;

  @UiThread
  public SetExamDateActivity_ViewBinding(SetExamDateActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The window constructor above ends up here; source may also be any view that contains all ten
   * ids.
   */
  @UiThread
  public SetExamDateActivity_ViewBinding(final SetExamDateActivity target, View source) {
    this.target = target;

    View view;
    // mybar_iv_back shares onClick with the five other tapped views, so what a tap on it does is
    // decided inside onClick from the view passed in; DebouncingOnClickListener lets one tap
    // through until the main thread re-enables it.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131690505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.cvCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendar_view, "field 'cvCalendarView'", CalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // sv_last and sv_next must be SimpleTriangleView instances in the layout, or castView throws
    // with the quoted field name.
    view = Utils.findRequiredView(source, R.id.sv_last, "field 'svLast' and method 'onClick'");
    target.svLast = Utils.castView(view, R.id.sv_last, "field 'svLast'", SimpleTriangleView.class);
    view2131690996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_next, "field 'svNext' and method 'onClick'");
    target.svNext = Utils.castView(view, R.id.sv_next, "field 'svNext'", SimpleTriangleView.class);
    view2131690997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_yes, tv_no and tv_ok are plain TextViews that are both stored and clickable, so each
    // one's message names its field and the method.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view2131690998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    view2131690999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131690955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If an earlier lookup throws, the constructor stops there: tvClass and any other later fields
    // stay unassigned, while listeners already set remain on their views.
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExamDateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields are nulled, including the four display-only ones that have no
    // listener.
    target.mybarIvBack = null;
    target.llClass = null;
    target.cvCalendarView = null;
    target.tvDate = null;
    target.svLast = null;
    target.svNext = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvOk = null;
    target.tvClass = null;

    // Each listener holds the target, so it is detached here.
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690996.setOnClickListener(null);
    view2131690996 = null;
    view2131690997.setOnClickListener(null);
    view2131690997 = null;
    view2131690998.setOnClickListener(null);
    view2131690998 = null;
    view2131690999.setOnClickListener(null);
    view2131690999 = null;
    view2131690955.setOnClickListener(null);
    view2131690955 = null;
  }
}
