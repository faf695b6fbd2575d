/*
 * Wraps one AliAudioPlayerSurfaceView that fills this layout and is the hub between that player,
 * its controls and any number of AliVodPlayerViewListener instances. The surface view is built
 * with this object as its listener, so control actions and player events both arrive here. Control
 * actions are applied to the surface view and the shared AliVodPlayerConfig first and then passed
 * on to every registered listener. Player events update the config (speed, definition, sleep
 * timer) and are then passed on in the same way. An optional AliAudioTimerCalc counts finished
 * plays and can hold back the normal play-end event. setPlayerConfig must be called before any
 * callback that reads or writes playerConfig, such as loop, timer, music switching, state changes
 * and source changes.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.hj.jinkao.security.aliyunplayer.bean.VideoProgressBean;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodConnectionChangeReceiver;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodControlListener;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodPlayerListener;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodPlayerViewListener;
import com.hj.jinkao.security.aliyunplayer.model.AliAudioTimerCalc;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.security.aliyunplayer.model.AliVodVideoInfo;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AliAudioPlayerView extends RelativeLayout implements AliVodControlListener, AliVodPlayerListener {
    private static final String TAG = AliAudioPlayerView.class.getName();

    /**
     * 音频播放view
     */
    private AliAudioPlayerSurfaceView surfaceView;

    /**
     * Last item given to play(AliVodVideoInfo); play(info, isCheck) compares against it to avoid
     * reloading the same source, and onControlPlay reloads it when the player is neither playing
     * nor paused.
     */
    private AliVodVideoInfo aliVodVideoInfo;

    /**
     * 配置对象
     */
    private AliVodPlayerConfig playerConfig;

    /**
     * 阿里云定时器
     */
    private AliAudioTimerCalc aliVodTimerCalc;

    public AliAudioPlayerView(Context context) {
        super(context);
        initView();
    }

    public AliAudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        initPlayerView();
    }

    /**
     * 初始化播放view
     */
    private void initPlayerView() {
        // Passing this makes the view receive both the control callbacks and the player callbacks
        // of the surface view; it is added at MATCH_PARENT so it covers the whole layout.
        surfaceView = new AliAudioPlayerSurfaceView(getContext(), this);
        LayoutParams surfaceViewLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(surfaceView, surfaceViewLayoutParams);
    }

    /**
     * 初始化并且开始播放视频
     *
     * @param aliVodVideoInfo
     */
    public void play(AliVodVideoInfo aliVodVideoInfo) {
        // The item is stored before the source is chosen, so it is remembered even if it has
        // neither source; in that case nothing is played. A VidSts source wins over a URL source
        // when both are set.
        this.aliVodVideoInfo = aliVodVideoInfo;
        if (aliVodVideoInfo.getVidSts() != null) {
            LogUtils.e("播放网络文件");
            surfaceView.play(aliVodVideoInfo.getVidSts());
        } else if (aliVodVideoInfo.getUrlSource() != null) {
            LogUtils.e("播放本地文件");
            surfaceView.play(aliVodVideoInfo.getUrlSource());
        }
    }

    public void play(AliVodVideoInfo aliVodVideoInfo, boolean isCheck) {
        // With nothing stored yet, both same-source checks are skipped and the item is loaded.
        if (this.aliVodVideoInfo != null) {
            // 当前的mp3和要播放的mp3是同一个，直接播放
            if (this.aliVodVideoInfo.getVidSts() != null && aliVodVideoInfo.getVidSts() != null
                    && TextUtils.equals(this.aliVodVideoInfo.getVidSts().getVid(),
                    aliVodVideoInfo.getVidSts().getVid())
                    && isCheck) {
                start();
                return;
            }
            if (this.aliVodVideoInfo.getUrlSource() != null && aliVodVideoInfo.getUrlSource() != null
                    && TextUtils.equals(this.aliVodVideoInfo.getUrlSource().getUri(),
                    aliVodVideoInfo.getUrlSource().getUri())) {
                start();
                return;
            }
        }

        // Reached on the first call, on a different source, or on the same vid with isCheck false;
        // it loads from the start.
        play(aliVodVideoInfo);
    }


    /**
     * Plays nothing itself and only raises end events: isEnd gives all-played-end; otherwise, when
     * both isOpenCourse and tryListen are 0, a click gives the no-buy event and any other call
     * gives the trial-end event; every other case does nothing.
     */
    public void play(VideoProgressBean videoProgressBean, boolean isClick) {
        //全部播放完
        if (videoProgressBean.isEnd()) {
            onAliVodPlayerAllPlayEnd();

        } else if (videoProgressBean.getIsOpenCourse() == 0 && videoProgressBean.getTryListen() == 0) {
            //非免费和试听
            if (isClick) {
                onAliVodPlayerNoBuyPlayEnd();
            } else {
                onAliVodPlayerTryPlayEnd();
            }

        }
    }

    public void stop() {
        surfaceView.stop();
    }

    @Override
    public void onControlPlay() {
        NetworkInfo networkInfo = AliVodConnectionChangeReceiver.getNetworkInfo(getContext());
        if (networkInfo != null && !networkInfo.isConnected()) {

        }

        // Toggles on the surface view state: 3 (what isPlaying reports as playing) pauses, and 4
        // (what isPause reports as paused) resumes.
        if (surfaceView.getState() == 3) {  // 播放状态，单击之后暂停播放
            surfaceView.pause();

        } else if (surfaceView.getState() == 4) {  // 暂停状态，单击之后继续播放
            surfaceView.start();

        } else {
            // Any other state reloads the stored item from the start; if play was never called,
            // the tap has no effect.
            if (aliVodVideoInfo != null) {
                play(aliVodVideoInfo);
            }
        }
    }

    public boolean isPlaying() {
        return surfaceView.getState() == 3;
    }

    public boolean isPause() {
        return surfaceView.getState() == 4;
    }

    public boolean isStop() {
        return surfaceView.getState() == 5;
    }

    /**
     * 获取视频时长
     *
     * @return
     */
    public long getDuration() {
        // Reads the surface view's current media info, so it depends on a source having been
        // loaded.
        return surfaceView.getMediaInfo().getDuration();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        surfaceView.pause();
    }

    /**
     * 开始播放
     */
    public void start() {
        surfaceView.start();
    }

    /**
     * 设置循环播放状态
     *
     * @param isLoop
     */
    public void setLoop(boolean isLoop) {
        surfaceView.setLoop(isLoop);
    }

    @Override
    public void onControlFullScreen() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlFullScreen();
        }
    }

    @Override
    public void onControlSeekTo(long seekProgress) {
        // 快进操作
        surfaceView.seekTo(seekProgress);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlSeekTo(seekProgress);
        }
    }

    @Override
    public void onControlSpeed(EAliVodSpeed aliVodSpeed) {
        surfaceView.setSpeed(aliVodSpeed);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlSpeed(aliVodSpeed);
        }
    }

    @Override
    public void onControlChangeDefinition(AliVodDefinitionModel aliVodDefinitionModel) {
        surfaceView.selectTrack(aliVodDefinitionModel.getTrackInfo());
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlChangeDefinition(aliVodDefinitionModel);
        }
    }

    @Override
    public void onMiniControlShare() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onMiniControlShare();
        }
    }

    @Override
    public void onMiniControlBack() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onMiniControlBack();
        }
        // Listeners are notified first, then playback stops and all children, including the
        // surface view, are detached from this layout without being re-added.
        this.stop();
        detachAllViewsFromParent();
    }

    @Override
    public void onFullScreenControlShareWechatFriend() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onFullScreenControlShareWechatFriend();
        }
    }

    @Override
    public void onFullScreenControlShareWechatSpace() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onFullScreenControlShareWechatSpace();
        }
    }

    @Override
    public void onControlDownload(View v) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlDownload(v);
        }
    }

    @Override
    public void onControlTimer() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlTimer();
        }
    }

    @Override
    public void onControlLoop(boolean isLoop) {
        // Keeps the config flag and the player's loop mode in step before listeners hear of the
        // change.
        playerConfig.setLoop(isLoop);
        surfaceView.setLoop(isLoop);

        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlLoop(isLoop);
        }
    }

    @Override
    public void onControlMusic() {
        // Toggles music mode through switchMusic, then informs listeners.
        switchMusic();
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlMusic();
        }
    }

    /**
     * 取消定时器
     */
    private void cancelAliVodTimerCalc() {
        if (aliVodTimerCalc != null) {
            aliVodTimerCalc.destory();
        }
        aliVodTimerCalc = null;
        playerConfig.setAliVodTimer(EAliVodTimer.CANCEL);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerTimerEnd();
        }
    }

    @Override
    public void onControlTimer(EAliVodTimer aliVodTimer) {
        // The config is set first; on the CANCEL path cancelAliVodTimerCalc sets it to CANCEL
        // again.
        playerConfig.setAliVodTimer(aliVodTimer);

        // 定时器取消
        if (aliVodTimer == EAliVodTimer.CANCEL) {
            cancelAliVodTimerCalc();
        } else {
            // Only one timer exists at a time: the old one is destroyed before a new one is built
            // for the chosen timer value, and the new one is given this view.
            if (aliVodTimerCalc != null) {
                aliVodTimerCalc.destory();
            }
            aliVodTimerCalc = new AliAudioTimerCalc(this, aliVodTimer);
        }

        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlTimer(aliVodTimer);
        }
    }

    @Override
    public void onControlScaletFit() {
        surfaceView.switchScale();
    }

    @Override
    public void onControlPlayNext() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlPlayNext();
        }
    }

    @Override
    public void onClickBuyCourse() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onClickBuyCourse();
        }
    }

    /**
     * The danmu, gift, ask and live-definition callbacks do nothing in this audio view.
     */
    @Override
    public void onSendDanMuClick() {

    }

    @Override
    public void onGiftClick() {

    }

    @Override
    public void onAskClick() {

    }

    @Override
    public void switchLiveDefinition(View v) {

    }

    @Override
    public void onDanMuIsOpen(boolean danMuIsOpen) {

    }

    public AliVodPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(AliVodPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliPlayerView) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerPlayerInitSuccess(aliPlayerView);
        }
    }

    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {
        // Visibility changes only on entering state 3: in music mode the surface view becomes
        // INVISIBLE, which keeps its layout space, and otherwise VISIBLE; so a music toggle shows
        // only after playback next reaches that state.
        if (newState == 3) {
            if (playerConfig.isMusic()) {   // 切换到音频播放
                surfaceView.setVisibility(View.INVISIBLE);

            } else {
                surfaceView.setVisibility(View.VISIBLE);

            }
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerStateChangedListener(newState);
        }
    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerPlayerError(errorInfo);
        }
    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerInfoListener(infoBean);
        }
    }

    // 视频切换
    @Override
    public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
        // 判断4G状态
        if (playerConfig.isAllow4G() || !AliVodConnectionChangeReceiver.isMobile(getContext())) {

        } else {
            surfaceView.pause();
        }

        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
        }
    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed) {
        playerConfig.setAliVodSpeed(aliVodSpeed);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerSpeedChange(aliVodSpeed);
        }
    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isSuccess) {
        // The config keeps the old definition when the switch failed, but listeners are told of
        // the attempt either way.
        if (isSuccess) {
            playerConfig.setAliVodDefinitionModel(aliVodDefinitionModel);
        }

        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isSuccess);
        }
    }

    @Override
    public void onAliVodPlayerLoadingBegin() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerLoadingBegin();
        }
    }

    @Override
    public void onAliVodPlayerLoadingProgress(int percent, float kbps) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerLoadingProgress(percent, kbps);
        }
    }

    /**
     * Loading-end is not passed on to listeners.
     */
    @Override
    public void onAliVodPlayerLoadingEnd() {

    }

    @Override
    public void onAliVodPlayerPlayEnd() {
        // 统计一次播放结束
        if (aliVodTimerCalc != null) {
            // Each finished play is counted. Once the timer reports it is done, it is cancelled
            // and the method returns, so listeners get onAliVodPlayerTimerEnd instead of
            // onAliVodPlayerPlayEnd; without a timer every finished play is forwarded.
            aliVodTimerCalc.appendPlayedCount();
            // 是否完全结束
            if (aliVodTimerCalc.isEnd()) {
                cancelAliVodTimerCalc();
                LogUtils.e("播放一条===>");
                return;
            }
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            LogUtils.e("setOnCompletionListener===>222222");
            vodPlayerViewListener.onAliVodPlayerPlayEnd();
        }
    }

    @Override
    public void onAliVodPlayerTimerEnd() {
        // Timer expiry cancels the timer, which notifies listeners, and then pauses playback.
        cancelAliVodTimerCalc();
        surfaceView.pause();
    }

    @Override
    public void onAliVodPlayerTimerChange(int remindTime) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerTimerChange(remindTime);
        }
    }

    //全部视频播放结束
    @Override
    public void onAliVodPlayerAllPlayEnd() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerAllPlayEnd();
        }
    }

    //试听结束
    @Override
    public void onAliVodPlayerTryPlayEnd() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerTryPlayEnd();
        }
    }

    //不可播放
    @Override
    public void onAliVodPlayerNoBuyPlayEnd() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerNoBuyPlayEnd();
        }
    }

    public AliAudioPlayerSurfaceView getSurfaceView() {
        return surfaceView;
    }

    // 监听事件
    private List<AliVodPlayerViewListener> aliVodPlayerViewListeners = new ArrayList<>();

    /**
     * 添加播放监听事件
     *
     * @param aliVodPlayerViewListener
     */
    public void addAliVodPlayerViewListener(AliVodPlayerViewListener aliVodPlayerViewListener) {
        aliVodPlayerViewListeners.add(aliVodPlayerViewListener);
    }

    /**
     * 移除播放监听事件
     *
     * @param aliVodPlayerViewListener
     */
    public void removeAliVodPlayerViewListener(AliVodPlayerViewListener aliVodPlayerViewListener) {
        aliVodPlayerViewListeners.remove(aliVodPlayerViewListener);
    }

    public void switchMusic() {
        // Flips the config flag and then the surface view; the visibility change waits for the
        // next state-3 event.
        playerConfig.setMusic(!playerConfig.isMusic());
        surfaceView.switchMusic();
    }
}
