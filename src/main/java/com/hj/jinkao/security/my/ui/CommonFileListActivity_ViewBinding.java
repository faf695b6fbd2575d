/*
 * Binds the file list activity's title bar, list and get-more text view from the layout into its
 * fields, and clears them in unbind. No click listeners are set here, since the activity attaches
 * its own in initListener.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class CommonFileListActivity_ViewBinding implements Unbinder {
  private CommonFileListActivity target;

  @UiThread
  public CommonFileListActivity_ViewBinding(CommonFileListActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonFileListActivity_ViewBinding(CommonFileListActivity target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.rvCommonFileList = Utils.findRequiredViewAsType(source, R.id.rv_common_file_list, "field 'rvCommonFileList'", RecyclerView.class);
    target.tvGetMore = Utils.findRequiredViewAsType(source, R.id.tv_get_more, "field 'tvGetMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFileListActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.rvCommonFileList = null;
    target.tvGetMore = null;
  }
}
