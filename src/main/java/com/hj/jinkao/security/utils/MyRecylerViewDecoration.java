/*
 * Draws thin lines between list items. getItemOffsets reserves one pixel after each item, and
 * onDraw paints mDivider into that gap, so both methods must agree on mOrientation and
 * mDividerSize. Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.hj.jinkao.security.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px light grey line between the rows (vertical list) or the columns (horizontal list).
 */
public class MyRecylerViewDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider = new ColorDrawable(0xFFE5E5E5);
    private final int mDividerSize = 1;
    private final int mOrientation;

    public MyRecylerViewDecoration(Context context, int orientation) {
        this.mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are walked, and the last one gets a line too.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts past the bottom margin: a child bottom of 200 with a margin of 8
                // gives a line from 208 to 209, inset by the parent's left and right padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize);
            } else {
                // In a horizontal list the same rule applies to the right edge, and the line spans
                // the parent's height inside its top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap goes below each item in a vertical list and to its right in a horizontal one, so
        // neighbours are pushed apart by mDividerSize.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }
}
