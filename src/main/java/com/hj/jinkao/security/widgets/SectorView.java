/*
 * Draws a single filled quarter-disc in the bottom-right corner. The colour is read once from the
 * sectorColor attribute in the constructor, and onDraw sizes the shape from the current width and
 * height.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hj.jinkao.security.R;

/**
 * 扇形（右下角的关闭区域）。
 * Fills a quarter circle centred on the bottom-right corner, with the smaller side as radius,
 * in sectorColor (half-transparent black when not set).
 */
public class SectorView extends View {
    private Paint paint;
    private RectF rectF = new RectF();

    public SectorView(Context context) {
        this(context, null);
    }

    public SectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The TypedArray is recycled as soon as the colour has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectorView);
        paint.setColor(typedArray.getColor(R.styleable.SectorView_sectorColor, Color.parseColor("#80000000")));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight());
        // A square with sides of 2 × radius centred on the bottom-right corner, so only its
        // upper-left quarter lies inside the view; for a 100x60 view the radius is 60 and the rect
        // is (40, 0, 160, 120).
        rectF.set(getWidth() - radius, getHeight() - radius, getWidth() + radius, getHeight() + radius);
        // Sweeps 90 degrees clockwise from 9 o'clock to 12 o'clock, which is that upper-left
        // quarter; useCenter true closes it to the centre as a wedge.
        canvas.drawArc(rectF, 180, 90, true, paint);
    }
}
