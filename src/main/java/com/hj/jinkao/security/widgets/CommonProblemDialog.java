/*
 * A help dialog that shows either a live-class section or a video section from the same layout,
 * chosen by the type passed at construction. It also has a feedback button whose clicks go to an
 * optional OnClick listener, and a close icon. The type is read only inside onCreate, so it must
 * be given to the constructor before the dialog is first shown.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hj.jinkao.security.R;

public class CommonProblemDialog extends Dialog {
    /**
     * Values accepted for type. The one-argument constructor leaves type at 0, which matches
     * neither.
     */
    public static final int LIVE = 1;
    public static final int VIDEO = 2;
    private int type;
    private ImageView ivClose;
    private Button btnFeedback;
    private LinearLayout llVideo;
    private LinearLayout llLive;
    private OnClick onClick;

    public CommonProblemDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public CommonProblemDialog(Context context, int type) {
        this(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_problem);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        llVideo = (LinearLayout) this.findViewById(R.id.ll_video);
        llLive = (LinearLayout) this.findViewById(R.id.ll_live);
        // When type is neither LIVE nor VIDEO, both sections keep whatever visibility the layout
        // XML gives them.
        if (type == LIVE) {
            llLive.setVisibility(View.VISIBLE);
            llVideo.setVisibility(View.GONE);
        } else if (type == VIDEO) {
            llVideo.setVisibility(View.VISIBLE);
            llLive.setVisibility(View.GONE);
        }

        btnFeedback = (Button) findViewById(R.id.btn_feedback);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The feedback click is only forwarded, so the dialog stays open unless the listener
        // dismisses it.
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // The button itself is passed as the view, not the view argument from the
                    // framework callback; here they are the same object.
                    onClick.onClick(btnFeedback);
                }
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(View v);
    }
}
