/*
 * Records analytics events on a dedicated worker thread. The package-level methods run on the
 * caller's thread and only wrap their arguments into Messages with a numeric code, which MyHandler
 * then processes one at a time on its own Looper. That handler owns the local event store, session
 * bookkeeping, daily send counting and uploading, and it shares appInfo and trackStartTimes with
 * the outer class. A handled message whose result is 0 or at least UPLOAD_LIMIT schedules a
 * delayed flush (code 4) unless one is already queued. init must run first, because messages
 * handled while context is still null are logged and discarded.
 */
package com.hj.jinkao.security.hjsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.hj.jinkao.security.hjsdk.utils.HJJsonObject;
import com.hj.jinkao.security.hjsdk.utils.HJLogger;
import com.hj.jinkao.security.hjsdk.utils.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计核心控制类
 */
public class HJCore {

    /**
     * Bound to the worker thread's Looper, so every handleMessage case below runs serially on that
     * thread.
     */
    private MyHandler myHandler;
    private Context context;
    // 用于判断应用是否在前台
    int activityCount = 0;
    /**
     * Holds session ID, last activity time, shared preferences and endpoints that the handler
     * reads and updates.
     */
    private HJAppInfo appInfo;
    /**
     * Maps a tracked event name to its start time in milliseconds; it is written in case 7 and
     * read and cleared in trackDuration, both on the handler thread.
     */
    private final Map<String, Long> trackStartTimes = new HashMap<>();

    /**
     * The thread is started before getLooper so that its Looper exists when the handler is
     * created.
     */
    HJCore(HJAppInfo appInfo) {
        this.appInfo = appInfo;
        final HandlerThread thread = new HandlerThread("com.huajinsdk.worker");
        thread.start();
        myHandler = new MyHandler(thread.getLooper());
    }

    /**
     * 初始化
     * @param context 上下文
     */
    void init(Context context) {
        // Only the application context is kept, so the long-lived handler does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        appInfo.init(context);
        appInfo.getPackageInfo(context);
        appInfo.upSharedPrefs(context);
        //判断did
        appInfo.createDid(context);
        // A missing did is only logged; initialization carries on.
        if (appInfo.did == null) {
            HJLogger.logError("HuaJinSDK.HJCore", "did生成失败。");
        }
        appInfo.getAppDeviceInfo();
        // Code 0 builds and stores the info event on the worker thread.
        myHandler.sendEmptyMessage(0);
    }

    void onActivityResumed(String localClassName) {
        // The count is changed on the caller's thread and paired with onActivityPaused;
        // reportCrash reads it to tell whether any activity is resumed.
        activityCount++;
        Message message = myHandler.obtainMessage(1, localClassName);
        message.sendToTarget();
    }

    void onActivityPaused() {
        activityCount--;
        myHandler.sendEmptyMessage(6);
    }

    /**
     * Only the start time is recorded here; the event itself is written when endTrack is called
     * with the same name.
     */
    void startTrack(String eventName) {
        Message message = myHandler.obtainMessage(7);
        message.obj = eventName;
        message.sendToTarget();
    }

    void endTrack(String eventName, JSONObject pro) {
        Event theData = new Event(eventName, pro);
        Message message = myHandler.obtainMessage(8);
        message.obj = theData;
        message.sendToTarget();
    }

    void track(String eventName, JSONObject pro) {
        Event theData = new Event(eventName, pro);
        Message message = myHandler.obtainMessage(2);
        message.obj = theData;
        message.sendToTarget();
    }

    void identify(String cuid, JSONObject cui) {
        // Event is reused here, carrying the user ID in its eventName field.
        Event theData = new Event(cuid, cui);
        Message message = myHandler.obtainMessage(3);
        message.obj = theData;
        message.sendToTarget();
    }

    void flush() {
        // Code 4 uploads right away, without the usual flush delay.
        Message message = myHandler.obtainMessage(4);
        message.sendToTarget();
    }

