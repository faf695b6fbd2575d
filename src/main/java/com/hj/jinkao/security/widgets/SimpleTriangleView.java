/*
 * Draws a filled triangle on each draw. It is rebuilt in one reused Path, with its corners taken
 * from the current size and padding.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 三角箭头。
 * A filled triangle pointing right, filling the view inside its padding. A left arrow is the same
 * view turned with android:rotation="180".
 */
public class SimpleTriangleView extends View {
    private Paint paint;
    private Path path = new Path();

    public SimpleTriangleView(Context context) {
        this(context, null);
    }

    public SimpleTriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#666666"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Clears the previous draw's contour; without the reset, each draw would add one more
        // triangle to the same path.
        path.reset();
        path.moveTo(left, top);
        // The tip sits on the right edge halfway down; for a height of 40 with no padding, the tip
        // is at y 20 and the base runs from (0, 0) to (0, 40). close() joins the last corner back
        // to the first.
        path.lineTo(right, (top + bottom) / 2);
        path.lineTo(left, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
