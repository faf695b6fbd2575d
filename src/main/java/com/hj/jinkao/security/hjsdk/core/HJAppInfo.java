/*
 * Keeps the identity of the app, device and session that the analytics code attaches to its data,
 * and builds every event as an HJJsonObject. Each builder starts from newEvent, so all events
 * share the same header fields. State persists in the "huajin_sdk" preferences, so upSharedPrefs
 * must run before createDid and before the info, init and custom event builders. init supplies the
 * context that getAppDeviceInfo reads. getPackageInfo must run before getAppDeviceInfo and
 * buildInitEvent so the version fields are set. buildUploadJson wraps a batch of events with the
 * app key, channel and device id.
 */
package com.hj.jinkao.security.hjsdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import com.hj.jinkao.security.hjsdk.utils.HJJsonObject;
import com.hj.jinkao.security.hjsdk.utils.HJLogger;
import com.hj.jinkao.security.hjsdk.utils.NetWorkUtils;
import com.hj.jinkao.security.hjsdk.utils.SystemUtils;
import com.hj.jinkao.security.hjsdk.utils.WifiManagerUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the SDK knows about the app, the device and the session, and the builder of every event.
 * Each event carries its type (et), time (ts), session (sid) and device id (did).
 */
class HJAppInfo {

    private static final String TAG = "HuaJinSDK.HJAppInfo";

    /**
     * Sent in each upload as 1 or 0.
     */
    boolean debug = false;
    String api_path;
    String api_path_back;
    /**
     * 自定义上传地址，设置后代替Constants中的路径
     */
    String customEndpoint;
    String customBackupEndpoint;
    String did;
    boolean isMainProcess = true;
    /**
     * Events built before a session id is assigned carry -1.
     */
    long sessionID = -1;
    long lastActivityTime = 0;
    NetWorkUtils netConnectionUtils;

    private String appKey;
    private String appChannel;
    private Context context;
    private SharedPreferences sharedPreferences;
    private String packageName;
    private String versionName;
    private int versionCode;
    private JSONObject deviceInfo = new JSONObject();

    /**
     * 从Manifest读取 HUAJIN_APPKEY 和 HUAJIN_CHANNEL
     */
    boolean getInfoFromManifest(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return false;
            }
            Object key = meta.get("HUAJIN_APPKEY");
            Object channel = meta.get("HUAJIN_CHANNEL");
            // True only when both values exist and are non-blank. The key is set first, so a valid
            // key with a blank channel is stored even though false is returned.
            return key != null && channel != null
                    && setAppKey(key.toString()) && setAppChannel(channel.toString());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    String getAppKey() {
        return appKey;
    }

    String getAppChannel() {
        return appChannel;
    }

    boolean setAppKey(String appKey) {
        // A null or blank value is refused and the previous key is kept; " abc " is stored as
        // "abc".
        if (appKey == null || appKey.trim().length() == 0) {
            return false;
        }
        this.appKey = appKey.trim();
        return true;
    }

    boolean setAppChannel(String appChannel) {
        if (appChannel == null || appChannel.trim().length() == 0) {
            return false;
        }
        this.appChannel = appChannel.trim();
        return true;
    }