    void sendNotification(HJJsonObject content) {
        // Code 5 stores the event and then uploads at once; reportCrash routes through this path.
        Message message = myHandler.obtainMessage(5);
        message.obj = content;
        message.sendToTarget();
    }

    void userSetEventInfo(JSONObject super_information) {
        Message message = myHandler.obtainMessage(9);
        message.obj = super_information;
        message.sendToTarget();
    }

    void userSetDeviceInfo(JSONObject device_information) {
        Message message = myHandler.obtainMessage(10);
        message.obj = device_information;
        message.sendToTarget();
    }

    public void reportCrash(Thread thread, Throwable ex) {
        // True when at least one activity is resumed; the value is handed to buildCrashEvent, and
        // the event is still stored asynchronously through code 5.
        boolean sync = activityCount > 0;
        HJJsonObject crashJson = appInfo.buildCrashEvent(thread, ex, sync);
        sendNotification(crashJson);
    }

    //封装用户自定义事件和标记用户事件
    private static class Event {
        Event(String eventName, JSONObject json) {
            this.eventName = eventName;
            this.json = json;
        }

        private final String eventName;
        private final JSONObject json;
    }

    /**
     * All fields below are touched only on the worker thread.
     */
    private class MyHandler extends Handler {
        private HJDao dao; // 用于本地操作数据库
        private NetWorkUtils network; // 用于网络访问
        /**
         * Mirrors the number of locally stored events; it is set from the store after each insert
         * and reduced by each successful upload batch.
         */
        private long count = 0; // 数据已存本地的数据条数
        private long sent = 0;  // 当日已发送条数
        /**
         * Days since the epoch in UTC, computed as millis/1000/86400; for example
         * 1,700,000,000,000 ms gives day 19675.
         */
        private long sentDay = 0; // sent 所属的日期（UTC 天数）

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (context == null) {
                HJLogger.logError("HuaJinSDK.HJCore", "未正确初始化，请在应用入口调用HuaJinSDK.getInstance().init();");
                return;
            }
            // Lazy setup on the first handled message, so the database is opened on the worker
            // thread.
            if (dao == null) {
                dao = new HJDao(context);
                count = dao.getCount();
                sentDay = System.currentTimeMillis() / 1000 / 86400;
                // 初始化当日已发送
                String total = appInfo.getSharedPreferences().getString(Constants.todayTotal, "");
                if (!"".equals(total)) {
                    String[] temp = total.split("\\|");
                    long logDay = Integer.parseInt(temp[0]);
                    long day = System.currentTimeMillis() / 1000 / 86400;
                    // For example, "19675|120" restores sent as 120 on day 19675, but on day 19676
                    // the difference is 1 and sent restarts at 0.
                    long dis = day - logDay;
                    if (dis != 0) {
                        sent = 0;
                    } else {
                        sent = Integer.parseInt(temp[1]);
                    }
                }
            }

