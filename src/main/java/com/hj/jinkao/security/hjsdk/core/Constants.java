/*
 * Holds the upload paths, limits and preference keys of the analytics code. The two upload
 * settings are not final, so loadConfig can replace their defaults with Manifest values.
 */
package com.hj.jinkao.security.hjsdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Settings of the analytics SDK: upload paths, limits and the keys of its stored state.
 */
public class Constants {

    /**
     * 上传路径（相对路径，由NetWorkUtils接到服务地址之后）
     */
    public static final String PATH_ENDPOINT = "/hjsdk/upload";
    public static final String BACKUP_PATH_ENDPOINT = "/hjsdk/backup/upload";

    // SharedPreferences中的键
    public static final String todayTotal = "hj_today_total";
    public static final String infoTs = "hj_info_ts";
    public static final String cuid = "hj_cuid";
    public static final String lastSession = "hj_last_session";

    /**
     * 本地事件数达到此值时安排一次上传
     */
    public static int UPLOAD_LIMIT = 20;
    /**
     * 两次上传的间隔（毫秒）
     */
    public static long FLUSH_iNTERVAL = 10 * 1000L;
    /**
     * 会话超时（毫秒）：超过此时间无活动则开始新会话
     */
    public static final long SESSION_INTERVAL = 30 * 1000L;
    /**
     * 本地最多保存的事件数
     */
    public static final long MAX_LOCAL_SIZE = 10000;
    /**
     * 每天最多上传的事件数
     */
    public static final long MAX_SEND_SIZE = 50000;

    /**
     * 读取Manifest中可选的上传设置 HUAJIN_UPLOAD_LIMIT 和 HUAJIN_FLUSH_INTERVAL（秒）
     */
    static void loadConfig(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // An absent key keeps the current value as the default.
                UPLOAD_LIMIT = meta.getInt("HUAJIN_UPLOAD_LIMIT", UPLOAD_LIMIT);
                // The Manifest value is in seconds and the field holds milliseconds: 5 becomes
                // 5000. When the key is absent, the current 10000 turns into 10 and then back into
                // 10000.
                FLUSH_iNTERVAL = meta.getInt("HUAJIN_FLUSH_INTERVAL", (int) (FLUSH_iNTERVAL / 1000)) * 1000L;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the defaults stay.
            e.printStackTrace();
        }
    }
}
