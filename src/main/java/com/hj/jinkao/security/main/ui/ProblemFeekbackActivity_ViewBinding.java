/*
 * Binds the activity's thirteen @BindView fields to views in its layout and clears them again. The
 * one-argument constructor looks them up in the activity's window decor view, and the two-argument
 * one looks them up under any given root. Each lookup uses ButterKnife's findRequiredViewAsType,
 * which throws naming the field if the id is missing or the view has another type. unbind nulls
 * every field and may run only once.
 */
package com.hj.jinkao.security.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;

public class ProblemFeekbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ProblemFeekbackActivity target;

  @UiThread
  public ProblemFeekbackActivity_ViewBinding(ProblemFeekbackActivity target) {
    // Looks views up in the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeekbackActivity_ViewBinding(ProblemFeekbackActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type_1, "field 'ivType1'", ImageView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type_2, "field 'ivType2'", ImageView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type_3, "field 'ivType3'", ImageView.class);
    target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type_3, "field 'llType3'", LinearLayout.class);
    target.ivType4 = Utils.findRequiredViewAsType(source, R.id.iv_type_4, "field 'ivType4'", ImageView.class);
    target.llType4 = Utils.findRequiredViewAsType(source, R.id.ll_type_4, "field 'llType4'", LinearLayout.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFeekbackActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivType1 = null;
    target.llType1 = null;
    target.ivType2 = null;
    target.llType2 = null;
    target.ivType3 = null;
    target.llType3 = null;
    target.ivType4 = null;
    target.llType4 = null;
    target.rvImgs = null;
    target.btnOk = null;
    target.ivClose = null;
    target.edtContent = null;
  }
}
