/*
 * Singleton registry of OnFloatWindowListener callbacks: components add and remove themselves, and
 * the getter hands out the internal list itself rather than a copy, so code holding it sees later
 * additions and removals. Listeners receive a close flag and a type string through floatWindow.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowUtils {


    private static FloatWindowUtils mInstance = null;

    public static FloatWindowUtils getInstance() {

        if (mInstance == null) {
            synchronized (FloatWindowUtils.class) {
                if (mInstance == null) {
                    mInstance = new FloatWindowUtils();
                }

            }
        }
        return mInstance;

    }

    private List<OnFloatWindowListener> onFloatWindowListeners = new ArrayList<>();

    private FloatWindowUtils() {
    }

    public List<OnFloatWindowListener> getOnFloatWindowListener() {
        return onFloatWindowListeners;
    }

    public void addOnFloatWindowListener(OnFloatWindowListener onFloatWindowListener) {
        // No null or duplicate check: adding the same listener twice stores two entries, and each
        // remove call takes out only one of them.
        onFloatWindowListeners.add(onFloatWindowListener);

    }

    public void removeOnFloatWindowListener(OnFloatWindowListener onFloatWindowListener) {

        // Null arguments are ignored instead of being passed to the list.
        if (onFloatWindowListeners == null || onFloatWindowListener == null) {
            return;
        }
        if (onFloatWindowListeners.contains(onFloatWindowListener)) {
            onFloatWindowListeners.remove(onFloatWindowListener);
        }
    }


    public interface OnFloatWindowListener {
        void floatWindow(boolean isClose, String type);
    }
}
