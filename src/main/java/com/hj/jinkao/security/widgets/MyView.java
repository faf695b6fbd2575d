package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 遮罩层。
 * A plain view laid over the page; the screen handles its clicks.
 */
public class MyView extends View {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
