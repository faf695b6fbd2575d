/*
 * Draws a looping two-ball loading indicator. start() builds an endless ValueAnimator whose 0-to-1
 * value is stored in fraction and triggers invalidate, and onDraw turns fraction and
 * isFirstForward into two circle positions and radii. Each repeat flips isFirstForward, so the
 * ball that ended on the right takes the backward role and the motion stays continuous. stop() and
 * detaching both cancel the animator, but only stop() also resets the pose, and setColors repaints
 * at once whether or not the animation runs.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 加载动画：两个小球来回交换位置。
 * While running, the two balls swap sides every half cycle; the one passing in front grows and
 * the other shrinks, and where they overlap the third colour is drawn.
 */
public class DYLoadingView extends View {
    /**
     * Milliseconds for one crossing; a full back-and-forth takes two repeats, 700 ms.
     */
    private static final long DURATION = 350;
    private int color1 = Color.parseColor("#00AAD0");
    private int color2 = Color.parseColor("#EE4B4D");
    private int mixColor = Color.WHITE;
    /**
     * Resting ball radius and the empty space between the balls, both in pixels once the
     * constructor converts them from dp.
     */
    private float radius;
    private float gap;
    /**
     * Progress of the current crossing, 0 at its start and 1 at its end; only the update listener
     * and stop() write it.
     */
    private float fraction = 0;
    /**
     * Flips every half cycle, telling which ball is travelling left to right.
     */
    private boolean isFirstForward = true;
    private Paint paint1;
    private Paint paint2;
    private Paint mixPaint;
    private Path path1 = new Path();
    private Path path2 = new Path();
    private Path mixPath = new Path();
    private ValueAnimator animator;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With density 2 this gives radius 12 px and gap 16 px.
        float density = getResources().getDisplayMetrics().density;
        radius = 6 * density;
        gap = 8 * density;
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paints get their colours only through applyColors, so the field defaults reach them
        // here.
        applyColors();
    }

    public void setColors(int color1, int color2, int mixColor) {
        this.color1 = color1;
        this.color2 = color2;
        this.mixColor = mixColor;
        applyColors();
        // Redraw so that a stopped view also shows the new colours.
        invalidate();
    }

    private void applyColors() {
        paint1.setColor(color1);
        paint2.setColor(color2);
        mixPaint.setColor(mixColor);
    }

    public void start() {
        // A second start() while running is ignored, so a live animator never gets its listeners
        // doubled.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // INFINITE with the default restart mode sends fraction back to 0 each cycle; the flip in
        // onAnimationRepeat swaps the roles so the balls don't jump back.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // cancel() reports cancel and end, not repeat, so stopping never flips the roles.
                isFirstForward = !isFirstForward;
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resting pose: with fraction 0 and the first ball forward, ball 1 sits on the left and
        // ball 2 on the right, both at full radius.
        fraction = 0;
        isFirstForward = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlike stop(), fraction and isFirstForward keep their values here, so a later start()
        // may begin with the two balls' roles swapped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for two resting balls plus the gap; radius 12 and gap 16 give 64 px before padding.
        int width = (int) (radius * 4 + gap) + getPaddingLeft() + getPaddingRight();
        // The 1.25 matches the largest scale in onDraw so the growing ball fits; radius 12 gives
        // 30 px.
        int height = (int) (radius * 2 * 1.25f) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent fixes a size or allows less.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the centre-to-centre distance; radius 12 and gap 16 give 20, so the resting centres
        // are 40 px apart and their edges leave the 16 px gap.
        float distance = radius + gap / 2;
        float leftX = centerX - distance;
        float rightX = centerX + distance;
        // The forward ball goes from the left place to the right one, the other the opposite way.
        float forwardX = leftX + (rightX - leftX) * fraction;
        float backwardX = rightX - (rightX - leftX) * fraction;
        // Peaks at 0.25 half way: at fraction 0.5 one ball is 1.25 x radius and the other 0.75 x
        // radius, and at 0 and 1 both are back to radius.
        float scale = (float) Math.sin(Math.PI * fraction) * 0.25f;
        float forwardRadius = radius * (1 + scale);
        float backwardRadius = radius * (1 - scale);
        float x1 = isFirstForward ? forwardX : backwardX;
        float r1 = isFirstForward ? forwardRadius : backwardRadius;
        float x2 = isFirstForward ? backwardX : forwardX;
        float r2 = isFirstForward ? backwardRadius : forwardRadius;

        // The paths are reused across frames, so each is reset first or circles from earlier
        // frames would pile up.
        path1.reset();
        path1.addCircle(x1, centerY, r1, Path.Direction.CW);
        path2.reset();
        path2.addCircle(x2, centerY, r2, Path.Direction.CW);
        canvas.drawPath(path1, paint1);
        // Ball 2 is painted over ball 1, and the overlap is then repainted with mixPaint.
        canvas.drawPath(path2, paint2);
        // The circles meet only when the centre distance is under the summed radii; at fraction
        // 0.5 both centres are at centerX, so they overlap fully.
        if (Math.abs(x1 - x2) < r1 + r2) {
            mixPath.reset();
            // op returns false when the intersection can't be computed, and then no mixed colour
            // is drawn.
            if (mixPath.op(path1, path2, Path.Op.INTERSECT)) {
                canvas.drawPath(mixPath, mixPaint);
            }
        }
    }
}
