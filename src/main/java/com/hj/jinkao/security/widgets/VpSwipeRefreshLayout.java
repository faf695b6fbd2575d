/*
 * Decides for each gesture whether the refresh layout may take it. The down event records the
 * start point; on moves the layout either leaves the rest of the gesture to the children or falls
 * through to SwipeRefreshLayout's own interception. isVpDragger carries that decision from the
 * first sideways move until up or cancel.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新布局，内含ViewPager（横向滑动的banner等）时使用。
 * Once a gesture has moved mainly sideways past the touch slop, the rest of it is left to the
 * children, so a horizontal swipe never starts a refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    private boolean isVpDragger;
    /**
     * The distance, in pixels for this device, that a move must exceed before it counts as a drag.
     */
    private final int touchSlop;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged sideways, interception stays refused without checking
                // the distances again.
                if (isVpDragger) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(ev.getY() - startY);
                // With a slop of 8, a move of dx 12 and dy 5 counts as sideways; dx 6 and dy 2 is
                // still under the slop, so the superclass decides.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    isVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
