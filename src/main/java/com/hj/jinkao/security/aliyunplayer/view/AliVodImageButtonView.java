/*
 * Wraps a single ImageButton that fills and is centred in this RelativeLayout, letting callers
 * resize the button, set its image as a background and attach one click listener to both the
 * wrapper and the button.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class AliVodImageButtonView extends RelativeLayout {

    private ImageButton imageButton;

    public AliVodImageButtonView(Context context) {
        super(context);
        initView();
    }

    public AliVodImageButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setImageSize(int width, int height) {
        // The cast holds because initView adds the button with RelativeLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) imageButton.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageButton.setLayoutParams(layoutParams);
    }

    private void initView() {
        imageButton = new ImageButton(getContext());

        LayoutParams imageViewLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(imageButton, imageViewLayoutParams);
    }

    public void setDrawable(int id) {
        // Set as the background, so the drawable stretches to the button's bounds.
        imageButton.setBackground(getResources().getDrawable(id));
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // The listener is on both views: taps on the button reach it directly, and the wrapper's
        // copy handles taps outside the button, for example after setImageSize makes it smaller
        // than this layout.
        imageButton.setOnClickListener(l);
    }
}
