package com.hj.jinkao.security.aliyunplayer.utils;

import android.app.Application;
import android.content.Context;

/**
 * The player's access to the application context and the screen width.
 */
public class AppUtils {
    private static AppUtils mInstance;
    private Context mContext;

    private AppUtils() {
    }

    public static synchronized AppUtils getmInstance() {
        if (mInstance == null) {
            mInstance = new AppUtils();
        }
        return mInstance;
    }

    /**
     * The running application, looked up from the process's activity thread the first time it is
     * asked for. Nothing has to register it first.
     */
    public Context getContext() {
        if (mContext == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) {
                    mContext = application.getApplicationContext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mContext;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
