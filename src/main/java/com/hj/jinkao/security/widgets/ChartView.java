/*
 * Draws a line chart from a list of ChartBean points. setData copies the points into mData and
 * asks for a redraw. onDraw then draws the axis, builds one Path through the points while writing
 * each point's labels, strokes the path, and last draws a dot on each point, so the dots sit over
 * the line. Sizes in the paints are given in dp and multiplied by density to get pixels.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图。
 * Points are spread evenly across the width in list order, each with its bottomText under the
 * axis and its value above the point. Heights are scaled so the largest value reaches the top of
 * the plot area; with no value above 0 every point sits on the axis.
 */
public class ChartView extends View {
    /**
     * The view's own copy of the points, never null; only setData changes it.
     */
    private List<ChartBean> mData = new ArrayList<>();
    private Paint linePaint;
    private Paint pointPaint;
    private Paint axisPaint;
    private Paint textPaint;
    /**
     * Reused on every draw and reset at the start of each, so no new Path is made per frame.
     */
    private Path path = new Path();
    private float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.parseColor("#55AFFF"));
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.parseColor("#55AFFF"));
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStrokeWidth(1 * density);
        axisPaint.setColor(Color.parseColor("#E0E0E0"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#999999"));
    }

    public void setData(List<ChartBean> data) {
        // Clearing first means null or an empty list leaves only the axis; later changes to the
        // caller's list show only after setData is called again.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getFontSpacing();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // top leaves one text row plus 4dp so the value over the highest point fits, and bottom
        // leaves the same below the axis for the labels.
        float top = getPaddingTop() + textHeight + 4 * density;
        float bottom = getHeight() - getPaddingBottom() - textHeight - 4 * density;
        // The axis is drawn before the empty check, so an empty chart still shows it.
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        int size = mData.size();
        if (size == 0) {
            return;
        }
        // max starts at 0, so it is the largest value or 0 when no value is above 0; the y formula
        // checks for that before dividing.
        int max = 0;
        for (ChartBean bean : mData) {
            max = Math.max(max, bean.getTextValue());
        }
        // Each point sits in the middle of its own slot: a width of 300 with 3 points gives a step
        // of 100 and x at 50, 150 and 250.
        float step = (right - left) / size;
        path.reset();
        for (int i = 0; i < size; i++) {
            ChartBean bean = mData.get(i);
            float x = left + step * i + step / 2;
            // For example, bottom 200, top 40, max 80 and a value of 40 give y = 200 - 160 * 40 /
            // 80 = 120, half way up the plot.
            float y = max <= 0 ? bottom : bottom - (bottom - top) * bean.getTextValue() / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if (bean.getBottomText() != null) {
                // The baseline is the view's bottom edge less the descent, so letters below the
                // line stay inside the view.
                canvas.drawText(bean.getBottomText(), x, getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
            }
            canvas.drawText(String.valueOf(bean.getTextValue()), x, y - 4 * density - textPaint.descent(), textPaint);
        }
        canvas.drawPath(path, linePaint);
        // A second pass recomputes the same x and y as the first, so that the dots are drawn after
        // the line.
        for (int i = 0; i < size; i++) {
            float x = left + step * i + step / 2;
            float y = max <= 0 ? bottom : bottom - (bottom - top) * mData.get(i).getTextValue() / max;
            canvas.drawCircle(x, y, 3 * density, pointPaint);
        }
    }

    /**
     * One point: its value and the label under it.
     */
    public static class ChartBean {
        private int textValue;
        private String bottomText;

        public int getTextValue() {
            return textValue;
        }

        public void setTextValue(int textValue) {
            this.textValue = textValue;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }
    }
}
