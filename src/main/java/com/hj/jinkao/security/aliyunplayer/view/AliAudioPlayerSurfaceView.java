/*
 * Wraps one AliPlayer in a SurfaceView for courseware playback: the player draws into this view's
 * surface, and its error, info, loading, track, state and completion events are passed on to the
 * AliAudioPlayerView that built it. Only the constructor that takes that view creates the player
 * and its listeners; the other two leave both fields null. The playback commands drive the player
 * and then tell every registered OnCurrentPlayPositionListener whether courseware is playing or
 * paused. Track choice prefers the definition set in the view's config and otherwise falls back to
 * enum declaration order. The state field keeps the last state the player reported.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.security.aliyunplayer.listener.AudioVideoPlayListener;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.utils.AudioPlayerUtils;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.List;

/**
 * 课件播放的播放器逻辑
 */
public class AliAudioPlayerSurfaceView extends SurfaceView {

    //精准跳转
    private static final int ACCURATE = 1000 * 60 * 5;//小于5分钟的精准进度，大于5分钟的不精准
    //播放状态
    private int state = -1;
    //UI操作VIEW
    private AliAudioPlayerView aliAudioPlayerView;
    //播放器
    private AliPlayer aliPlayer;

    /**
     * Like the two-argument constructor used for XML inflation, this leaves aliPlayer and
     * aliAudioPlayerView null, so any playback method would throw a NullPointerException on such
     * an instance.
     */
    public AliAudioPlayerSurfaceView(Context context) {
        super(context);
    }

    public AliAudioPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The order matters: initAliPlayer creates the player that initAliPlayerListener then
     * registers listeners on. Calling them the other way round would dereference a null player.
     */
    public AliAudioPlayerSurfaceView(Context context, AliAudioPlayerView aliAudioPlayerView) {
        super(context);
        this.aliAudioPlayerView = aliAudioPlayerView;
        //初始化播放器
        initAliPlayer();
        //监听
        initAliPlayerListener();

    }

    /**
     * @Description:获取当前终端选择得流
     */
    public TrackInfo getDefTrackInfo() {
        // First pass: return the first track whose definition equals the one the config asks for.
        // The config's isMusic flag decides whether the music or the video definition is compared.
        for (TrackInfo item : aliPlayer.getMediaInfo().getTrackInfos()) {
            // 判断是否是音频
            if (aliAudioPlayerView.getPlayerConfig().isMusic()) {
                if (aliAudioPlayerView.getPlayerConfig().getAliVodMusicDefinition().getDefinition().equals(item.getVodDefinition())) {
                    return item;
                }
            } else {
                if (aliAudioPlayerView.getPlayerConfig().getAliVodVideoDefinition().getDefinition().equals(item.getVodDefinition())) {
                    return item;
                }
            }
        }
        // 判断是否是音频
        if (aliAudioPlayerView.getPlayerConfig().isMusic()) {
            // No exact match: try each enum definition in declaration order and return the first
            // that any track carries, so declaration order sets the fallback priority. For
            // example, if the config wants a definition the media lacks and the enum lists A
            // before B while the media has only B, B's track is returned.
            for (EAliVodMusicDefinition eAliVodDefinition : EAliVodMusicDefinition.values()) {
                for (TrackInfo item : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (eAliVodDefinition.getDefinition().equals(item.getVodDefinition())) {
                        return item;
                    }
                }
            }
        } else {

            for (EAliVodVideoDefinition eAliVodDefinition : EAliVodVideoDefinition.values()) {
                for (TrackInfo item : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (eAliVodDefinition.getDefinition().equals(item.getVodDefinition())) {
                        return item;
                    }
                }
            }
        }
        // Null when no track carries any definition listed in the enum, which includes media with
        // no tracks.
        return null;
    }

