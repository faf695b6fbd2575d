/*
 * Runs a sleep timer for an AliAudioPlayerView in one of two modes chosen by type. For S15, S30
 * and S60, the constructor starts a java.util.Timer that ticks once a second and sends the view
 * either the seconds left or the end event. For T1 and T2, nothing is scheduled: the owner calls
 * appendPlayedCount after each finished play and then asks isEnd. destory stops the ticking.
 */
package com.hj.jinkao.security.aliyunplayer.model;

import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.view.AliAudioPlayerView;

import java.util.Timer;
import java.util.TimerTask;

public class AliAudioTimerCalc {
    //已播放的次数
    private int playedCount = 1;
    //已播放的时间
    private int playedTime;
    private Timer timer;
    private TimerTask timerTask;

    private AliAudioPlayerView aliVodPlayerView;
    private EAliVodTimer type;

    /**
     * Timing starts in the constructor, so for second-based types the first tick fires at once.
     */
    public AliAudioTimerCalc(AliAudioPlayerView aliVodPlayerView, EAliVodTimer type) {
        this.aliVodPlayerView = aliVodPlayerView;
        this.type = type;
        init();
    }

    /**
     * 初始化定时对象
     */
    public void init() {
        switch (type) {
            case S15:
            case S30:
            case S60:
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's own thread, so the view callbacks below arrive
                        // off the main thread.
                        playedTime++;
                        // Suppose getTime() returned 15. The first tick sets playedTime to 1 and
                        // reports 14. The fifteenth tick reaches 15, cancels the task and sends
                        // the end event once.
                        if (isEnd()) {
                            timerTask.cancel();
                            aliVodPlayerView.onAliVodPlayerTimerEnd();
                        } else {
                            aliVodPlayerView.onAliVodPlayerTimerChange(type.getTime() - playedTime);
                        }
                    }
                };
                timer.schedule(timerTask, 0, 1000);
                break;
        }
    }

    /**
     * 判断当前时长是否播放完
     *
     * @return
     */
    public boolean isEnd() {
        // Types not listed, such as CANCEL, count as ended straight away.
        boolean isPlayEnd = true;
        switch (type) {
            case S15:
            case S30:
            case S60:
                isPlayEnd = playedTime >= type.getTime();
                break;
            case T1:
            case T2:
                // playedCount starts at 1, so if getTime() returns n, this becomes true only after
                // n calls to appendPlayedCount.
                isPlayEnd = playedCount > type.getTime();
                break;
        }
        return isPlayEnd;
    }

    /**
     * 添加播放的次数
     */
    public void appendPlayedCount() {
        playedCount++;
    }

    /**
     * 销毁定时器
     */
    public void destory() {
        // Both timer objects are null for count-based types. Cancelling only the task would leave
        // the Timer's thread running.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
