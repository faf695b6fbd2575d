/*
 * A modal share dialog with a close icon, three action rows (WeChat friend, WeChat moments, save
 * image) and a tip line whose reward amount is tinted. The close icon dismisses the dialog itself.
 * Each row click goes to one optional OnColckShareClick listener and leaves the dialog open, so
 * the caller decides when to dismiss. The listener is read at click time, so it can be set before
 * or after the dialog is shown.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;

public class ClockShareDialog extends Dialog {
    private OnColckShareClick onColckShareClick;
    public ClockShareDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_share);
        // Taps outside the window are ignored, but setCancelable is left untouched, so the back
        // key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        LinearLayout llwx = (LinearLayout) findViewById(R.id.ll_wx_share);
        LinearLayout llwxCircle = (LinearLayout) findViewById(R.id.ll_wx_cirlce_share);
        LinearLayout llSave = (LinearLayout) findViewById(R.id.ll_save_img);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        String str = "分享即可奖励：鲸币+5";
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(str);
        // The span runs from length-2 to length, which colours only the trailing "+5" (indices 9
        // to 11 of the 11-character tip). Because the range comes from the string length, editing
        // the text always re-tints its last two characters, whatever they are.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.tv_yellow)),str.length()-2,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableStringBuilder);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the click does nothing. The dialog does not dismiss itself
                // here or in the other two rows.
                if (onColckShareClick != null) {
                    onColckShareClick.onWXClick();
                }
            }
        });
        llwxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onColckShareClick != null) {
                    onColckShareClick.onWxCircle();
                }
            }
        });
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onColckShareClick != null) {
                    onColckShareClick.onSave();
                }
            }
        });
    }

    public void setOnColckShareClick(OnColckShareClick onColckShareClick) {
        this.onColckShareClick = onColckShareClick;
    }

    /**
     * Callbacks for the three action rows. The close icon has no callback.
     */
    public interface OnColckShareClick {
        void onWxCircle();

        void onWXClick();

        void onSave();
    }

}