            // A value of -1 means no flush is scheduled; cases set 0 to request one or pass
            // through a store size.
            int total = -1;
            switch (msg.what) {
                case 0:    // 初始化
                    HJJsonObject json0 = appInfo.buildInfoEvent(context);
                    if (json0 != null) {
                        insertEvent(json0);
                        saveInfoTimestamp();
                        total = 0;
                    }
                    break;
                case 1:    // 处理安卓生命周期中的onResume
                    String localClassName = msg.obj.toString();
                    // 添加新的会话，即判断是否继承上次会话
                    total = checkSession(localClassName);
                    break;
                case 2:    // 记录事件
                    Event track = (Event) msg.obj;
                    String eventName = track.eventName;
                    JSONObject pro = track.json;
                    // 尚无会话时先建立会话
                    if (appInfo.sessionID < 0 && appInfo.isMainProcess) {
                        checkSession("et_in_main_thread");
                    }
                    HJJsonObject json2 = appInfo.buildCustomEvent(eventName, pro);
                    // 更新lastActivity
                    updateSessionActivity("自定义事件更新会话");
                    // Passing the store size through schedules a flush once the store reaches
                    // UPLOAD_LIMIT, or on every insert in debug mode.
                    total = insertEvent(json2);
                    break;
                case 3:   // 标记用户信息
                    Event accountEvent = (Event) msg.obj;
                    String cuid = accountEvent.eventName;
                    JSONObject cuidJson = accountEvent.json;
                    HJJsonObject accountJson = appInfo.buildIdentifyEvent(cuid, cuidJson);
                    // Persists the user ID in preferences before the identify event is stored.
                    saveCuid(cuid);
                    // 更新lastActivity
                    updateSessionActivity("标记用户更新事件");
                    insertEvent(accountJson);
                    // Forced to 0, so a flush is scheduled whatever the insert returned.
                    total = 0;
                    break;
                case 4:  // 定时、立即发送
                    total = uploadEvents();
                    // Upload returns the remaining count; 0 is mapped to -1 so an empty store
                    // schedules no further flush, while a remainder of at least UPLOAD_LIMIT
                    // schedules another batch.
                    if (total == 0) {
                        total = -1;
                    }
                    break;
                case 5: // 发送错误事件
                    HJJsonObject error = (HJJsonObject) msg.obj;
                    // The upload result is ignored here, so total stays -1.
                    insertEvent(error);
                    uploadEvents();
                    break;
                case 6:
                    // 更新会话结束时间
                    updateSessionActivity("退出前台，更新会话时间");
                    break;
                case 7:
                    // 标记时长追踪
                    String name7 = (String) msg.obj;
                    // A second startTrack with the same name overwrites the earlier start.
                    trackStartTimes.put(name7, System.currentTimeMillis());
                    break;
                case 8:
                    // 时长追踪事件记录
                    Event track8 = (Event) msg.obj;
                    // 尚无会话时先建立会话
                    if (appInfo.sessionID < 0 && appInfo.isMainProcess) {
                        checkSession("et_in_main_thread");
                    }
                    total = trackDuration(track8);
                    break;
                case 9:
                    // 设置事件信息
                    JSONObject super_information = (JSONObject) msg.obj;
                    HJLogger.logVerbose("设置事件全局信息:" + super_information.toString());
                    appInfo.getSharedPreferences().edit().putString("hj_user_event", super_information.toString()).apply();
                    break;
                case 10:
                    // 设置自定义用户设备环境
                    JSONObject device_information = (JSONObject) msg.obj;
                    HJLogger.logVerbose("设置自定义设备环境:" + device_information.toString());
                    appInfo.getSharedPreferences().edit().putString("hj_user_device",
                            device_information.toString()).apply();
                    break;

            }
            // hasMessages(4) prevents stacking delayed flushes; a code 4 already queued by flush()
            // or by the 30 s network retry also counts.
            if ((total == 0 || total >= Constants.UPLOAD_LIMIT) && !hasMessages(4)) {
                sendEmptyMessageDelayed(4, Constants.FLUSH_iNTERVAL);
            }
        }

        private void saveInfoTimestamp() {
            appInfo.getSharedPreferences().edit().putLong(Constants.infoTs, System.currentTimeMillis()).apply();
        }

        private void saveCuid(String cuid) {
            appInfo.getSharedPreferences().edit().putString(Constants.cuid, cuid).apply();
        }

