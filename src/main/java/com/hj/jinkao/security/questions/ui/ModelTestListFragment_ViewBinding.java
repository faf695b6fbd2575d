/*
 * Wires the fifteen views of the ranking fragment's layout into that fragment's fields. Each view
 * is looked up by ID under the given root and cast to the field's type, and a missing or wrongly
 * typed view makes construction fail with the quoted field name. unbind nulls all fifteen fields
 * again and can run only once.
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
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ModelTestListFragment_ViewBinding implements Unbinder {
  private ModelTestListFragment target;

  /**
   * There is no one-argument form, so the caller must pass the inflated fragment layout as source,
   * and every lookup below searches only under it.
   */
  @UiThread
  public ModelTestListFragment_ViewBinding(ModelTestListFragment target, View source) {
    this.target = target;

    target.civFirst = Utils.findRequiredViewAsType(source, R.id.civ_first, "field 'civFirst'", CircleImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstPerc = Utils.findRequiredViewAsType(source, R.id.tv_first_perc, "field 'tvFirstPerc'", TextView.class);
    target.civSecond = Utils.findRequiredViewAsType(source, R.id.civ_second, "field 'civSecond'", CircleImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondPerc = Utils.findRequiredViewAsType(source, R.id.tv_second_perc, "field 'tvSecondPerc'", TextView.class);
    target.civThird = Utils.findRequiredViewAsType(source, R.id.civ_third, "field 'civThird'", CircleImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdPerc = Utils.findRequiredViewAsType(source, R.id.tv_third_perc, "field 'tvThirdPerc'", TextView.class);
    target.rvModelRanking = Utils.findRequiredViewAsType(source, R.id.rv_model_ranking, "field 'rvModelRanking'", RecyclerView.class);
    target.ivCrown2 = Utils.findRequiredViewAsType(source, R.id.iv_crown_2, "field 'ivCrown2'", ImageView.class);
    target.ivCrown3 = Utils.findRequiredViewAsType(source, R.id.iv_crown_3, "field 'ivCrown3'", ImageView.class);
    target.rlEmpView = Utils.findRequiredViewAsType(source, R.id.rl_emp_view, "field 'rlEmpView'", RelativeLayout.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top_3, "field 'llTop3'", LinearLayout.class);
    target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rlRanking'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelTestListFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that touches them must
    // run only while the binding is in place.
    target.civFirst = null;
    target.tvFirstName = null;
    target.tvFirstPerc = null;
    target.civSecond = null;
    target.tvSecondName = null;
    target.tvSecondPerc = null;
    target.civThird = null;
    target.tvThirdName = null;
    target.tvThirdPerc = null;
    target.rvModelRanking = null;
    target.ivCrown2 = null;
    target.ivCrown3 = null;
    target.rlEmpView = null;
    target.llTop3 = null;
    target.rlRanking = null;
  }
}
