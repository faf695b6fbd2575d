/*
 * Singleton entry point of an analytics SDK. Configuration calls write into one shared HJAppInfo,
 * and event, identify and push calls go to an HJCore that was built around that same HJAppInfo.
 * The three-argument init is the only place that sets the initialized flag; push, platform and
 * super-property calls need it first, while track, identify and flush forward without checking it.
 * Caller JSON is passed on through Utils.cloneJSONObject. HuajinJS lets WebView JavaScript reach
 * track and identify by sending JSON strings.
 */
package com.hj.jinkao.security.hjsdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.hj.jinkao.security.hjsdk.utils.HJJsonObject;
import com.hj.jinkao.security.hjsdk.utils.HJLogger;
import com.hj.jinkao.security.hjsdk.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HuajinSDK  {

    /**
     * Set once by the three-argument init and never cleared, so each later init call does nothing.
     */
    private boolean initialized = false;

    private static String TAG = "HuajinSDK";

    /**
     * core is built with this same appInfo, so later changes to appInfo (debug, upload paths, did)
     * are made on the instance core was handed.
     */
    private HJCore core = null;
    private HJAppInfo appInfo = null;
    /**
     * Read only inside init, so openExceptionTrack must run before init for CrashHandler to be
     * installed.
     */
    private boolean enableException = false;
    private HuajinSDK() {
        appInfo = new HJAppInfo();
        core = new HJCore(appInfo);
    }
    /**
     * The JVM initializes SingletonHolder on the first call here, so the instance is created
     * lazily and only once.
     */
    public static HuajinSDK getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 打开Debug日志
     */
    public void openLog() {
        HJLogger.openLog();
    }

    /**
     * 打开DeBug模式, 进行调试 具体而言，建议在你调试app的过程中打开。但当你发布正式版的app时，请关闭这个模式
     */
    public void openDebug() {

        appInfo.debug = true;

    }

    /**
     * 打开异常捕捉模式
     */
    public void openExceptionTrack() {
        enableException = true;
    }

    /**
     * HJLogger clamps the value to 2..6, so 0 becomes 2 and 9 becomes 6.
     */
    public void setLogLevel(int level){
        HJLogger.setLogLevel(level);
    }

    /**
     * 设置数据上传的主地址和备份地址
     *
     * @param url
     *            主上传地址
     * @param backupUrl
     *            备份上传地址
     */
    public void setUploadURL(@NonNull String url, @Nullable String backupUrl) {
        HJLogger.logMessage(TAG, "设置数据上传主地址为：" + url + " , 备份地址: " + backupUrl);
        // Only the main address is checked. An empty string is logged and leaves both stored paths
        // unchanged; a null url throws NullPointerException at length().
        if (url.length() == 0) {
            HJLogger.logError(TAG, "主上传地址url不合法，请检查输入：" + url);
            return;
        }

        // Each address is paired with its own endpoint constant before both are stored on appInfo.
        String apiPath = Utils.parseUrl(url, Constants.PATH_ENDPOINT);
        String apiPathBack = Utils.parseUrl(backupUrl, Constants.BACKUP_PATH_ENDPOINT);
        this.appInfo.api_path = apiPath;
        this.appInfo.api_path_back = apiPathBack;
    }


    /**
     * 初始化Huajin Analytics SDK
     * 
     * @param context
     *            app进程的Context
     */
    public void init(Context context) {
        // Reads key and channel from the manifest and then delegates to the three-argument init.
        // If either value is missing it only logs, and initialized stays false.
        if (this.initialized == false) {
            if (this.appInfo.getInfoFromManifest(context)) {
                this.init(context, appInfo.getAppKey(), appInfo.getAppChannel());
            } else {
                HJLogger.logError(TAG, "Manifest中未设置HUAJIN_APPKEY或HUAJIN_CHANNEL，Huajin将无法统计数据" +
                        "。");
            }
        }
    }


    /**
     *   initWithParam 是init的一个代替
     *   在这里你可以输入自定义did，也可以通过appKey和channel来初始化
     *
     * @param context
     * @param param
     */
    public void initWithParam(Context context,HJParam param){
        HJLogger.logVerbose("自定义配置："+param.toString());
        // A did longer than 256 characters stops initialization before anything is stored; for
        // example, a 257-character did is rejected.
        if (param.did != null && param.did.length() > 256){
            HJLogger.logError(HuajinSDK.TAG ,"传入的did过长，SDK停止初始化。请检查did");
            return;
        }
        // A did already held by appInfo wins over the parameter, so the first did set is kept.
        if (appInfo.did == null && param.did != null){
            appInfo.did = param.did;
        }
        // An explicit key is used only when a channel is also given; otherwise both come from the
        // manifest.
        if (param.appKey != null && param.appChannel!=null){
            this.init(context ,param.appKey ,param.appChannel);
        }else {
            this.init(context);
        }

    }
    /**
     * 初始化的同时设置App Key和 App Channel 建议如非特殊情况，则调用无参数的init方法
     *
     * @param context
     *            app进程的Context
     * @param appKey
     *            注册的appKey
     * @param appChannel
     *            app的渠道名
     */
    @Deprecated
    public void init(Context context, String appKey, String appChannel) {
        if (this.initialized == false) {
            // Because && short-circuits, the channel is not set when the key is rejected.
            if (this.appInfo.setAppKey(appKey) && this.appInfo.setAppChannel(appChannel)) {

                // Set before the remaining steps, so if one of them throws, the flag stays true
                // and init will not run again.
                this.initialized = true;

                // Only the application context is kept and passed on, not the caller's Activity or
                // other context.
                Context mContext = context.getApplicationContext();

                Constants.loadConfig(mContext);
                this.core.init(mContext);

                if(enableException){
                    CrashHandler.getInstance().init(core);
                }

                // registerActivityLifecycleCallbacks exists from API 14. The cast assumes the
                // application context is the Application object.
                if (this.appInfo.isMainProcess && Build.VERSION.SDK_INT >= 14) {
                    Application app = (Application) mContext;
                    app.registerActivityLifecycleCallbacks(new HJCallbacks(this.core));
                }
            } else {
                HJLogger.logError(TAG, "appKey" + appKey + "或appChannel" + appChannel + "无效！");
            }
        }
    }

    /**
     * Unlike the push and property methods, this does not check initialized.
     */
    public void startTrack(String event_name) {
        core.startTrack(event_name);
    }

    public void endTrack(String event_name ,JSONObject properties) {
        // core receives the result of cloneJSONObject, not the caller's properties object.
        JSONObject copy = Utils.cloneJSONObject(properties);
        core.endTrack(event_name , copy);
    }

    /**
     * 用户自定义事件
     * 
     * @param context
     *            app进程的Context
     * @param eventName
     *            自定义事件的名字
     */
    public void track(Context context, String eventName) {
        // context is not used; a null or empty event name is logged and dropped.
        if (eventName == null || eventName.length() == 0) {
            HJLogger.logError("HuajinSDK", "自定义事件的事件名称传入空值是错误的。");
            return;
        }

        core.track(eventName, null);
    }

    /**
     * 用户自定义事件，携带属性
     * 
     * @param context
     *            app进程的Context
     * @param eventName
     *            自定义事件的名称
     * @param jsonObject
     *            自定义事件的属性
     */
    public void track(Context context, String eventName, JSONObject jsonObject) {
        if (eventName == null || eventName.length() == 0) {
            HJLogger.logError("HuajinSDK", "自定义事件的事件名称传入空值是错误的。");
            return;
        }

        JSONObject copy = Utils.cloneJSONObject(jsonObject);
        core.track(eventName, copy);
    }

    /**
     * 用户自定义事件，携带属性
     *
     * @param context
     *            app进程的Context
     * @param eventName
     *            自定义事件的名称
     * @param pro
     *            自定义事件的属性
     */
    public void track(Context context, String eventName, HashMap<String, Object> pro) {
        // A null map drops the event with a log entry. An empty map is tracked as an event with an
        // empty JSON object.
        if (pro == null) {
            HJLogger.logError(TAG, "自定义事件属性不能为空, 事件 :" + eventName + "被丢弃");
        }else {
            JSONObject object =  new JSONObject(pro);
            track(context, eventName, object);
        }

    }

    /**
     * 标识用户
     *
     * @param context
     * @param uid
     *            用户ID
     * @param jsonObject
     *            包含用户身份信息的Json对象，key-value形式
     */
    public void identify(Context context, String uid, JSONObject jsonObject) {
        if (uid == null || uid.length() == 0) {
            HJLogger.logError("HuajinSDK", "标识用户传入空的uid是错误的。");
            return;
        }

        JSONObject copy = Utils.cloneJSONObject(jsonObject);
        core.identify(uid, copy);
    }

    /**
     * 标识用户
     *
     * @param context
     * @param uid
     * @param kv
     */
    public void identify(Context context, String uid, HashMap<String, Object> kv) {
        this.identify(context, uid, new JSONObject(kv));
    }

    /**
     * 提供Flush接口
     *
     * @param applicationContext
     */
    public void flush(Context applicationContext) {
        // The context argument is ignored; flushing is left entirely to core.
        this.core.flush();
    }

    /**
     * toString yields the lowercase name, which is passed to channelData as the channel key.
     */
    public enum PushChannel {
        JPUSH("jpush"),
        UMENG("umeng"),
        XIAOMI("xiaomi"),
        BAIDU("baidu"),
        XINGE("xinge"),
        GETUI("getui");

        private String value;

        PushChannel(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    /**
     * 添加第三方推送渠道
     *
     * @param channel
     *            推送类型
     * @param userId
     *            推送唯一标识
     */
    public void setThirdPartyPushUserId(PushChannel channel, String userId) {
        // Invalid input returns silently, before the initialization check; for example, the id
        // "1234" has length 4 < 5 and is dropped without a log.
        if (channel == null || userId == null || userId.length() < 5) {
            return;
        }

        if (!this.initialized) {
            HJLogger.logError(TAG, "调用setThirdPartyPushUserId之前，请先调用init。");
            return;
        }

        // The channel and push id are packaged by appInfo and sent as a notification record.
        HJJsonObject huajinMidJson = this.appInfo.channelData(channel.toString(), userId);
        this.core.sendNotification(huajinMidJson);
    }
    /**
     * 推送消息被打开时调用
     *
     * @param channel channel的枚举类型
     * @param msg 推送发送过来的消息对象
     */
    public void onMsgReaded(PushChannel channel, Object msg) {
        if (!this.initialized) {
            HJLogger.logError(TAG, "调用onMsgReaded之前，请先调用init。");
            return;
        }

        // The first argument 1 marks a message that was opened; onMsgRecved passes 0 for one that
        // was received. A null result means nothing is sent.
        HJJsonObject huajinMidJson = this.appInfo.parseMid(1, channel, msg);
        if (huajinMidJson != null) {
            this.core.sendNotification(huajinMidJson);
        }
    }
    /**
     * 收到推送消息时调用
     *
     * @param channelType channel的枚举类型
     * @param msg 推送发送过来的消息对象
     */
    public void onMsgRecved(PushChannel channelType, Object msg) {
        if (!this.initialized) {
            HJLogger.logError(TAG, "调用onMsgReaded之前，请先调用init。");
            return;
        }

        HJJsonObject huajinMidJson = this.appInfo.parseMid(0, channelType, msg);
        if (huajinMidJson != null) {
            this.core.sendNotification(huajinMidJson);
        }
    }

    /**
     * 设置设备信息
     *
     * @param platInfo
     *            APP基本信息
     */
    public void setPlatform(JSONObject platInfo) {
        // A null argument logs the same "not initialized" message as a missing init.
        if (!this.initialized || platInfo == null) {
            HJLogger.logError(TAG, "未初始化，请先调用init。");
            return;
        }

        JSONObject copyJsonObject = Utils.cloneJSONObject(platInfo);

        this.core.userSetDeviceInfo(copyJsonObject);
    }

    /**
     * 设置event的超级属性
     *
     * @param eventInfo
     *            event的超级属性
     */
    public void setSuperProperty(JSONObject eventInfo) {
        if (!this.initialized || eventInfo == null) {
            HJLogger.logError(TAG, "未初始化，请先调用init。");
            return;
        }

        // core receives the result of cloneJSONObject, not the caller's eventInfo object.
        JSONObject copyJsonObject = Utils.cloneJSONObject(eventInfo);

        this.core.userSetEventInfo(copyJsonObject);
    }

    /**
     * Both getters read straight from appInfo and work even before init.
     */
    public String getDid(){
        return this.appInfo.getDid();
    }
    public long getSid() {
        return this.appInfo.getSessionID();
    }


    public static class HuajinJS{

        @JavascriptInterface
        public void trackProperty(String event, String pro) {
            HJLogger.logVerbose("调用JS接口，" + event + "属性：" +pro);
            try {
                // A malformed JSON string throws here, so the call is logged and dropped before it
                // reaches the SDK.
                JSONObject object = new JSONObject(pro);
                HuajinSDK.getInstance().track(null ,event ,object);
            } catch (JSONException e) {
                Log.e(HuajinSDK.TAG, "传入的json String有误。：" + pro);
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void identifyProperty(String uid, String pro) {
            HJLogger.logVerbose("调用JS接口，标记用户" +uid +"属性 ：" +pro);
            try {
                JSONObject object = new JSONObject(pro);
                HuajinSDK.getInstance().identify(null,uid,object);
            } catch (JSONException e) {
                Log.e(HuajinSDK.TAG, "传入的json String有误。：" + pro);
                e.printStackTrace();
            }
        }


    }

    /**
     * Holder class whose static field is initialized on first access from getInstance.
     */
    private static class SingletonHolder {
        private static final HuajinSDK instance = new HuajinSDK();
    }
}
