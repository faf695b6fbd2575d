/*
 * A modal update prompt whose content text and forced flag are set through chained setters before
 * showing, and whose buttons report to an OnClickBottomListener. Forced mode offers only a
 * download button; otherwise a go/no row is shown. A back press does not cancel it.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;

/**
 * Update prompt. Forced mode shows btnDown. Otherwise it shows the llDown row with the "go" and
 * "no" choices. refreshView shows the current mode's views and hides the other mode's.
 */
public class UpAppDialog extends Dialog {
    private TextView tvUpContent;
    private String upContent;
    private Button btnDown;
    private TextView tvNo;
    private TextView tvToGo;
    private LinearLayout llDown;
    private boolean isForceUp = false;

    public UpAppDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because refreshView and initEvent read the views it looks up.
        setContentView(R.layout.dialog_upapp_layout);
        initView();
        refreshView();
        initEvent();
        setCancelable(false);
    }

    private void initEvent() {
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a forced-update tap the button shows a waiting label, turns grey and stops
                // taking clicks, so the positive callback is not sent again.
                btnDown.setText("更新中，请等待");
                btnDown.setClickable(false);
                btnDown.setBackgroundResource(R.drawable.button_gray_normal);
                if (onClickBottomListener != null)
                    onClickBottomListener.onPositiveClick();
            }
        });

        tvToGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onPositiveClick();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onNegtiveClick();
            }
        });
    }

    private void refreshView() {
        // Empty or null content leaves whatever text the layout gives the view.
        if (!TextUtils.isEmpty(upContent)) {
            tvUpContent.setText(upContent);
        }
        if (isForceUp) {
            btnDown.setVisibility(View.VISIBLE);
            llDown.setVisibility(View.GONE);
        } else {
            llDown.setVisibility(View.VISIBLE);
            btnDown.setVisibility(View.GONE);
        }

    }

    private void initView() {
        tvUpContent = findViewById(R.id.tv_up_content);
        btnDown = findViewById(R.id.btn_down);
        tvNo = findViewById(R.id.tv_no);
        tvToGo = findViewById(R.id.tv_to_go);
        llDown = findViewById(R.id.ll_down);
    }

    public UpAppDialog setContent(String content) {
        upContent = content;
        return this;
    }

    public UpAppDialog isForceUp(boolean forceUp) {
        isForceUp = forceUp;
        return this;
    }

    public OnClickBottomListener onClickBottomListener;

    public UpAppDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    @Override
    public void show() {
        // super.show creates the dialog on first use, running onCreate, so the views exist here.
        // Refreshing again applies setter changes made between later shows.
        super.show();
        refreshView();
    }
}