    public void initAliPlayer() {
        // A new player is created on each call, and the surface callback below ties its display to
        // the surface lifetime.
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        //设置SurfaceView
        getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                // The player can only render once the surface exists, so the holder is attached
                // here rather than at creation.
                aliPlayer.setDisplay(holder);
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // After a size or format change the current frame is redrawn so the picture fits
                // the new surface.
                aliPlayer.redraw();

            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaching the display stops the player from drawing into a surface that is being
                // destroyed.
                aliPlayer.setDisplay(null);
            }
        });
    }

    public void initAliPlayerListener() {
        //播放器初始化设置事件
        //设置错误监听
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                aliAudioPlayerView.onAliVodPlayerPlayerError(errorInfo);
            }
        });
        //设置信息和日志的监听
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                aliAudioPlayerView.onAliVodPlayerInfoListener(infoBean);
            }
        });
        //设置资源的准备Prepared
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //视频资源准备完成
                aliAudioPlayerView.onAliVodPlayerVideoChangeListener(aliPlayer.getDuration(), aliPlayer.getMediaInfo());
                //选择播放流，终端默认流
                TrackInfo item = getDefTrackInfo();
                // When no track matches, the player keeps its own default track and the view gets
                // no definition-change callback.
                if (item != null){
                    aliPlayer.selectTrack(item.getIndex());
                    // The change is reported as successful, the same way onChangedSuccess reports
                    // it below.
                    aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(item), true);
                }

            }
        });
        //关于画面大小和旋转的监听
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });
        //渲染监听
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        //缓冲相关监听
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                aliAudioPlayerView.onAliVodPlayerLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                aliAudioPlayerView.onAliVodPlayerLoadingProgress(percent,kbps);
            }

            @Override
            public void onLoadingEnd() {
                aliAudioPlayerView.onAliVodPlayerLoadingEnd();
            }
        });
        //快进完成监听
        aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        //字幕相关监听
        aliPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleShow(long id, String data) {

            }

            @Override
            public void onSubtitleHide(long id) {

            }
        });
        //切换清晰度监听
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                // The boolean tells the view whether the switch succeeded. It is true here and
                // false in onChangedFail.
                aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                aliAudioPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), false);
            }
        });
        //状态改变监听，做页面缓冲变化的处理
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                aliAudioPlayerView.onAliVodPlayerStateChangedListener(newState);
                LogUtils.e("onStateChanged"+newState);
                // The state is stored after the view is notified, so getState() still returns the
                // previous state while the view handles this callback.
                state = newState;
            }
        });

        //播放器播放结束
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.e("setOnCompletionListener===>1111");
                // The view is told that playback has ended.
                aliAudioPlayerView.onAliVodPlayerPlayEnd();
            }
        });
        /**
         * 截图完成监听
         */
        aliPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {

            }
        });

    }

    /**
     * 开始播放
     */
    public void play(VidSts vidPlayer) {
        //播放源
        aliPlayer.setDataSource(vidPlayer);
        //设置自动播放
        aliPlayer.setAutoPlay(true);
        //准备
        aliPlayer.prepare();
        LogUtils.e("vidSts" + "111111");

        // After preparing with auto-play on, every registered position listener is told that
        // courseware is playing.
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionLis= AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionLis != null && onCurrentPlayPositionLis.size()>0){
            for (int i = 0; i < onCurrentPlayPositionLis.size(); i++) {
                // The ids come from the shared progress bean held by AudioPlayerUtils, not from
                // vidPlayer. The caller must have set that bean for this item before calling play.
                onCurrentPlayPositionLis.get(i).playCourseWareId(true, AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    /**
     * 开始播放
     */
    public void play(UrlSource urlPlayer) {
        //播放源
        aliPlayer.setDataSource(urlPlayer);
        //设置自动播放
        aliPlayer.setAutoPlay(true);
        //准备
        aliPlayer.prepare();
        LogUtils.e("urlSource" + "111111");
        LogUtils.e("vidSts" + "111111");

        // This repeats the VidSts overload's notification, with the same dependence on the shared
        // progress bean.
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionLis= AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionLis != null && onCurrentPlayPositionLis.size()>0){
            for (int i = 0; i < onCurrentPlayPositionLis.size(); i++) {
                onCurrentPlayPositionLis.get(i).playCourseWareId(true, AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // The player is paused first, and then every listener is told that playback has paused.
        aliPlayer.pause();
        LogUtils.e("pause" + "111111");
        LogUtils.e("vidSts" + "111111");

        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionLis= AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionLis != null && onCurrentPlayPositionLis.size()>0){
            for (int i = 0; i < onCurrentPlayPositionLis.size(); i++) {
                // The true flag is passed unchanged, both here and in stop().
                onCurrentPlayPositionLis.get(i).pauseCourseWareId(true);
            }
        }
    }

    /**
     * 开始
     */
    public void start() {
        // Resuming sends listeners the same playCourseWareId notification as a fresh play.
        aliPlayer.start();
        LogUtils.e("start" + "1111111");
        LogUtils.e("vidSts" + "111111");

        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionLis= AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionLis != null && onCurrentPlayPositionLis.size()>0){
            for (int i = 0; i < onCurrentPlayPositionLis.size(); i++) {
                onCurrentPlayPositionLis.get(i).playCourseWareId(true, AudioPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), AudioPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    /**
     * 停止
     */
    public void stop() {
        // Stopping is reported to listeners exactly like a pause; they receive no separate stop
        // signal.
        aliPlayer.stop();
        LogUtils.e("stop" + "1111111");

        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionLis= AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionLis != null && onCurrentPlayPositionLis.size()>0){
            for (int i = 0; i < onCurrentPlayPositionLis.size(); i++) {
                onCurrentPlayPositionLis.get(i).pauseCourseWareId(true);
            }
        }
    }

    /**
     * 切换屏幕画面大小比例
     */
    public void switchScale() {
        // Two-way toggle: fill becomes aspect-fit with scaleFit false, and any other mode becomes
        // fill with scaleFit true. So scaleFit records whether fill mode is active.
        if (aliPlayer.getScaleMode().getValue() == IPlayer.ScaleMode.SCALE_TO_FILL.getValue()) {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            aliAudioPlayerView.getPlayerConfig().setScaleFit(false);
        } else {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            aliAudioPlayerView.getPlayerConfig().setScaleFit(true);
        }
    }

    /**
     * 设置循环播放
     */

    public void setLoop(boolean isLoop){
        // This is passed straight to the player; nothing in this view reads the loop setting back.
        aliPlayer.setLoop(isLoop);
    }
    /**
     * 切换到音频
     */
    public void switchMusic() {
        aliPlayer.getMediaInfo().getTrackInfos();
        //选择播放流，终端默认流
        TrackInfo item1 = getDefTrackInfo();
        // The track comes from getDefTrackInfo, which follows the config's isMusic flag. If a
        // track is found the view is asked to switch to it; if not, a short toast is shown.
        if (item1 != null){
            aliAudioPlayerView.onControlChangeDefinition(new AliVodDefinitionModel(item1));
        }else{
            Toast.makeText(getContext(),"暂无音频播放源",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转
     */
    public void seekTo(long time) {
        // ACCURATE is 300000 ms (5 minutes). A 240000 ms item seeks accurately, and a 600000 ms
        // item seeks inaccurately. An item of exactly 300000 ms still takes the accurate branch.
        if (aliPlayer.getDuration() <= ACCURATE) {
            aliPlayer.seekTo(time, IPlayer.SeekMode.Accurate);
        } else {
            aliPlayer.seekTo(time, IPlayer.SeekMode.Inaccurate);
        }
    }

    /**
     * 设置视频播放速度
     */
    public void setSpeed(EAliVodSpeed speed) {
        // The view is notified right after the player is told the new speed, with no check that
        // the player applied it.
        aliPlayer.setSpeed(speed.getSpeed());
        aliAudioPlayerView.onAliVodPlayerSpeedChange(speed);
    }

    /**
     * 选择播放流
     */
    public void selectTrack(TrackInfo trackInfo) {
        // The switch does not happen here; its outcome arrives through the track-changed listener,
        // which informs the view.
        aliPlayer.selectTrack(trackInfo.getIndex());
    }

    public int getState() {
        // The value is -1 until the player first reports a state change.
        return state;
    }

    public void setState(int state) {
        // Any value set here is overwritten by the next state change the player reports.
        this.state = state;
    }

    public MediaInfo getMediaInfo() {
        // This reads the player's media info on each call and stores nothing in the view.
        return aliPlayer.getMediaInfo();
    }

    /**
     * The player is released with the view. Instances built without a player have none to release.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (aliPlayer != null) {
            // Release runs on every detach, but the field is neither cleared nor recreated, so a
            // view that is attached again keeps the released player.
            aliPlayer.release();
        }
    }
}
