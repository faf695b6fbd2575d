package com.hj.jinkao.security.widgets.SwipeMenuRecyclerView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单列表。
 * A row whose layout puts its menu past its own right edge (for example a horizontal LinearLayout
 * with the content at match_parent width followed by a fixed-width delete button) can be swiped
 * left to show that menu. The row scrolls by the width laid out past its edge; released past half
 * of it the menu stays open, otherwise it closes. A row with nothing past its edge does not swipe.
 * Only one row is open at a time, and a new touch on another row closes it.
 */
public class SwipeRecyclerView extends RecyclerView {
    private int touchSlop;
    private float downX, downY;
    private int downScrollX;
    private int menuWidth;
    private boolean isSwiping;
    private View touchView;
    private View openView;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSwiping = false;
                downX = e.getX();
                downY = e.getY();
                touchView = findChildViewUnder(downX, downY);
                if (openView != null && openView != touchView) {
                    smoothScrollMenu(openView, 0);
                    openView = null;
                }
                menuWidth = getMenuWidth(touchView);
                downScrollX = touchView == null ? 0 : touchView.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(e)) {
                    // From here the row follows the finger and its own views get a cancel.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * A mainly horizontal move past the touch slop on a row with a menu starts a swipe.
     */
    private boolean startSwipe(MotionEvent e) {
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            isSwiping = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return isSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reached directly when no view of the row took the down event.
        if (!isSwiping && e.getAction() == MotionEvent.ACTION_MOVE) {
            startSwipe(e);
        }
        if (isSwiping && touchView != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollX = downScrollX + (int) (downX - e.getX());
                    touchView.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isSwiping = false;
                    if (touchView.getScrollX() > menuWidth / 2) {
                        smoothScrollMenu(touchView, menuWidth);
                        openView = touchView;
                    } else {
                        smoothScrollMenu(touchView, 0);
                        if (openView == touchView) {
                            openView = null;
                        }
                    }
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A recycled row must come back closed.
        child.scrollTo(0, 0);
        if (openView == child) {
            openView = null;
        }
    }

    /**
     * How far the row's children reach past its right edge; 0 when nothing does.
     */
    private int getMenuWidth(View itemView) {
        if (!(itemView instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup viewGroup = (ViewGroup) itemView;
        int right = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        return Math.max(0, right - viewGroup.getWidth());
    }

    private void smoothScrollMenu(View view, int scrollX) {
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "scrollX", view.getScrollX(), scrollX);
        animator.setDuration(200);
        animator.start();
    }
}
