/*
 * Wraps the Aliyun player surface in one view and decides where each video comes from.
 * play(AliVideoBean) first looks for a finished download through ChapterTestCenterDao and plays
 * its file. Otherwise it asks the presenter for a credential, whose answer arrives in
 * authenCallBack and goes on to play(AliVodVideoInfo). Player state 3 switches the music cover,
 * fullScreen swaps orientation, size and controllers, and a sleep timer counts play-ends or time
 * and pauses playback when it runs out. Timer callbacks are posted to the main thread, and
 * detaching clears those posts, the tip window, the timer and the player.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.hj.jinkao.security.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.http.AliVideoContract;
import com.hj.jinkao.security.aliyunplayer.http.AliVideoPresenter;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodControlListener;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodPlayerListener;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodPlayerViewListener;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.security.aliyunplayer.model.AliVodTimerCalc;
import com.hj.jinkao.security.aliyunplayer.model.AliVodVideoInfo;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodPlayerTipPopupWindow;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播播放器view：播放画面（AliVodPlayerSurfaceView）、音频模式封面、小屏和全屏两个控制器、提示窗口。
 * 控制器的操作经 AliVodControlListener 方法到这里，播放器的回调经 AliVodPlayerListener 方法到这里，
 * 两者都再转给每个注册的 AliVodPlayerViewListener。
 * setPlayerConfig 之后才建控制器（控制器构造时取配置），所以须在播放之前调用。
 */
public class AliVodPlayerView extends RelativeLayout implements AliVodControlListener, AliVodPlayerListener, AliVideoContract.View {

    /**
     * 视频播放view
     */
    private AliVodPlayerSurfaceView surfaceView;

    /**
     * 音频模式时盖在画面上的布局
     */
    private RelativeLayout musicRelativeLayout;

    /**
     * Both controllers are created only in initControlView, so they stay null until
     * setPlayerConfig first runs; the full-screen one starts hidden.
     */
    private AliVodMiniScreenControlView aliVodMiniScreenControlView;

    private AliVodFullScreenControlView aliVodFullScreenControlView;

    private AliVodPlayerTipPopupWindow tipPopupWindow;

    /**
     * Mutable settings that this view writes back as the user changes them: music, loop, speed,
     * timer, definition and allow4G.
     */
    private AliVodPlayerConfig playerConfig;

    /**
     * Non-null only while a sleep timer is set. It is replaced on each new timer choice and
     * destroyed on cancel, on timer end and on detach.
     */
    private AliVodTimerCalc aliVodTimerCalc;

    /**
     * Assigned only in setPresenter. play(AliVideoBean) calls it whenever no local file is found,
     * so it must be set by then.
     */
    private AliVideoContract.Presenter presenter;

    //当前请求播放的视频
    private AliVideoBean aliVideoBean;

    //当前播放的视频信息
    private AliVodVideoInfo aliVodVideoInfo;

    /**
     * Flipped at the top of fullScreen. It is public, so callers can read it directly as well as
     * through getIsFullScreen.
     */
    public boolean isFullScreen = false;

    //小屏时的宽高
    private int miniWidth;
    /**
     * Saved on entering full screen and restored on leaving. They hold the layout params' raw
     * width and height, which may be MATCH_PARENT or WRAP_CONTENT constants rather than pixels.
     */
    private int miniHeight;

    // 定时器在自己的线程里回调，界面操作转到主线程
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 监听事件
    private List<AliVodPlayerViewListener> aliVodPlayerViewListeners = new ArrayList<>();

    public AliVodPlayerView(Context context) {
        super(context);
        initView();
    }

