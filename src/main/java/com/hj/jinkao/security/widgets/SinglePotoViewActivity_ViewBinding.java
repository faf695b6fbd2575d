/*
 * Looks up the photo view and back button of a SinglePotoViewActivity in the given view tree and
 * stores them in the activity's fields, and on unbind nulls those fields and its own reference to
 * the activity.
 */
package com.hj.jinkao.security.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.hj.jinkao.security.R;

public class SinglePotoViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to refuse a second call.
   */
  private SinglePotoViewActivity target;

  @UiThread
  public SinglePotoViewActivity_ViewBinding(SinglePotoViewActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePotoViewActivity_ViewBinding(SinglePotoViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the field name in the message.
    target.ivPotoView = Utils.findRequiredViewAsType(source, R.id.iv_poto_view, "field 'ivPotoView'", PhotoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPotoView = null;
    target.ivBack = null;
  }
}
