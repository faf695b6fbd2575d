/*
 * Draws a progress ring as large as the padded area allows, centred in it: the full track first,
 * then an arc over it whose sweep follows the progress. setProgress only stores the value and asks
 * for a redraw, and onDraw turns it into an angle each time. Both paints share one stroke width of
 * 3 dp, which also sets how far the ring is inset.
 */
package com.hj.jinkao.security.widgets.CircleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度。
 * A grey ring with a coloured arc from the top, clockwise, for progress out of 100. Values
 * outside 0..100 are drawn as 0 or a full ring.
 */
public class DonutProgress extends View {
    private static final float MAX = 100f;
    private float progress = 0;
    private Paint unfinishedPaint;
    private Paint finishedPaint;
    private RectF rectF = new RectF();

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 3 dp to pixels; at density 2 the stroke is 6 px.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.parseColor("#E0E0E0"));
        finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(Color.parseColor("#55AFFF"));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke, because a stroke is centred on the oval's edge; with
        // a 6 px stroke the inset is 3 px, which keeps the ring inside the square.
        float half = finishedPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square along the longer axis; for a 200x100 view with no padding, size is
        // 100, left is 50 and top is 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        rectF.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(rectF, unfinishedPaint);
        float value = Math.max(0, Math.min(MAX, progress));
        // Android angles run clockwise from 3 o'clock, so -90 starts at 12 o'clock; progress 25
        // gives a 90 degree sweep ending at 3 o'clock. useCenter false draws only the arc, not a
        // wedge.
        canvas.drawArc(rectF, -90, 360 * value / MAX, false, finishedPaint);
    }
}
