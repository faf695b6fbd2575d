package com.fenvera.commonlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position: onScroll while the finger drags it,
 * onScrollChanged on every change, and when it reaches the top or the bottom.
 */
public class MyScrollview extends ScrollView {

    private OnScrollListener onScrollListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (onScrollListener != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            onScrollListener.onScroll(getScrollY());
        }
        return handled;
    }

    /**
     * The child is measured with no height limit at all (size 0, UNSPECIFIED), as a nested scroll
     * view does, so that lists inside it lay out every row rather than the height left on screen.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScrollChanged(t);
        if (t <= 0) {
            onScrollListener.onScrolledToTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollListener.onScrolledToBottom();
        }
    }

    public interface OnScrollListener {
        void onScroll(float scrollY);

        void onScrollChanged(float scrollY);

        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
