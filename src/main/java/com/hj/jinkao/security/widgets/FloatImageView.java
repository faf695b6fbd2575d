/*
 * An image view the user can drag around the screen, used as a floating ball. While the finger
 * moves, the view is re-laid out by the finger's change in position and clamped to the display
 * bounds. On release it snaps to the left or right edge, depending on which half holds its centre,
 * with a 300 ms animation. A release within 2 px of the press point also counts as a click. Every
 * touch event is then passed to an optional ImageViewTouchEvent listener, and the method always
 * returns true, so this view consumes the whole gesture.
 */
package com.hj.jinkao.security.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 浮动小球
 */

public class FloatImageView extends AppCompatImageView {
    /**
     * last is the previous pointer position, used for step-by-step drag deltas; first is the
     * ACTION_DOWN position, used for the click test on release.
     */
    private float lastX, lastY, firstX, firstY;
    private ImageViewTouchEvent imageViewTouchEvent;

    public FloatImageView(Context context) {
        super(context);
    }

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        // The bounds are the full display size in pixels. Clamping compares them with
        // getLeft/getTop, which are relative to the parent view.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator objectAnimator;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                firstX = event.getRawX();
                firstY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured since the previous event, not since the press. Example:
                // last rawX 100, now 130 gives dx 30, which moves a view with left 50 to left 80.
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                int mLeft = (int) (getLeft() + dx);
                int mTop = (int) (getTop() + dy);
                int mRight = (int) (getRight() + dx);
                int mBottom = (int) (getBottom() + dy);
                if (mLeft <= 0) {
                    mLeft = 0;
                    mRight = mLeft + getWidth();
                }

                if (mTop <= 0) {
                    mTop = 0;
                    mBottom = mTop + getHeight();
                }

                // Right and bottom are checked after left and top, so they win when both apply.
                // Example: screen width 1080, view width 120, proposed right 1100 becomes right
                // 1080 and left 960.
                if (mRight >= screenWidth) {
                    mRight = screenWidth;
                    mLeft = mRight - getWidth();
                }

                if (mBottom >= screenHeight) {
                    mBottom = screenHeight;
                    mTop = screenHeight - getHeight();
                }

                layout(mLeft, mTop, mRight, mBottom);
                // last is updated only after the move, so the next ACTION_MOVE applies just the
                // new increment.
                lastX = event.getRawX();
                lastY = event.getRawY();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                int leftValue = 0;
                // The view snaps left when its centre is at or left of the screen's middle.
                // Example, screen 1080 and width 120: left 400 gives centre 460, which is at most
                // 540, so the target is 0. Left 500 gives centre 560, so the target is 1080 - 120
                // = 960.
                if (getLeft() >= 0 && (getLeft() + getWidth() / 2) <= screenWidth / 2) {
                    objectAnimator = ObjectAnimator.ofFloat(this, "translationX", -getLeft());
                    leftValue = 0;
                } else {
                    leftValue = screenWidth - getWidth();
                    objectAnimator = ObjectAnimator.ofFloat(this, "translationX", screenWidth - getRight());
                }

                // Only the horizontal position changes: each frame re-lays out with the animated
                // left value and keeps the current top and bottom.
                ValueAnimator a = ValueAnimator.ofInt(getLeft(), leftValue);
                a.setDuration(300);
                a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        layout((Integer) animation.getAnimatedValue(), getTop(), (Integer) animation.getAnimatedValue() + getWidth(), getBottom());
                        postInvalidate();
                    }
                });
                a.setInterpolator(new AccelerateDecelerateInterpolator());
                a.start();

                // A release within ±2 px of the press on both axes calls performClick, which runs
                // any OnClickListener. The snap animation has already started either way.
                if (event.getRawX() - firstX >= -2 && event.getRawX() - firstX <= 2 && event.getRawY() - firstY >= -2 && event.getRawY() - firstY <= 2) {
                    performClick();
                }

                break;
        }
        // The listener gets each event after this view has moved, including ACTION_MOVE and
        // ACTION_UP.
        if (imageViewTouchEvent != null) {
            imageViewTouchEvent.onTouchEvent(event);
        }
        return true;
    }

    public void setImageViewTouchEvent(ImageViewTouchEvent imageViewTouchEvent) {
        this.imageViewTouchEvent = imageViewTouchEvent;
    }

    public interface ImageViewTouchEvent {
        void onTouchEvent(MotionEvent event);
    }
}
