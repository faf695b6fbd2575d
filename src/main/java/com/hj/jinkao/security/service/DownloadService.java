/*
 * Runs one video download at a time as a bound service. onStartCommand reads a title, an id and a
 * flag from the intent, creates the target file, records its path through one of two DAOs and
 * starts a Downloader. The Downloader reports back through downloadListener, which fills the
 * progress fields that DownloadBinder exposes to bound clients and that a one-second timer pushes
 * into a custom notification. On completion the listener updates the stored state, posts events
 * and removes the entry from DownLoadListSingle; if that list still holds entries, it starts the
 * next one. Errors and cancels reset the service fields instead.
 */
package com.hj.jinkao.security.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.event.CfaDownFinishEvent;
import com.hj.jinkao.security.cfa.event.StartDownWaitEvent;
import com.hj.jinkao.security.cfa.event.UpdeateVideoPathEvent;
import com.hj.jinkao.security.db.dao.CfaPointDao;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.my.bean.DownLoadFinishEvent;
import com.hj.jinkao.security.my.bean.DownLoadInfo;
import com.hj.jinkao.security.my.ui.DownLoadListSingle;
import com.hj.jinkao.security.utils.MediaUtil;
import com.hj.jinkao.security.utils.ParamsUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {

    /**
     * Shared id, so the progress, completion and error paths all replace or cancel the same
     * notification.
     */
    private final int NOTIFY_ID = 10;
    private NotificationManager notificationManager;
    private Notification notification;

    // 用于更新任务栏的进度条
    private int progress = 0;

    // 当前已下载进度
    private String progressText;

    // 标题
    private String title;

    // 下载对象
    private Downloader downloader;

    // videoId
    private String videoId;

    // 是否停止
    private boolean stop = true;

    // 下载管理
    private DownloadBinder binder = new DownloadBinder();

    // 定时器
    private Timer timer = new Timer();

    // 通知刷新任务
    private TimerTask timerTask;

    /**
     * Target file created in onStartCommand from the full incoming id; its path is what gets
     * written to the database and posted as an event.
     */
    private File file;

    /**
     * Used when isCfaDown is false, with cfaPointDao taking its place otherwise; both are built in
     * onCreate, so they exist before onStartCommand or the listener run.
     */
    ChapterTestCenterDao dao = null;

    // cfa
    private CfaPointDao cfaPointDao = null;

    // 是不是cfa下载
    private boolean isCfaDown = false;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bound client gets the same binder, which reads this service's fields directly.
        return binder;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        dao = new ChapterTestCenterDao(getApplicationContext());
        cfaPointDao = new CfaPointDao(getApplicationContext());
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cancelling the shared Timer stops any scheduled notification refresh, and the Timer
        // cannot be scheduled again afterwards.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 获取到 videoId（截取 '-' 之前的部分）
     */
    private String getVideoId(String videoId) {
        String str = null;
        if (videoId == null) {
            str = null;
        } else {
            // Example: "abc-2" gives "abc", "abc" stays "abc", and "-x" gives an empty string;
            // null passes through as null.
            int pos = videoId.indexOf('-');
            if (-1 != pos) {
                str = videoId.substring(0, pos);
            } else {
                str = videoId;
            }
        }
        return str;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Any start request that arrives while a Downloader exists falls through to the final
            // return, so only one download runs at a time.
            if (downloader == null) {
                title = intent.getStringExtra("title");
                videoId = intent.getStringExtra("videoId");
                // 是不是cfa下载
                isCfaDown = intent.getBooleanExtra("isCfaDown", false);
                if(videoId != null) {
                    // The full id, suffix included, names the file, while the trimmed id is used
                    // for the Downloader, the list and the database.
                    String cult_id = videoId;
                    videoId = getVideoId(cult_id);
                    if (videoId != null) {
                        // Both branches create the file and the Downloader and record the path;
                        // the only difference is that an id not yet in DownLoadListSingle is added
                        // with the current title.
                        DownLoadInfo downloaderinfo = DownLoadListSingle.getInstance().getDownloader(videoId);
                        if (downloaderinfo != null) {
                            file = MediaUtil.createFile(cult_id, this);
                        // Returning here leaves downloader null, so a later start request is still
                        // accepted.
                        if (file == null)
                                return 1;
                            downloader = new Downloader(file,videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY");

                            // The flag chooses which DAO stores the file path; only the cfa route
                            // also posts UpdeateVideoPathEvent.
                            if(isCfaDown){
                                EventBus.getDefault().post(new UpdeateVideoPathEvent(videoId, file.getPath()));
                                // 执行更新
                                cfaPointDao.updatePathByCCid(videoId, file.getPath());
                            }else {
                                // 执行把数据库的内容更新
                                dao.uptestAdressByCcId(videoId, file.getPath());
                            }
                        } else {
                            file = MediaUtil.createFile(cult_id, this);
                        if (file == null)
                                return 1;
                            downloader = new Downloader(file,videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY");
                            DownLoadInfo downLoadInfo = new DownLoadInfo(title, videoId);
                            DownLoadListSingle.getInstance().addVideo(videoId, downLoadInfo);

                            if(isCfaDown){
                                EventBus.getDefault().post(new UpdeateVideoPathEvent(videoId, file.getPath()));
                                // 执行更新
                                cfaPointDao.updatePathByCCid(videoId, file.getPath());
                            }else {
                                // 执行把数据库的内容更新
                                dao.uptestAdressByCcId(videoId, file.getPath());
                            }
                        }
                        downloader.setDownloadListener(downloadListener);
                        downloader.start();



                        //发送广播 开始下载
                        Intent intentBroadCast = new Intent("demo.service.downloading");
                        // The service itself sends status 100 at start, under the same action the
                        // listener later uses to forward its own statuses.
                        intentBroadCast.putExtra("status", 100);
                        intentBroadCast.putExtra("videoId", videoId);
                        sendBroadcast(intentBroadCast);
                        setUpNotification();
                        // stop is cleared only after the notification exists; handleProcess
                        // ignores progress while stop is true.
                        stop = false;

                        return super.onStartCommand(intent, flags, startId);
                    }
                }


            }
        }
        // Reached for a null intent, a missing id or a download already in progress.
        return 1;

    }

    /**
     * The getters return fields as last written by onStartCommand and the listener; after a reset,
     * progress is 0, progressText is null and stop is true.
     */
    public class DownloadBinder extends Binder {

        public String getTitle() {
            return title;
        }

        public String getVideoId() { return videoId; }

        public int getProgress() {
            return progress;
        }

        public String getProgressText() {
            return progressText;
        }

        public boolean isStop() {
            return stop;
        }

        public void pause() {
            if (downloader != null)
                downloader.pause();
        }

        /**
         * Status 100 calls start and status 300 calls resume; any other status does nothing.
         */
        public void download() {
            if (downloader != null) {
                if (downloader.getStatus() == 100) {
                    downloader.start();
                }
                if (downloader.getStatus() == 300) {
                    downloader.resume();
                }
            }
        }

        public void cancel() {
            if (downloader != null)
                downloader.cancel();
        }

        public int getDownloadStatus() {
            // With no Downloader this reports 100, the same value download() treats as needing
            // start.
            return downloader == null ? 100 : downloader
                    .getStatus();
        }
    }
    // 开始下一个等待的任务
    private void startWaitStatusDownload(){
        // Takes the list's first entry and starts this service again with it. resetDownloadService
        // has already cleared downloader, so onStartCommand accepts the request. The new task
        // inherits the current isCfaDown flag.
        DownLoadInfo downLoadInfo = DownLoadListSingle.getInstance().getFristVideoId();
        // 防止为空
        if(downLoadInfo != null) {
            String videoCCID = downLoadInfo.getVideoId();
            Intent intent = new Intent(getApplicationContext(), DownloadService.class);
            intent.putExtra("videoId", videoCCID);
            intent.putExtra("title", downLoadInfo.getTitle());
            intent.putExtra("isCfaDown", isCfaDown);
            startService(intent);

            // Setting these here lets the binder report the next task before onStartCommand runs
            // for it.
            videoId = videoCCID;
            title = downLoadInfo.getTitle();

            if(isCfaDown){
                EventBus.getDefault().post(new StartDownWaitEvent(videoCCID));
                // 执行把数据库的内容更新
                cfaPointDao.updateStateByCcId(videoCCID, "1");
            }else {
                // 执行把数据库的内容更新
                dao.updateStateByCcID(videoCCID, "1");
            }
        }
    }

    private void notifyProgress() {
        // The completion path sets contentView to null, so a refresh that runs after that point
        // leaves the notification alone.
        RemoteViews contentView = notification.contentView;
        if (contentView != null) {
            // Example: progress 42 shows "42%" and fills 42 of 100 on the bar.
            contentView.setTextViewText(R.id.progressRate, progress + "%");
            contentView.setProgressBar(R.id.progress, 100, progress, false);
            notificationManager.notify(NOTIFY_ID, notification);
        }
    }

    private void setUpNotification() {
        // 下载通知栏
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.notification_layout);
        contentView.setTextViewText(R.id.fileName, title);
        // The notification is rebuilt for each new download with the title as file name; the flags
        // assignment below replaces the builder's flags, so auto-cancel no longer applies.
        notification = new Notification.Builder(getApplicationContext()).setContentTitle("开始下载").setContent(contentView).setSmallIcon(R.mipmap.ic_app_logo).setWhen(System.currentTimeMillis()).setAutoCancel(true).getNotification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFY_ID, notification);
        //  开启定时刷新通知
        if (timerTask != null) {
            // Cancelling an earlier refresh task keeps a single task updating the notification.
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                notifyProgress();
            }
        };
        // Runs at once and then every 1000 ms on the Timer's thread, pushing whatever progress the
        // listener last stored.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Clears per-download state so onStartCommand accepts a new request. title, videoId, file and
     * isCfaDown keep their values, and the listener callbacks still read them after calling this.
     */
    private void resetDownloadService() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        progress = 0;
        progressText = null;
        downloader = null;
        stop = true;
    }


    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void handleStatus(String videoId, int status) {
            Intent intent = new Intent("demo.service.downloading");
            intent.putExtra("status", status);
            intent.putExtra("videoId",videoId);
            intent.putExtra("title",title);
            // Statuses 200 and 300 are only forwarded as broadcasts; 400 runs the completion path,
            // and any other value is ignored.
            switch (status) {
                case 200:
                    sendBroadcast(intent);
                    break;
                case 300:
                    sendBroadcast(intent);
                    break;
                case 400:
                    // Switching to auto-cancel and dropping the custom view makes later timer runs
                    // skip the notification; the finished notice then replaces it under the same
                    // id.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // 下载完成，取消自定义的视图
                    notification.contentView = null;

                   NotificationCompat.Builder  builder = new NotificationCompat.Builder(getApplicationContext());
                    builder.setAutoCancel(true) // 点击后取消
                            .setDefaults(-1) // 设置默认
                            .setWhen(System.currentTimeMillis()) // 设置状态栏中的时间
                            .setSmallIcon(R.mipmap.ic_app_logo) // 设置状态栏中的小图片
                            .setContentTitle("下载完成") // 设置显示的标题
                            .setContentText(title+"已下载完毕") // 设置显示的内容
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
                    notificationManager.notify(NOTIFY_ID, builder.build());

                    // The reset clears downloader before the list check below, so the start
                    // request for a waiting task is not ignored.
                    stopSelf();// 停掉服务自身
                    resetDownloadService();

                    sendBroadcast(new Intent("demo.service.downloaded"));
                    sendBroadcast(intent);

                    // The finished id leaves the list before the emptiness check, so it is not
                    // picked again as the next task.
                    DownLoadListSingle.getInstance().removeVideo(videoId);
                    // 执行数据库的更新
                    // 是否是cfa的
                    if (!isCfaDown) {
                        // The table is chosen by isCfaDown, which still holds the flag of the
                        // download that just ended.
                        dao.updateStateByCcID(videoId, "2");
                        EventBus.getDefault().post(new DownLoadFinishEvent(videoId,""));
                    } else {
                        cfaPointDao.updateStateByCcId(videoId, "2");
                        EventBus.getDefault().post(new CfaDownFinishEvent(videoId));
                    }
                    // 是否还有其他的任务 需要执行
                    if (!DownLoadListSingle.getInstance().isEmpty()) {
                        startWaitStatusDownload();
                    }
                    break;
            }
        }

        @Override
        public void handleProcess(long downloaded, long total, String videoId) {
            if (!stop) {
                // Example: 30 MB of 120 MB gives 0.25 * 100 = 25; the double division avoids the 0
                // that long / long would give for any partial download.
                progress = (int) ((double) downloaded / total * 100);
                if (progress <= 100) {
                    progressText = ParamsUtil.byteToM(downloaded)
                            .concat(" M / ").concat(ParamsUtil.byteToM(total).concat(" M"));
                }
            }
        }

        @Override
        public void handleException(DreamwinException ex, int errorCode) {
            // videoId here is the service field, which survives the reset and names the entry
            // whose state is written below.
            stopSelf();
            resetDownloadService();
            // 更新数据库的 状态  error
            if (!isCfaDown) {
                dao.updateStateByCcID(videoId, "4");
            } else {
                cfaPointDao.updateStateByCcId(videoId, "4");
            }
            Intent intent = new Intent("demo.service.downloading");
            // This broadcast carries the error code value instead of a status, under the same
            // action as status updates.
            intent.putExtra("errorCode", ex.getErrorCode().Value());
            //为了告诉插入数据库那个错误了
            intent.putExtra("videoId",videoId);
            sendBroadcast(intent);
            // The refresh task was already cancelled by the reset, so nothing re-posts the removed
            // notification.
            notificationManager.cancel(NOTIFY_ID);
        }

        @Override
        public void handleCancel(String videoId) {
            // Unlike completion and failure, a cancel sends no broadcast and writes no state.
            stopSelf();
            resetDownloadService();
            notificationManager.cancel(NOTIFY_ID);
        }

    };

}
