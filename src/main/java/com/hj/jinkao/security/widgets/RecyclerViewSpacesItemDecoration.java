/*
 * Gives every item of a RecyclerView the same four offsets, read from a map passed at
 * construction; getItemOffsets asks getSpace for each side. Only the reference to the map is kept,
 * so later edits to it apply from the next layout.
 */
package com.hj.jinkao.security.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 列表项间距。
 * Each item gets the offsets in the map, in pixels, under the keys top_decoration,
 * bottom_decoration, left_decoration and right_decoration; a missing key means 0.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TOP_DECORATION = "top_decoration";
    private static final String BOTTOM_DECORATION = "bottom_decoration";
    private static final String LEFT_DECORATION = "left_decoration";
    private static final String RIGHT_DECORATION = "right_decoration";

    private HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValueMap) {
        this.mSpaceValueMap = spaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applies to every item, first and last included; a top of 10 puts 10 px above the first
        // item too, and adjacent items end up bottom plus top apart.
        outRect.top = getSpace(TOP_DECORATION);
        outRect.bottom = getSpace(BOTTOM_DECORATION);
        outRect.left = getSpace(LEFT_DECORATION);
        outRect.right = getSpace(RIGHT_DECORATION);
    }

    private int getSpace(String key) {
        // A null map or a missing key yields 0, which also avoids unboxing a null Integer on the
        // return.
        if (mSpaceValueMap == null || mSpaceValueMap.get(key) == null) {
            return 0;
        }
        return mSpaceValueMap.get(key);
    }
}