    public AliVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Children are added in z-order: the surface first, then the music cover over it. The
     * controllers added later in initControlView sit above both.
     */
    private void initView() {
        setBackgroundColor(Color.BLACK);
        surfaceView = new AliVodPlayerSurfaceView(getContext(), this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        musicRelativeLayout = new RelativeLayout(getContext());
        musicRelativeLayout.setBackgroundColor(Color.BLACK);
        TextView musicTip = new TextView(getContext());
        musicTip.setText("音频播放中");
        musicTip.setTextColor(Color.WHITE);
        musicTip.setGravity(Gravity.CENTER);
        LayoutParams musicTipLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        musicTipLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicRelativeLayout.addView(musicTip, musicTipLayoutParams);
        // Starts invisible; its visibility is then set on each state-3 callback.
        musicRelativeLayout.setVisibility(View.INVISIBLE);
        addView(musicRelativeLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The presenter object is not kept from this line; the field is filled only through
        // setPresenter.
        new AliVideoPresenter(getContext(), this);
    }

    /**
     * 初始化控制器和提示窗口
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initControlView() {
        // Each controller gets this view as its AliVodControlListener, which is how its clicks
        // reach the onControl methods below.
        aliVodMiniScreenControlView = new AliVodMiniScreenControlView(getContext(), this);
        addView(aliVodMiniScreenControlView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        aliVodFullScreenControlView = new AliVodFullScreenControlView(getContext(), this);
        addView(aliVodFullScreenControlView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        aliVodFullScreenControlView.hide();
        tipPopupWindow = new AliVodPlayerTipPopupWindow(getContext(), this);
    }

    public AliVodPlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /**
     * Only the first call builds the controllers and the tip window; later calls just replace the
     * field.
     */
    public void setPlayerConfig(AliVodPlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
        if (aliVodMiniScreenControlView == null) {
            initControlView();
        }
    }

    /**
     * 播放视频：先取播放凭证再播放；检查本地时，已下载完成的考点播放本地文件。
     *
     * @param isCheck 是否先检查本地已下载的视频
     */
    public void play(AliVideoBean aliVideoBean, boolean isCheck) {
        // Stored first, so that rePlay can repeat this same request. setPlayerConfig must already
        // have run, because the full-screen controller is used on the next line.
        this.aliVideoBean = aliVideoBean;
        aliVodFullScreenControlView.setHeaderVideoTitle(aliVideoBean.getTitle());
        // While the view has no window, no loading tip is shown.
        if (canShowTip()) {
            tipPopupWindow.showVideoLoading(aliVideoBean.getTitle());
        }
        // With isCheck false the dao is never consulted and the credential path is always taken;
        // rePlay passes true.
        String localPath = isCheck ? getLocalPath(aliVideoBean.getLocalExampointId()) : null;
        if (!TextUtils.isEmpty(localPath)) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(localPath);
            AliVodVideoInfo videoInfo = new AliVodVideoInfo(aliVideoBean.getTitle(), urlSource);
            videoInfo.setLocalExampointId(aliVideoBean.getLocalExampointId());
            videoInfo.setCfa(aliVideoBean.isCfa());
            play(videoInfo);
        } else {
            // Credential request: success comes back in authenCallBack and failure text in
            // showLoadingEorr.
            presenter.authentication(aliVideoBean);
        }
    }

    /**
     * 下载完成（状态"2"）的考点返回本地文件路径，否则返回null
     */
    private String getLocalPath(String exampointId) {
        // A null or empty id skips the database lookup entirely.
        if (TextUtils.isEmpty(exampointId)) {
            return null;
        }
        ChapterTestCenterDao dao = new ChapterTestCenterDao(getContext());
        // Example: state "2" with a stored path plays that file; any other state returns null,
        // which leads to a network play.
        if ("2".equals(dao.getStateByTestId(exampointId))) {
            return dao.getTestPathByTestId(exampointId);
        }
        return null;
    }

    /**
     * 初始化并且开始播放视频
     */
    public void play(AliVodVideoInfo aliVodVideoInfo) {
        // A credential source wins over a URL source. An info with neither is still stored, but
        // nothing starts playing.
        this.aliVodVideoInfo = aliVodVideoInfo;
        if (aliVodVideoInfo.getVidSts() != null) {
            // The quality label shows the configured definition's description, or stays blank when
            // none is configured.
            aliVodFullScreenControlView.setVideoQuality(playerConfig.getAliVodVideoDefinition() != null ? playerConfig.getAliVodVideoDefinition().getDesc() : "");
            surfaceView.play(aliVodVideoInfo.getVidSts());
        } else if (aliVodVideoInfo.getUrlSource() != null) {
            aliVodFullScreenControlView.setVideoQuality("本地");
            surfaceView.play(aliVodVideoInfo.getUrlSource());
        }
    }

    /**
     * 重新加载当前视频
     */
    public void rePlay() {
        // Any open tip is dismissed first so that play can show its loading tip. Nothing else
        // happens if no request has been made yet.
        if (tipPopupWindow.isShowing()) {
            tipPopupWindow.dismiss();
        }
        if (aliVideoBean != null) {
            play(aliVideoBean, true);
        }
    }

    /**
     * 移动网络提示上选择了继续播放
     *
     * @param isAlways 始终允许移动网络播放
     */
    public void doOnMobileNetWorkPlay(boolean isAlways) {
        // Only the "always" choice is written to the config; a one-time choice resumes playback
        // without changing allow4G.
        if (isAlways) {
            playerConfig.setAllow4G(true);
        }
        start();
    }

    public boolean isPlaying() {
        // State 3 is the playing state, the same value that the state callback uses to refresh the
        // music cover.
        return surfaceView.getState() == 3;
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

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    /**
     * 切换全屏和小屏：横竖屏、大小、控制器一起切换
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fullScreen() {
        // The context must be an Activity. The layout params are edited in place and set again at
        // the end so that the parent lays the view out anew.
        Activity activity = (Activity) getContext();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Toggled first, so the branch below runs for the new state: going from false to true
        // enters full screen.
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            // Saved before they are overwritten with MATCH_PARENT, so that the else branch can put
            // them back.
            miniWidth = layoutParams.width;
            miniHeight = layoutParams.height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            aliVodMiniScreenControlView.hide();
            aliVodFullScreenControlView.show();
        } else {
            layoutParams.width = miniWidth;
            layoutParams.height = miniHeight;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            // The full-screen controller's popups are cleared before it hides, so none stays over
            // the portrait layout.
            aliVodFullScreenControlView.clearPopWindow();
            aliVodFullScreenControlView.hide();
            aliVodMiniScreenControlView.show();
        }
        setLayoutParams(layoutParams);
    }

    public View getMusicRelativeLayout() {
        return musicRelativeLayout;
    }

    public void switchMusic() {
        // 音频模式的画面在下一次开始播放（状态3）时切换
        playerConfig.setMusic(!playerConfig.isMusic());
        // The config flag is flipped before the surface is told, so the next state-3 callback
        // reads the new mode.
        surfaceView.switchMusic();
    }

    public void switchLiveMusic() {
        // Both controllers are updated, so the change shows in whichever one is visible.
        aliVodMiniScreenControlView.switchLiveMusic();
        aliVodFullScreenControlView.switchLiveMusic();
    }

    public void resetVideoDownShow() {
        aliVodFullScreenControlView.resetVideoDownShow();
    }

    /**
     * 提示窗口要依附在已显示的窗口上
     */
    private boolean canShowTip() {
        return getWindowToken() != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any timer callbacks still queued, so none of them runs against a detached view.
        mainHandler.removeCallbacksAndMessages(null);
        if (tipPopupWindow != null && tipPopupWindow.isShowing()) {
            tipPopupWindow.dismiss();
        }
        if (aliVodTimerCalc != null) {
            // The timer is destroyed and cleared before the player is released.
            aliVodTimerCalc.destory();
            aliVodTimerCalc = null;
        }
        surfaceView.destoryAliPlayer();
    }

    //---------------------AliVideoContract.View---------------------

    @Override
    public void setPresenter(Object presenter) {
        // Unchecked cast: any object that is not an AliVideoContract.Presenter throws
        // ClassCastException.
        this.presenter = (AliVideoContract.Presenter) presenter;
    }

    @Override
    public void showLoadingEorr(String msg) {
        // Credential errors reuse the player's error tip, and only while the view is attached to a
        // window.
        if (canShowTip()) {
            tipPopupWindow.setTipErrorText(msg);
            tipPopupWindow.showVideoLoadError();
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void authenCallBack(AliVodVideoInfo aliVodVideoInfo) {
        // A successful credential goes straight into play, using the info the presenter built.
        play(aliVodVideoInfo);
    }

    //---------------------控制器回调---------------------

    @Override
    public void onControlPlay() {
        // 播放状态单击暂停，暂停状态单击继续，其他状态重新加载当前视频
        if (surfaceView.getState() == 3) {
            // State 4 is paused. Any other state replays aliVodVideoInfo, and nothing plays if
            // none has been set yet. Listeners are told in every case.
            surfaceView.pause();
        } else if (surfaceView.getState() == 4) {
            surfaceView.start();
        } else if (aliVodVideoInfo != null) {
            play(aliVodVideoInfo);
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlPlay();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onControlFullScreen() {
        // The view toggles itself before listeners hear of it, so they can read getIsFullScreen
        // for the new state.
        fullScreen();
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlFullScreen();
        }
    }

    @Override
    public void onControlSeekTo(long seekProgress) {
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
        // This only asks the surface to switch track. The config keeps the new definition only
        // after onAliVodPlayerDefinitionChangeListener reports success.
        surfaceView.selectTrack(aliVodDefinitionModel.getTrackInfo());
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlChangeDefinition(aliVodDefinitionModel);
        }
    }

    /**
     * Share, back, download, next, purchase, danmu, gift, ask and live-definition actions are not
     * handled in this view; they are only passed on to the listeners.
     */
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
        // The no-argument timer callback only opens the choice popup; the chosen value arrives
        // later in onControlTimer(EAliVodTimer).
        aliVodFullScreenControlView.showTimerPopupWindow();
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlTimer();
        }
    }

    @Override
    public void onControlLoop(boolean isLoop) {
        // Written to the config and the surface together, so that both agree on looping.
        playerConfig.setLoop(isLoop);
        surfaceView.setLoop(isLoop);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlLoop(isLoop);
        }
    }

    @Override
    public void onControlMusic() {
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
        // Every cancel also resets the config to CANCEL, so the saved choice matches the absent
        // timer.
        playerConfig.setAliVodTimer(EAliVodTimer.CANCEL);
    }

    @Override
    public void onControlTimer(EAliVodTimer aliVodTimer) {
        if (aliVodTimer == EAliVodTimer.CANCEL) {
            cancelAliVodTimerCalc();
        } else {
            // Any running timer is destroyed before its replacement is built, so only one timer
            // counts at a time.
            if (aliVodTimerCalc != null) {
                aliVodTimerCalc.destory();
            }
            playerConfig.setAliVodTimer(aliVodTimer);
            // The timer gets this view as its listener; its end and change callbacks land in
            // onAliVodPlayerTimerEnd and onAliVodPlayerTimerChange.
            aliVodTimerCalc = new AliVodTimerCalc(this, aliVodTimer);
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlTimer(aliVodTimer);
        }
    }

    @Override
    public void onControlScaletFit() {
        surfaceView.switchScale();
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onControlScaletFit();
        }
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

    @Override
    public void onSendDanMuClick() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onSendDanMuClick();
        }
    }

    @Override
    public void onGiftClick() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onGiftClick();
        }
    }

    @Override
    public void onAskClick() {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAskClick();
        }
    }

    @Override
    public void onDanMuIsOpen(boolean isOpen) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onDanMuIsOpen(isOpen);
        }
    }

    @Override
    public void switchLiveDefinition(View v) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.switchLiveDefinition(v);
        }
    }

    //---------------------播放器回调---------------------

    @Override
    public void onAliVodPlayerPlayerInitSuccess(AliVodPlayerSurfaceView aliPlayerView) {
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerPlayerInitSuccess(aliPlayerView);
        }
    }

    @Override
    public void onAliVodPlayerStateChangedListener(int newState) {
        // Only the playing state updates the cover. In music mode the cover shows and the surface
        // hides; otherwise it is the reverse.
        if (newState == 3) {
            // 切换到音频播放时盖住画面
            musicRelativeLayout.setVisibility(playerConfig.isMusic() ? View.VISIBLE : View.INVISIBLE);
            surfaceView.setVisibility(playerConfig.isMusic() ? View.INVISIBLE : View.VISIBLE);
        }
        // Controllers are updated before the outside listeners, so listeners find them already
        // matching the new state.
        aliVodMiniScreenControlView.onAliVodPlayerStateChangedListener(newState);
        aliVodFullScreenControlView.onAliVodPlayerStateChangedListener(newState);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerStateChangedListener(newState);
        }
    }

    @Override
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
        if (canShowTip()) {
            tipPopupWindow.setTipErrorText("视频加载失败，请稍后重试");
            tipPopupWindow.showVideoLoadError();
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerPlayerError(errorInfo);
        }
    }

    @Override
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        aliVodMiniScreenControlView.onAliVodPlayerInfoListener(infoBean);
        aliVodFullScreenControlView.onAliVodPlayerInfoListener(infoBean);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerInfoListener(infoBean);
        }
    }

    // 视频切换
    @Override
    public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
        aliVodMiniScreenControlView.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
        aliVodFullScreenControlView.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerVideoChangeListener(duration, mediaInfo);
        }
    }

    @Override
    public void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed) {
        // The config records the speed the surface reports back, not the one requested in
        // onControlSpeed.
        playerConfig.setAliVodSpeed(aliVodSpeed);
        aliVodFullScreenControlView.onAliVodPlayerSpeedChange(aliVodSpeed);
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerSpeedChange(aliVodSpeed);
        }
    }

    @Override
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isSuccess) {
        // A failed switch leaves the config's definition unchanged, but the controllers are still
        // told so they can update their display.
        if (isSuccess) {
            playerConfig.setAliVodDefinitionModel(aliVodDefinitionModel);
        }
        aliVodFullScreenControlView.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isSuccess);
        // 小屏的清晰度按钮只在直播时才有
        if (playerConfig.isLive()) {
            aliVodMiniScreenControlView.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isSuccess);
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerDefinitionChangeListener(aliVodDefinitionModel, isSuccess);
        }
    }

    @Override
    public void onAliVodPlayerLoadingBegin() {
        // The buffering tip is not opened over a tip that is already showing, such as a load
        // error.
        if (canShowTip() && !tipPopupWindow.isShowing()) {
            tipPopupWindow.showLoadingProgress("缓冲中....");
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerLoadingBegin();
        }
    }

    @Override
    public void onAliVodPlayerLoadingProgress(int percent, float kbps) {
        // Example: a percent of 40 shows 缓冲中....40%.
        tipPopupWindow.updateShowLoadingProgressRelativeLayoutTip("缓冲中...." + percent + "%");
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerLoadingProgress(percent, kbps);
        }
    }

    @Override
    public void onAliVodPlayerLoadingEnd() {
        // The end of loading dismisses whatever tip is open, including the video-loading tip that
        // play showed.
        if (tipPopupWindow.isShowing()) {
            tipPopupWindow.dismiss();
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerLoadingEnd();
        }
    }

    @Override
    public void onAliVodPlayerPlayEnd() {
        // 定时器按播放次数计时：次数到了就结束定时并停在这里
        if (aliVodTimerCalc != null) {
            // The finished play is counted first. When the count reaches its limit, the timer
            // ends, playback pauses, and listeners get onAliVodPlayerTimerEnd instead of
            // onAliVodPlayerPlayEnd.
            aliVodTimerCalc.appendPlayedCount();
            if (aliVodTimerCalc.isEnd()) {
                onAliVodPlayerTimerEnd();
                return;
            }
        }
        for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
            vodPlayerViewListener.onAliVodPlayerPlayEnd();
        }
    }

    /**
     * 按时长计时的定时器在它自己的线程回调，这里转到主线程
     */
    @Override
    public void onAliVodPlayerTimerEnd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The cancel runs before the pause, so the config already reads CANCEL when
                // listeners hear that the timer ended.
                cancelAliVodTimerCalc();
                surfaceView.pause();
                for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
                    vodPlayerViewListener.onAliVodPlayerTimerEnd();
                }
            }
        });
    }

    @Override
    public void onAliVodPlayerTimerChange(final int remindTime) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // remindTime is declared final so that the posted Runnable can capture it.
                aliVodFullScreenControlView.onAliVodPlayerTimerChange(remindTime);
                for (AliVodPlayerViewListener vodPlayerViewListener : aliVodPlayerViewListeners) {
                    vodPlayerViewListener.onAliVodPlayerTimerChange(remindTime);
                }
            }
        });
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

    /**
     * 添加播放监听事件
     */
    public void addAliVodPlayerViewListener(AliVodPlayerViewListener aliVodPlayerViewListener) {
        // There is no duplicate check and no removal method: a listener added twice hears every
        // event twice.
        aliVodPlayerViewListeners.add(aliVodPlayerViewListener);
    }
}
