/*
 * Looks up nine views under a source view, stores them in a NoteActivity's fields, and sends taps
 * on the delete and edit text views to the activity's single onClick method. The two tapped views
 * are also kept here, so that unbind, which must be called once after construction, can remove
 * their listeners after nulling every field it set on the activity.
 */
package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.widgets.MytitleBar;

/**
 * One instance serves one bind; its target field is both the way back to the activity and the
 * marker of whether unbind has already run.
 */
public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * view2131690692 keeps the tv_delete view and view2131690691 keeps the tv_edit view, only so
   * unbind can reach them again.
   */
  private View view2131690692;

  private View view2131690691;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.edtNoteContent = Utils.findRequiredViewAsType(source, R.id.edt_note_content, "field 'edtNoteContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_delete is found untyped first because the same view feeds both the tvDelete field and a
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131690692 = view;
    // DebouncingOnClickListener lets one tap through and drops further taps until the main thread
    // re-enables it, so a quick double tap calls onClick once; onClick gets the tapped view and
    // must tell delete from edit by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131690691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.llEdit = null;
    target.edtNoteContent = null;
    target.tvLength = null;
    target.rlContent = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvDelete = null;
    target.tvEdit = null;

    // Each listener holds the target, so it is detached here.
    view2131690692.setOnClickListener(null);
    view2131690692 = null;
    view2131690691.setOnClickListener(null);
    view2131690691 = null;
  }
}
