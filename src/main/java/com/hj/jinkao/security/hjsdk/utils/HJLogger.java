/*
 * Static logging switches for the SDK. Errors always go to Log.e, while logMessage and logVerbose
 * write only after openLog has set isShowLog.
 */
package com.hj.jinkao.security.hjsdk.utils;

import android.util.Log;

public class HJLogger {
    public static boolean isShowLog = false;

    /**
     * Starts at 4, which equals Log.INFO.
     */
    private static int logLevel = 4;

    public static void openLog(){
        isShowLog = true;
    }

    /**
     * Clamps to 2..6, the range Log.VERBOSE to Log.ERROR, so every stored level matches one case
     * in logMessage.
     */
    public static void setLogLevel(int level){
        if(level > 6){
            logLevel = 6;
        }else if(level < 2){
            logLevel = 2;
        }else {
            logLevel = level;
        }
    }

    /**
     * log.e
     * @param tag
     * @param errorInfo
     */
    public static void logError(String tag, String errorInfo){
        Log.e(tag, errorInfo);
    }

    /**
     * log.e with throwable
     * @param tag
     * @param errorInfo
     * @param throwable
     */
    public static void logError(String tag, String errorInfo, Throwable throwable){
            Log.e(tag, errorInfo, throwable);

    }

    public static void logMessage(String tag, String message){
        if(isShowLog){
            // The level picks a single Android priority for every message; it does not filter
            // messages, so with the level at 6 all messages are written through Log.e.
            switch (logLevel){
                case Log.VERBOSE:
                    Log.v(tag, message);
                    break;
                case Log.DEBUG:
                    Log.d(tag, message);
                    break;
                case Log.INFO:
                    Log.i(tag, message);
                    break;
                case Log.WARN:
                    Log.w(tag, message);
                    break;
                case Log.ERROR:
                    Log.e(tag, message);
                    break;

                default:
                    Log.i(tag, message);
                    break;
            }
        }
    }

    /**
     * Uses a fixed tag and ignores logLevel, so output depends only on openLog.
     */
    public static void logVerbose(String message){
        if(isShowLog) {
            Log.v("HuajinSDKLog", message);
        }
    }
}