        /**
         * Without a matching start it returns -1 and stores nothing; otherwise it adds the elapsed
         * milliseconds under "dru", so a start at 1000 and an end at 3500 gives 2500. A caller's
         * non-null JSONObject is modified in place.
         */
        private int trackDuration(Event track) {
            int size = -1;
            String name = track.eventName;
            JSONObject json = track.json;
            Long start = trackStartTimes.get(name);
            if (start != null) {
                // The start entry is removed before the event is built, so it is consumed even if
                // building or inserting fails.
                trackStartTimes.remove(name);
                long end = System.currentTimeMillis();
                long duration = end - start;
                try {
                    if (json == null) {
                        json = new JSONObject();
                        json.put("dru", duration);
                        HJJsonObject durJson = appInfo.buildCustomEvent(name, json);
                        size = insertEvent(durJson);
                    } else {
                        json.put("dru", duration);
                        HJJsonObject durJson = appInfo.buildCustomEvent(name, json);
                        size = insertEvent(durJson);
                    }
                } catch (Exception e) {
                    HJLogger.logError("HuaJinSDK.HJCore", "时长追踪事件错误", e);
                }
            }
            return size;
        }

        /**
         * 检查是否继承上次会话
         * @param localClassName 记录本次链接名称
         * @return 开始了新会话时为 0，否则为 -1
         */
        private int checkSession(String localClassName) {
            int size = -1;
            long now = System.currentTimeMillis();
            // Once a session is in memory, it is continued if the last activity was less than
            // SESSION_INTERVAL ago and replaced otherwise.
            if (appInfo.sessionID > 0) { // 已经获取过会话ID时，未超时则只更新会话时间
                long spend = now - appInfo.lastActivityTime;
                if (spend < Constants.SESSION_INTERVAL) {
                    updateSessionActivity("session ID>0");
                    HJLogger.logVerbose("已经初始化，更新会话时间");
                } else {
                    startSession(localClassName);
                    size = 0;
                    HJLogger.logVerbose("已经初始化，开始新的会话");
                }
            } else {
                // 读取上次会话信息
                String last = appInfo.getSharedPreferences().getString(Constants.lastSession, "");
                if (!last.equals("")) {
                    String[] temp = last.split("\\|");
                    long sessionID = Long.parseLong(temp[0]);
                    long time = Long.parseLong(temp[1]);
                    // Here the boundary is inclusive (<=), unlike the strict < used for the
                    // in-memory case.
                    if (sessionID > 0 && now - time <= Constants.SESSION_INTERVAL) {
                        HJLogger.logVerbose("第一次进入，继承上次会话");
                        appInfo.sessionID = sessionID;
                        updateSessionActivity("继承上次会话");
                    } else {
                        HJLogger.logVerbose("第一次进入，距离上次超时，开始新的会话");
                        startSession(localClassName);
                        size = 0;
                    }
                } else {
                    HJLogger.logVerbose("第一次进入，没有上次，开始新的会话");
                    startSession(localClassName);
                    size = 0;
                }
            }
            return size;
        }

        private void startSession(String localClassName) {
            // The session ID is the start time in milliseconds, so it is positive and passes the
            // sessionID > 0 checks.
            appInfo.sessionID = System.currentTimeMillis();
            // The init event is inserted before the session-start event, which fixes their order
            // in the store.
            insertInitEvent();
            HJJsonObject json1 = appInfo.buildSessionStartEvent(localClassName);
            if (json1 != null) {
                insertEvent(json1);
                // The activity time is refreshed only when a session-start event was actually
                // built.
                updateSessionActivity("会话开始，更新会话时间");
            }
        }

        private void insertInitEvent() {
            HJJsonObject json = appInfo.buildInitEvent();
            if (json != null) {
                insertEvent(json);
            }
        }

        private void updateSessionActivity(String log) {
            HJLogger.logVerbose("updateSessionActivity " + log);
            long now = System.currentTimeMillis();
            appInfo.lastActivityTime = now;
            // Written in the same "sessionID|time" format that checkSession parses.
            String value = appInfo.sessionID + "|" + now;
            appInfo.getSharedPreferences().edit().putString(Constants.lastSession, value).apply();
        }

