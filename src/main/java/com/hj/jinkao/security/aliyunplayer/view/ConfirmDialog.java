/*
 * Wraps a styled Dialog inflated from dialog_confirm and exposes fluent setters for its title,
 * content and two buttons. The listener overload chosen sets the layout: the two-button listener
 * shows both buttons, the one-button listener hides cancel. Any button click dismisses the dialog
 * first, then calls whichever listeners are set. When the activity is null no dialog is built, and
 * the fluent setters and show do nothing.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hj.jinkao.security.R;

public class ConfirmDialog implements View.OnClickListener {
    private TextView title;
    private TextView content;
    private TextView tvCancel;
    private TextView tvSure;
    private Dialog dialog;
    private OnOneButtonClickListener onOneButtonClickListener;
    private OnTwoButtonClickListener onTwoButtonClickListener;
    private Activity activity;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Looks up the four text views by id, routes both button clicks to this object, lets outside
     * touches cancel by default and centers the window.
     */
    private void initView() {
        if (activity != null) {
            dialog = new Dialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.dialog_confirm);
            title = (TextView) dialog.findViewById(R.id.tv_title);
            content = (TextView) dialog.findViewById(R.id.tv_content);
            tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            tvSure = (TextView) dialog.findViewById(R.id.tv_sure);

            tvCancel.setOnClickListener(this);
            tvSure.setOnClickListener(this);
            dialog.setCanceledOnTouchOutside(true);
            Window win = dialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.gravity = Gravity.CENTER;
                win.setAttributes(lp);
            }
        }
    }


    public void show() {
        // Skips showing when the dialog is already up or the activity is finishing, since
        // attaching a window to a finishing activity can fail.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }


    @Override
    public void onClick(View v) {
        // Dismissing before the callbacks means a listener that shows this dialog again is not
        // immediately undone.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (onTwoButtonClickListener != null)
                    onTwoButtonClickListener.onCancelClick();
                break;
            // Setting one listener type does not clear the other, so if both were set, both
            // confirm callbacks run.
            case R.id.tv_sure:
                if (onTwoButtonClickListener != null)
                    onTwoButtonClickListener.onConfirmClick();
                if (onOneButtonClickListener != null) {
                    onOneButtonClickListener.onConfirmClick();
                }

                break;
            default:
        }
    }

    public interface OnOneButtonClickListener {
        void onConfirmClick();
    }

    /**
     * Two-button mode: both buttons visible, the confirm button gets the red rounded background,
     * and both callbacks go to this listener.
     */
    public ConfirmDialog setOnConfirmDialogClickListener(OnTwoButtonClickListener onTwoButtonClickListener) {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_bg_6));
        }
        this.onTwoButtonClickListener = onTwoButtonClickListener;
        return this;
    }

    /**
     * One-button mode: cancel is hidden, so only the confirm callback can be reached.
     */
    public ConfirmDialog setOnConfirmDialogClickListener(OnOneButtonClickListener onOneButtonClickListener) {
        if (tvCancel != null) {
            tvCancel.setVisibility(View.GONE);
        }
        if (tvSure != null && activity != null) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_bg_6));
        }
        this.onOneButtonClickListener = onOneButtonClickListener;
        return this;
    }

    /**
     * A null or empty title leaves the title view unchanged; a real title also makes it visible.
     */
    public ConfirmDialog setTitle(String title) {
        if (this.title != null && !TextUtils.isEmpty(title)) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
        }
        return this;
    }


    /**
     * Null or empty content keeps whatever text the layout already holds.
     */
    public ConfirmDialog setContent(String content) {
        if (this.content != null && !TextUtils.isEmpty(content)) {
            this.content.setText(content);
        }
        return this;
    }

    /**
     * Relabels the confirm button; a null or empty label is ignored.
     */
    public ConfirmDialog setBtRight(String right) {
        if (tvSure != null && !TextUtils.isEmpty(right)) {
            tvSure.setText(right);
        }
        return this;
    }

    /**
     * Relabels the cancel button; a null or empty label is ignored.
     */
    public ConfirmDialog setBtLeft(String left) {
        if (tvCancel != null && !TextUtils.isEmpty(left)) {
            tvCancel.setText(left);
        }
        return this;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public interface OnTwoButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
