package com.hj.jinkao.security.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of space (px) below every row of a vertical list.
 */
public class LinearLayoutSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearLayoutSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