        /**
         * 插入一个事件到存储
         * @param json 要插入的事件
         * @return 插入后本地事件数；调试模式下为 UPLOAD_LIMIT；未插入为 -1
         */
        private int insertEvent(HJJsonObject json) {
            int size = -1;
            // At MAX_LOCAL_SIZE the event is dropped and -1 is returned; a null event also returns
            // -1 and leaves count unchanged.
            if (count >= Constants.MAX_LOCAL_SIZE) {
                HJLogger.logMessage("HuaJinSDK.HJCore", "本地存储事件超过最大值，事件将被丢弃。");
            } else {
                if (json != null) {
                    HJLogger.logVerbose("添加事件\n" + json.toString());
                    size = dao.insertEvent(json);
                    // count is reset to the store's own reported size, not incremented.
                    count = size;
                    if (appInfo.debug) {
                        // In debug mode the returned value always reaches the flush threshold in
                        // handleMessage.
                        size = Constants.UPLOAD_LIMIT;
                    }
                }
            }
            return size;
        }

        /**
         * 上传事件
         * @return 上传成功后剩余的本地事件数，否则为 -1
         */
        private int uploadEvents() {
            int size = -1;
            long today = System.currentTimeMillis() / 1000 / 86400;
            // Resets the daily counter at the UTC day change even without a restart.
            if (today != sentDay) {
                sentDay = today;
                sent = 0;
            }
            if (!appInfo.netConnectionUtils.isNetworkAvailable()) { // 判断当前网络是否可用
                HJLogger.logMessage("HuaJinSDK.HJCore", "网络不可用，暂停发送。");
                // Retries in 30 s and returns -1, so handleMessage adds no further flush.
                this.sendEmptyMessageDelayed(4, 30000L);
            } else if (sent >= Constants.MAX_SEND_SIZE) {
                HJLogger.logMessage("HuaJinSDK.HJCore", "当日已达最大上传数，暂停发送事件。");
            } else {
                if (network == null) {
                    network = new NetWorkUtils();
                }
                String[] temp = null;
                // The selected row gives [0] the key used for deletion, [1] the payload for
                // buildUploadJson and [2] the number of events in the batch; null means nothing to
                // send.
                temp = dao.selectEvent();
                if (temp == null) {
                    return size;
                }
                try {
                    Map<String, String> map = new HashMap<>();
                    JSONObject sendJson = appInfo.buildUploadJson(temp[1]);
                    String eString = sendJson.toString();
                    HJLogger.logMessage("HuaJinSDK.HJCore", eString);
                    map.put("event", eString);
                    String uri, backUri;
                    // A custom endpoint is used together with its custom backup; postString
                    // receives both addresses.
                    if (appInfo.customEndpoint != null) {
                        uri = appInfo.customEndpoint;
                        backUri = appInfo.customBackupEndpoint;
                    } else {
                        uri = Constants.PATH_ENDPOINT;
                        backUri = Constants.BACKUP_PATH_ENDPOINT;
                    }
                    String result = network.postString(uri, backUri, map);
                    // Only the exact result "200" counts as success; any other result keeps the
                    // batch stored and returns -1.
                    if ("200".equals(result)) {
                        int amount = Integer.parseInt(temp[2]);
                        String key = temp[0];
                        // For example, count 150 and amount 100 leave count at 50, which is
                        // returned as the remaining size.
                        sent += amount;
                        count -= amount;
                        dao.deleteEvent(key);
                        saveTodayTotal();
                        HJLogger.logMessage("HuaJinSDK.HJCore", "发送成功，今日已发送" + sent + "条数据。");
                        size = (int) count;
                    }
                } catch (Exception e) {
                    // Any exception is logged and the method returns -1.
                    HJLogger.logError("HuaJinSDK.HJCore", "发送数据出错。", e);
                }
            }
            return size;
        }

        /**
         * 保存当日已发送条数，按天（UTC）区分
         */
        private void saveTodayTotal() {
            // Written in the "day|sent" format that the handler's first message reads back.
            long day = System.currentTimeMillis() / 1000 / 86400;
            String value = day + "|" + sent;
            appInfo.getSharedPreferences().edit().putString(Constants.todayTotal, value).apply();
        }
    }
}
