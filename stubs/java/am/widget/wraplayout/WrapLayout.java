/*
 * Stand-in for am.widget:wraplayout's WrapLayout, which no registry serves: a working replacement,
 * a ViewGroup that lays its children out left to right in rows, wrapping to the next row when a
 * child does not fit. Attributes (the first commit's am.widget.wraplayout.R): wlyHorizontalSpacing
 * and wlyVerticalSpacing (dimensions between children and between rows), wlyGravity (how children
 * sit in a row of taller ones: 0 top, 1 center, 2 bottom), and per child wlyLayout_gravity
 * (the same values, overriding wlyGravity).
 */
package am.widget.wraplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class WrapLayout extends ViewGroup {

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_BOTTOM = 2;

    private int horizontalSpacing;
    private int verticalSpacing;
    private int gravity = GRAVITY_TOP;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout, defStyleAttr, 0);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyHorizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyVerticalSpacing, 0);
        gravity = a.getInt(R.styleable.WrapLayout_wlyGravity, GRAVITY_TOP);
        a.recycle();
    }

    /** Splits the visible children into rows that fit in maxWidth; each row is a list of children. */
    private List<List<View>> rows(int maxWidth) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = null;
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = outerWidth(child);
            if (row == null || rowWidth + horizontalSpacing + width > maxWidth) {
                row = new ArrayList<>();
                rows.add(row);
                rowWidth = width;
            } else {
                rowWidth += horizontalSpacing + width;
            }
            row.add(child);
        }
        return rows;
    }

    private static int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int outerHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int padH = getPaddingLeft() + getPaddingRight();
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(widthMeasureSpec) - padH;
        int width = 0;
        int height = 0;
        List<List<View>> rows = rows(maxWidth);
        for (int r = 0; r < rows.size(); r++) {
            int rowWidth = 0;
            int rowHeight = 0;
            for (View child : rows.get(r)) {
                rowWidth += (rowWidth == 0 ? 0 : horizontalSpacing) + outerWidth(child);
                rowHeight = Math.max(rowHeight, outerHeight(child));
            }
            width = Math.max(width, rowWidth);
            height += (r == 0 ? 0 : verticalSpacing) + rowHeight;
        }
        setMeasuredDimension(
                resolveSize(Math.max(width + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (List<View> row : rows(maxWidth)) {
            int rowHeight = 0;
            for (View child : row) {
                rowHeight = Math.max(rowHeight, outerHeight(child));
            }
            int left = getPaddingLeft();
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int g = lp.gravity >= 0 ? lp.gravity : gravity;
                int offset = 0;
                if (g == GRAVITY_CENTER) {
                    offset = (rowHeight - outerHeight(child)) / 2;
                } else if (g == GRAVITY_BOTTOM) {
                    offset = rowHeight - outerHeight(child);
                }
                int childLeft = left + lp.leftMargin;
                int childTop = top + offset + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += outerWidth(child) + horizontalSpacing;
            }
            top += rowHeight + verticalSpacing;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /** GRAVITY_TOP, GRAVITY_CENTER or GRAVITY_BOTTOM; -1 follows the layout's wlyGravity. */
        public int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.WrapLayout_Layout);
            gravity = a.getInt(R.styleable.WrapLayout_Layout_wlyLayout_gravity, -1);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
