/*
 * Connects a DevicesActivity's title bar, the labels of both device slots and the two delete
 * buttons to its fields. The constructor looks up each view by id under the source view and casts
 * it to the field's declared type. The two delete buttons also get debouncing listeners that
 * forward to the activity's onClick. unbind nulls all eleven fields, detaches both listeners and
 * may be called only once.
 */
package com.hj.jinkao.security.my.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

public class DevicesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the binding was already released, and a second
   * unbind throws.
   */
  private DevicesActivity target;

  /**
   * Holds the phone delete button so unbind can remove its listener after the activity field is
   * cleared.
   */
  private View view2131689950;

  /**
   * Holds the iPad delete button for the same purpose.
   */
  private View view2131689955;

  @UiThread
  public DevicesActivity_ViewBinding(DevicesActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested class.
    // The description string appears in that error.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDeviceNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_device_name_phone, "field 'tvDeviceNamePhone'", TextView.class);
    target.tvTimePhone = Utils.findRequiredViewAsType(source, R.id.tv_time_phone, "field 'tvTimePhone'", TextView.class);
    // The delete button is fetched once and used both for the field and for the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_delete_phone, "field 'btnDeletePhone' and method 'onClick'");
    target.btnDeletePhone = Utils.castView(view, R.id.btn_delete_phone, "field 'btnDeletePhone'", Button.class);
    view2131689950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoPhone = Utils.findRequiredViewAsType(source, R.id.tv_no_phone, "field 'tvNoPhone'", TextView.class);
    target.tvIpad = Utils.findRequiredViewAsType(source, R.id.tv_ipad, "field 'tvIpad'", TextView.class);
    target.tvDeviceNameIpad = Utils.findRequiredViewAsType(source, R.id.tv_device_name_ipad, "field 'tvDeviceNameIpad'", TextView.class);
    target.tvTimeIpad = Utils.findRequiredViewAsType(source, R.id.tv_time_ipad, "field 'tvTimeIpad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_ipad, "field 'btnDeleteIpad' and method 'onClick'");
    target.btnDeleteIpad = Utils.castView(view, R.id.btn_delete_ipad, "field 'btnDeleteIpad'", Button.class);
    view2131689955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoIpad = Utils.findRequiredViewAsType(source, R.id.tv_no_ipad, "field 'tvNoIpad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.tvPhone = null;
    target.tvDeviceNamePhone = null;
    target.tvTimePhone = null;
    target.btnDeletePhone = null;
    target.tvNoPhone = null;
    target.tvIpad = null;
    target.tvDeviceNameIpad = null;
    target.tvTimeIpad = null;
    target.btnDeleteIpad = null;
    target.tvNoIpad = null;

    // Listeners are cleared through the stored references, because the activity's button fields
    // are already null here.
    view2131689950.setOnClickListener(null);
    view2131689950 = null;
    view2131689955.setOnClickListener(null);
    view2131689955 = null;
  }
}
