/*
 * Callback that reports a NestedScrollView's new and old scroll positions.
 */
package com.hj.jinkao.security.utils.other;

import android.support.v4.widget.NestedScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(NestedScrollView view, int x, int y, int oldx, int oldy);
}
