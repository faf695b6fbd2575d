package com.hj.jinkao.security.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import am.widget.wraplayout.WrapLayout;
import com.hj.jinkao.security.R;

public class NotesSearchActivity_ViewBinding implements Unbinder {
  private NotesSearchActivity target;

  private View view2131690696;

  @UiThread
  public NotesSearchActivity_ViewBinding(NotesSearchActivity target) {
    // Binds against the whole decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesSearchActivity_ViewBinding(final NotesSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131690696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.wlyLytWarp = Utils.findRequiredViewAsType(source, R.id.wly_lyt_warp, "field 'wlyLytWarp'", WrapLayout.class);
    target.tvHistoryKey = Utils.findRequiredViewAsType(source, R.id.tv_history_key, "field 'tvHistoryKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvCancel = null;
    target.rvNotes = null;
    target.wlyLytWarp = null;
    target.tvHistoryKey = null;

    // Each listener holds the target, so it is detached here.
    view2131690696.setOnClickListener(null);
    view2131690696 = null;
  }
}
