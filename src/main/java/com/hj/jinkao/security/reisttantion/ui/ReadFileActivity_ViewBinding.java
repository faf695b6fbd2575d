/*
 * Finds the reading activity's content frame, title bar and consult icon in a root view, assigns
 * them to the activity's fields, and nulls them on unbind. A missing id or a wrong view type fails
 * the lookup.
 */
package com.hj.jinkao.security.reisttantion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class ReadFileActivity_ViewBinding implements Unbinder {
  private ReadFileActivity target;

  @UiThread
  public ReadFileActivity_ViewBinding(ReadFileActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadFileActivity_ViewBinding(ReadFileActivity target, View source) {
    this.target = target;

    target.flFileContent = Utils.findRequiredViewAsType(source, R.id.fl_file_content, "field 'flFileContent'", FrameLayout.class);
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.ivStudyConsult = Utils.findRequiredViewAsType(source, R.id.iv_study_consult, "field 'ivStudyConsult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFileActivity target = this.target;
    // Only one unbind is allowed, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFileContent = null;
    target.mytitlebar = null;
    target.ivStudyConsult = null;
  }
}