    void init(Context context) {
        // The application context is kept because it lives as long as the process, unlike an
        // activity passed in.
        this.context = context.getApplicationContext();
        this.netConnectionUtils = new NetWorkUtils(this.context);
        // 只有包名同名的进程是主进程
        isMainProcess = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    isMainProcess = context.getPackageName().equals(process.processName);
                }
            }
        }
    }

    void getPackageInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            HJLogger.logError(TAG, "读取应用版本失败", e);
        }
    }

    void upSharedPrefs(Context context) {
        // Must run before any method that reads sharedPreferences, which is null until then.
        sharedPreferences = context.getSharedPreferences("huajin_sdk", Context.MODE_PRIVATE);
    }

    SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * 取已保存的did，没有时使用自定义did或新生成一个，并保存
     */
    void createDid(Context context) {
        // A saved did wins over one already set on the field. A preset value is saved only when
        // nothing is stored yet, and a random UUID is used only when neither exists.
        String saved = sharedPreferences.getString("hj_did", null);
        if (saved != null) {
            did = saved;
            return;
        }
        if (did == null) {
            did = UUID.randomUUID().toString();
        }
        sharedPreferences.edit().putString("hj_did", did).apply();
    }

    void getAppDeviceInfo() {
        // Reads context, the version fields and appChannel, so init, getPackageInfo and the
        // channel must come first. JSONObject.put with a null value drops the key, so a null
        // versionName leaves out av. On an exception, the keys put before it remain.
        try {
            deviceInfo.put("os", "Android");
            deviceInfo.put("ov", SystemUtils.getSystemVersion());
            deviceInfo.put("dv", SystemUtils.getSystemModel());
            deviceInfo.put("br", SystemUtils.getSystemBand());
            deviceInfo.put("maker", SystemUtils.getSystemManufacturer());
            deviceInfo.put("rs", SystemUtils.getResolvingPower(context));
            deviceInfo.put("av", versionName);
            deviceInfo.put("vc", versionCode);
            deviceInfo.put("pn", packageName);
            deviceInfo.put("cn", appChannel);
            deviceInfo.put("mac", new WifiManagerUtils(context).getMacAddress());
        } catch (Exception e) {
            HJLogger.logError(TAG, "读取设备信息失败", e);
        }
    }

    String getDid() {
        return did;
    }

    long getSessionID() {
        return sessionID;
    }

    private HJJsonObject newEvent(String et) {
        HJJsonObject json = new HJJsonObject();
        try {
            json.put("et", et);
            // ts is wall-clock milliseconds at build time.
            json.put("ts", System.currentTimeMillis());
            json.put("sid", sessionID);
            json.put("did", did);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建事件失败", e);
        }
        return json;
    }

    /**
     * 设备信息事件，每天最多一次；不需要发送时为null
     */
    HJJsonObject buildInfoEvent(Context context) {
        long last = sharedPreferences.getLong(Constants.infoTs, 0);
        // Builds at most once per 24 hours since the stored time; with no stored time, last is 0
        // and the event is built. This method only reads the time and does not record that it
        // built an event.
        if (System.currentTimeMillis() - last < 24 * 3600 * 1000L) {
            return null;
        }
        HJJsonObject json = newEvent("info");
        try {
            // A copy is made through its text so the merge below leaves the shared deviceInfo
            // unchanged.
            JSONObject pr = new JSONObject(deviceInfo.toString());
            // Stored user device values overwrite device values that have the same key.
            merge(pr, sharedPreferences.getString("hj_user_device", null));
            json.put("pr", pr);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建设备信息事件失败", e);
        }
        return json;
    }

    /**
     * 安装或升级后第一次会话前的事件，同一版本只有一次；其余情况为null
     */
    HJJsonObject buildInitEvent() {
        String key = "hj_init_version";
        // Compared as strings: a stored "12" with versionCode 12 returns null.
        if (String.valueOf(versionCode).equals(sharedPreferences.getString(key, null))) {
            return null;
        }
        // The version is stored before the event is returned, so the event is built once per
        // version even if the caller never sends it.
        sharedPreferences.edit().putString(key, String.valueOf(versionCode)).apply();
        HJJsonObject json = newEvent("init");
        try {
            json.put("av", versionName);
            json.put("vc", versionCode);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建初始化事件失败", e);
        }
        return json;
    }

    HJJsonObject buildSessionStartEvent(String localClassName) {
        HJJsonObject json = newEvent("ss");
        try {
            json.put("sn", localClassName);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建会话事件失败", e);
        }
        return json;
    }

    /**
     * 自定义事件，属性中带上setSuperProperty设置的全局属性
     */
    HJJsonObject buildCustomEvent(String eventName, JSONObject pro) {
        HJJsonObject json = newEvent("cus");
        try {
            JSONObject pr = new JSONObject();
            // Stored global properties go in first and the given ones after, so on a shared key
            // the event's own value wins: global {"a":1} with {"a":2} gives a = 2.
            merge(pr, sharedPreferences.getString("hj_user_event", null));
            if (pro != null) {
                merge(pr, pro.toString());
            }
            json.put("eid", eventName);
            json.put("pr", pr);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建自定义事件失败", e);
        }
        return json;
    }

    HJJsonObject buildIdentifyEvent(String cuid, JSONObject info) {
        HJJsonObject json = newEvent("idf");
        try {
            json.put("cuid", cuid);
            // A null info leaves no pr key in the event.
            json.put("pr", info);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建标记用户事件失败", e);
        }
        return json;
    }

    /**
     * 崩溃事件
     *
     * @param sync 崩溃时应用是否在前台
     */
    HJJsonObject buildCrashEvent(Thread thread, Throwable ex, boolean sync) {
        HJJsonObject json = newEvent("abp");
        try {
            StringWriter trace = new StringWriter();
            // The full stack trace, including causes, is captured as text.
            ex.printStackTrace(new PrintWriter(trace));
            JSONObject pr = new JSONObject();
            pr.put("thread", thread.getName());
            // A missing message is stored as the text "null".
            pr.put("msg", String.valueOf(ex.getMessage()));
            pr.put("stack", trace.toString());
            pr.put("fg", sync);
            json.put("pr", pr);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建崩溃事件失败", e);
        }
        return json;
    }

    /**
     * 第三方推送的用户标识
     */
    HJJsonObject channelData(String channel, String userId) {
        HJJsonObject json = newEvent("push_id");
        try {
            json.put("channel", channel);
            json.put("uid", userId);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建推送标识事件失败", e);
        }
        return json;
    }

    /**
     * 推送消息事件
     *
     * @param type 1 消息被打开，0 收到消息
     * @param msg  推送消息，JSON格式时取其 msg_id，否则取其文本
     * @return 取不到消息id时为null
     */
    HJJsonObject parseMid(int type, HuajinSDK.PushChannel channel, Object msg) {
        if (msg == null || channel == null) {
            return null;
        }
        String mid;
        try {
            // A JSONObject is used as is; anything else is parsed from its text.
            JSONObject object = msg instanceof JSONObject ? (JSONObject) msg : new JSONObject(msg.toString());
            // optString with a null fallback returns null when msg_id is absent, so such JSON
            // yields no event.
            mid = object.optString("msg_id", null);
        } catch (JSONException e) {
            // Text that is not JSON is itself the id: "abc" gives mid "abc".
            mid = msg.toString();
        }
        if (mid == null || mid.length() == 0) {
            return null;
        }
        HJJsonObject json = newEvent("push_msg");
        try {
            json.put("type", type);
            json.put("channel", channel.toString());
            json.put("mid", mid);
        } catch (JSONException e) {
            HJLogger.logError(TAG, "构建推送消息事件失败", e);
        }
        return json;
    }

    /**
     * 上传内容：应用和设备标识，加上一批事件（JSON数组字符串）
     */
    JSONObject buildUploadJson(String events) throws JSONException {
        // The events text must be a JSON array, or the JSONException reaches the caller.
        JSONObject json = new JSONObject();
        json.put("ak", appKey);
        json.put("cn", appChannel);
        json.put("did", did);
        json.put("debug", debug ? 1 : 0);
        json.put("data", new JSONArray(events));
        return json;
    }

    /**
     * A null source does nothing, and invalid source text throws. Keys from the source overwrite
     * the same keys in target.
     */
    private static void merge(JSONObject target, String source) throws JSONException {
        if (source == null) {
            return;
        }
        JSONObject from = new JSONObject(source);
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, from.get(key));
        }
    }
}
