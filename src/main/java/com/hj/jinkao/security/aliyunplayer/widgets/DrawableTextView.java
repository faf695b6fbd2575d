package com.hj.jinkao.security.aliyunplayer.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView with one icon of a chosen size beside its text.
 */
public class DrawableTextView extends AppCompatTextView {
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 3;
    private static final int BOTTOM = 4;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts drawable, sized width x height pixels, on the given side (1 left, 2 top, 3 right, 4 bottom),
     * padding pixels from the text. Any icon set before is replaced.
     */
    public void drawDrawable(Drawable drawable, int width, int height, int direction, int padding) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        setCompoundDrawables(direction == LEFT ? drawable : null, direction == TOP ? drawable : null,
                direction == RIGHT ? drawable : null, direction == BOTTOM ? drawable : null);
        setCompoundDrawablePadding(padding);
    }
}
