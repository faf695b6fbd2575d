/*
 * Finds the reading activity's title bar, progress bar, web view and consult icon in a root view,
 * assigns them to the activity's fields, and sets them back to null on unbind. Each lookup fails
 * if its id is absent or the view has another type.
 */
package com.hj.jinkao.security.reisttantion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class NewReadFileActivity_ViewBinding implements Unbinder {
  private NewReadFileActivity target;

  @UiThread
  public NewReadFileActivity_ViewBinding(NewReadFileActivity target) {
    // With no explicit root, the window's decor view is searched, and it holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReadFileActivity_ViewBinding(NewReadFileActivity target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", MytitleBar.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivStudyConsult = Utils.findRequiredViewAsType(source, R.id.iv_study_consult, "field 'ivStudyConsult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReadFileActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.myProgressBar = null;
    target.webView = null;
    target.ivStudyConsult = null;
  }
}
