/* Stand-in for PhotoView 2.x, which no registry serves: the image's new displayed rectangle. */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
