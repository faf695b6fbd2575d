/*
 * Downloads an app package in the background. onStartCommand reads a URL from the intent, names a
 * timestamped file under a fixed folder and hands both to a DownloadTask. The task's callbacks
 * turn progress into a percentage for notifyMsg, which draws a notification and posts an
 * InstallEvent with the file path when it is passed 100 or more. On SDK 26 and later, notifyMsg
 * builds with the channel id that onCreate registers.
 */
package com.hj.jinkao.security.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.InstallEvent;
import com.hj.jinkao.security.network.down.DownloadTask;
import com.fenvera.commonlibrary.utils.SDUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 开启服务下载文件
 */

public class UpdataVersionService extends Service {

    private String downLoadUrl;
    private String path;
    private String fileName ;

    private Notification notification;
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id here must match the one notifyMsg passes to its builder on the same SDK
        // levels.
        if(Build.VERSION.SDK_INT >=26){
            String CHANNEL_ONE_ID = "jinkaowangdown";
            String CHANNEL_ONE_NAME = "下载通知";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(false);
            //设置绕过免打扰模式
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service shows a failure notice with progress 0,
        // which hides the bar, and stops.
        if(intent==null){
            notifyMsg("系统提示","文件下载失败",0);
            stopSelf();
        }else {
            downLoadUrl = intent.getStringExtra("apkUrl");
            path = SDUtils.getSDPath()+"/JinkaoDownload";
            // The millisecond timestamp gives each download a distinct name; path and fileName
            // stay in fields because notifyMsg builds the install path from them later.
            fileName="Jinkao" + new Date().getTime() + ".apk";
            downloadFile(downLoadUrl);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadFile(String downLoadUrl) {
        DownloadTask downloadTask = new DownloadTask(downLoadUrl,3,path ,fileName);
        // A one-element array lets the anonymous callback store the size from onPreDownLoad and
        // read it in later progress calls.
        final int[] totalSize = {0};
        downloadTask.downLoad(new DownloadTask.DownCallBack() {


            @Override
            public void onPreDownLoad(int fileSize) {
                totalSize[0] = fileSize;
            }

            @Override
            public void onProgressUpdate(int downloadedAllSize) {
                // 显示当前下载进度到通知栏
                if (downloadedAllSize!=0){
                // Example: 2,500,000 of 10,000,000 bytes gives 0.25, shown as 25; float division
                // avoids an integer result of 0.
                float l = Float.valueOf(downloadedAllSize)/totalSize[0];
                notifyMsg("华金金考","APP最新版本正在下载..", (int) (l*100));
                }
            }

            // Finishing passes -1, so the bar is cleared and this call posts no InstallEvent; only
            // a progress update that reaches 100 posts one.
            @Override
            public void onDownFinish() {
                // 下载结束
                notifyMsg("华金金考","APP最新版本下载已完成", -1);
                stopSelf();
            }

            @Override
            public void onDownError(String errorInfo) {
                // 显示当前出错信息到当前Toast
                ToastUtils.showShort(UpdataVersionService.this, errorInfo);
                stopSelf();
            }
        });
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void notifyMsg(String title,String content, int progress){
        // 生成通知
        if(Build.VERSION.SDK_INT >=26) {
            Notification.Builder builder = new Notification.Builder(this, "jinkaowangdown");
            builder.setSmallIcon(R.mipmap.ic_app_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo))//主页面icon
                    .setContentTitle(title);
            // Only values strictly between 0 and 100 show a bar; 0, 100 and -1 clear it.
            if (progress > 0 && progress < 100) {
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            // 点击后自动取消
            builder.setAutoCancel(true);
            // 设置通知的时间
            builder.setWhen(System.currentTimeMillis());
            builder.setContentText(content);
            if (progress >= 100) {
                // Without permission to request installs, an InstallEvent flagged true is posted
                // and the method returns before any notification is shown.
                boolean hasInstallPermission = getApplicationContext().getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    // 没有安装权限，交由接收方申请
                    EventBus.getDefault().post(new InstallEvent(path + "/" + fileName, true));
                    return;
                }
                EventBus.getDefault().post(new InstallEvent(path + "/" + fileName, false));
            }
            notification = builder.build();
            // The fixed id makes every call replace the same notification.
            notificationManager.notify(1, notification);
        }else{
            // 生成通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_app_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo))//主页面icon
                    .setContentTitle(title);
            if (progress > 0 && progress < 100) {
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            // 点击后自动取消
            builder.setAutoCancel(true);
            // 设置通知的时间
            builder.setWhen(System.currentTimeMillis());
            builder.setContentText(content);
            if (progress >= 100) {
                // This branch has no install-permission check, so the event always goes out
                // flagged false.
                EventBus.getDefault().post(new InstallEvent(path + "/" + fileName, false));
            }
            notification = builder.build();
            notificationManager.notify(1, notification);
        }
    }
}
