/*
 * Holds one shared callback that is handed an activity count. getInstance creates the single
 * instance on first use, and the setter replaces any callback set before.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

public class AppBackgroundListener {
    /**
     * Only one callback is kept, and it is null until setOnAppBackgroundListener is called.
     */
    private OnAppBackgroundListener onAppBackgroundListener;
    private static AppBackgroundListener mInstance = null;

    private AppBackgroundListener() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each creating one.
     */
    public static AppBackgroundListener getInstance() {
        if (mInstance == null) {
            synchronized (AppBackgroundListener.class) {
                if (mInstance == null) {
                    mInstance = new AppBackgroundListener();
                }
            }
        }
        return mInstance;
    }

    public OnAppBackgroundListener getOnAppBackgroundListener() {
        return onAppBackgroundListener;
    }

    public void setOnAppBackgroundListener(OnAppBackgroundListener onAppBackgroundListener) {
        this.onAppBackgroundListener = onAppBackgroundListener;
    }

    public interface OnAppBackgroundListener {
        void activityCount(int count);
    }
}
