package com.hj.jinkao.security.hjsdk.core;

/**
 * Records an uncaught exception as an event, then hands it on to the handler that was installed
 * before, so the app still ends as it would have.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private HJCore core;

    private CrashHandler() {
    }

    static CrashHandler getInstance() {
        return instance;
    }

    void init(HJCore core) {
        this.core = core;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        core.reportCrash(thread, ex);
        try {
            // Gives the worker thread a moment to store the event before the process ends.
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
