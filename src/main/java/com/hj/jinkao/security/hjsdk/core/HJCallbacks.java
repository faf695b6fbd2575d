/*
 * Forwards two lifecycle events of every activity to HJCore. A resume passes the activity's class
 * name, a pause passes nothing, and the other five callbacks do nothing. Once registered with the
 * Application, this one object sees the activities of the whole process.
 */
package com.hj.jinkao.security.hjsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells HJCore when an activity comes to or leaves the foreground, which drives the sessions.
 */
class HJCallbacks implements Application.ActivityLifecycleCallbacks {

    private final HJCore core;

    HJCallbacks(HJCore core) {
        this.core = core;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // getLocalClassName drops the app package prefix from the class name.
        core.onActivityResumed(activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        core.onActivityPaused();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
