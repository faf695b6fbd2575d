/*
 * Shows a hint dialog built from fields that can be set before or between showings. The setters
 * only record values, and refreshView copies them onto the views. onCreate inflates the layout,
 * looks up the views, applies the fields and wires the buttons, in that order. Button clicks go to
 * onClickBottomListener, which is read at click time, so a listener set after show still takes
 * effect.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.security.R;

/**
 * 通用提示弹窗：图标、标题、内容，一个或两个按钮。
 * Setters only store their values and return this, so they can be chained before show(); show()
 * applies them. Neither button dismisses the dialog by itself, the listener decides.
 */
public class CommonDialog extends Dialog {
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvNegtive;
    private TextView tvPositive;
    private View vLine;

    private String title;
    private String message;
    private String positive;
    /**
     * -1 marks no image, and refreshView then hides the ImageView.
     */
    private int imageResId = -1;
    private int messageGravity = Gravity.CENTER;
    /**
     * Defaults to false, which shows both buttons and the divider between them.
     */
    private boolean isSingle = false;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Touches outside do not close it, so every close goes through a button.
        setCanceledOnTouchOutside(false);
        // Must run before refreshView and initEvent, which use the views it looks up.
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        ivImage = (ImageView) findViewById(R.id.iv_common_image);
        tvTitle = (TextView) findViewById(R.id.tv_common_title);
        tvMessage = (TextView) findViewById(R.id.tv_common_message);
        tvNegtive = (TextView) findViewById(R.id.tv_common_negtive);
        tvPositive = (TextView) findViewById(R.id.tv_common_positive);
        vLine = findViewById(R.id.v_common_line);
    }

    private void initEvent() {
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click does nothing, and since the buttons never dismiss,
                // the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        tvNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // A null or empty title hides the title view, so no blank row is left.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // An empty message does not clear the view, so text from the layout or from an earlier
        // showing stays.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        tvMessage.setGravity(messageGravity);
        if (!TextUtils.isEmpty(positive)) {
            tvPositive.setText(positive);
        } else {
            // Falls back to this fixed label when no positive text was set.
            tvPositive.setText("确定");
        }
        if (imageResId != -1) {
            ivImage.setImageResource(imageResId);
            ivImage.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        // Single mode keeps only the positive button.
        if (isSingle) {
            tvNegtive.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvNegtive.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The first show runs onCreate, which applies the values; later shows apply changes made
        // since.
        super.show();
        refreshView();
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * Public, so it can also be assigned directly; the click handlers read it on every click.
     */
    public OnClickBottomListener onClickBottomListener;

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
