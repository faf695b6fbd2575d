/*
 * Connects a LearningTimeListFragment to the views under a given root view. Each annotated field
 * is looked up by id and cast to its declared type. The today and week tabs are also wired to the
 * fragment's onClick through debouncing listeners, and both tab views are held here so unbind can
 * detach those listeners. unbind clears every field set in the constructor, then the listeners,
 * and may run only once.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LearningTimeListFragment_ViewBinding implements Unbinder {
  private LearningTimeListFragment target;

  private View tvTodayView;

  private View tvWeekView;

  @UiThread
  public LearningTimeListFragment_ViewBinding(final LearningTimeListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast. A view of a different class also
    // fails here, with the field named in the message.
    target.civSecond = Utils.findRequiredViewAsType(source, R.id.civ_second, "field 'civSecond'", CircleImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tvSecondTime'", TextView.class);
    target.civFirst = Utils.findRequiredViewAsType(source, R.id.civ_first, "field 'civFirst'", CircleImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tvFirstTime'", TextView.class);
    target.civThird = Utils.findRequiredViewAsType(source, R.id.civ_third, "field 'civThird'", CircleImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdTime = Utils.findRequiredViewAsType(source, R.id.tv_third_time, "field 'tvThirdTime'", TextView.class);
    target.rvLearningRanking = Utils.findRequiredViewAsType(source, R.id.rv_learning_ranking, "field 'rvLearningRanking'", RecyclerView.class);
    // Views that also have a click method are found first and then cast separately, so the same
    // view gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    // The listener forwards to onClick, which tells the two tabs apart by id. Repeat taps that
    // come too quickly are dropped by the debouncing base class, so one tap leads to one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCrown2 = Utils.findRequiredViewAsType(source, R.id.iv_crown_2, "field 'ivCrown2'", ImageView.class);
    target.ivCrown3 = Utils.findRequiredViewAsType(source, R.id.iv_crown_3, "field 'ivCrown3'", ImageView.class);
    target.rlEmpView = Utils.findRequiredViewAsType(source, R.id.rl_emp_view, "field 'rlEmpView'", RelativeLayout.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top_3, "field 'llTop3'", LinearLayout.class);
    target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rlRanking'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTimeListFragment target = this.target;
    // Throws on a second call, so a repeated unbind is reported rather than acting on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civSecond = null;
    target.tvSecondName = null;
    target.tvSecondTime = null;
    target.civFirst = null;
    target.tvFirstName = null;
    target.tvFirstTime = null;
    target.civThird = null;
    target.tvThirdName = null;
    target.tvThirdTime = null;
    target.rvLearningRanking = null;
    target.tvToday = null;
    target.tvWeek = null;
    target.ivCrown2 = null;
    target.ivCrown3 = null;
    target.rlEmpView = null;
    target.llTop3 = null;
    target.rlRanking = null;

    // The listeners are detached so the tab views no longer hold a reference back to the fragment.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
  }
}
