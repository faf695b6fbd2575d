/*
 * Wraps an Aliyun AliPlayer in a SurfaceView: the constructor creates the player, ties its display
 * to this surface's lifecycle and forwards player events (errors, info, preparation, loading,
 * track changes, state, completion) to the owning AliVodPlayerView. Playback starts through play
 * or playLive, which set a source and prepare with auto-play; once prepared, the player picks the
 * track whose definition matches the configured music or video definition. play and start notify
 * every OnCurrentPlayPositionListener on the AudioVideoPlayListener singleton with the courseware
 * and course ids from VideoPlayerUtils, while pause and stop send pauseCourseWareId. The last
 * reported position and player state are cached in fields for the getters.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.security.aliyunplayer.listener.AudioVideoPlayListener;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.utils.VideoPlayerUtils;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.List;

public class AliVodPlayerSurfaceView extends SurfaceView {
    /**
     * Null only after destoryAliPlayer; the surface callbacks, the play variants and stop check
     * for that.
     */
    private AliPlayer aliPlayer;
    /**
     * Last position delivered by an InfoCode.CurrentPosition info event; stays 0 until the first
     * such event arrives.
     */
    private long currentTime;
    /**
     * 5 * 60 * 1000 = 300000, compared with getDuration in seekTo, so the unit is milliseconds.
     */
    private static final int ACCURATE = 5 * 60 * 1000;
    private AliVodPlayerView aliVodPlayerView;
    /**
     * -1 until the player reports its first state; setState can overwrite it, and the next player
     * callback overwrites it again.
     */
    private int state = -1;

    public AliVodPlayerSurfaceView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.aliVodPlayerView = aliVodPlayerView;
        initAliPlayer();
        initAliPlayerListener();
    }

    /**
     * Reads the track list from getMediaInfo, so it is only meaningful once the player is
     * prepared. First pass looks for the exact definition configured on the player view, music or
     * video depending on isMusic. Failing that, it walks the matching enum in declaration order
     * and returns the first track matching any constant, so enum order is the fallback priority.
     * Example: the configured video definition is absent and tracks match only the second and
     * fourth enum constants, so the second one's track wins. Null when nothing matches, including
     * an empty list.
     */
    public TrackInfo getDefTrackInfo() {

        for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
            if (aliVodPlayerView.getPlayerConfig().isMusic() ?
                    aliVodPlayerView.getPlayerConfig().getAliVodMusicDefinition().getDefinition().equals(trackInfo.getVodDefinition()) :
                    aliVodPlayerView.getPlayerConfig().getAliVodVideoDefinition().getDefinition().equals(trackInfo.getVodDefinition())
                    ) {
                return trackInfo;
            }
        }
        if (aliVodPlayerView.getPlayerConfig().isMusic()) {
            for (EAliVodMusicDefinition value : EAliVodMusicDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (value.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        } else {
            for (EAliVodVideoDefinition value : EAliVodVideoDefinition.values()) {
                for (TrackInfo trackInfo : aliPlayer.getMediaInfo().getTrackInfos()) {
                    if (value.getDefinition().equals(trackInfo.getVodDefinition())) {
                        return trackInfo;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Called from the constructor before initAliPlayerListener, which needs aliPlayer to exist.
     * The surface callback attaches the holder when the surface exists, redraws when its size or
     * format changes and detaches it on destruction so the player stops drawing to a dead surface;
     * the null checks make all three do nothing after destoryAliPlayer.
     */
    public void initAliPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext());
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (aliPlayer != null)
                    aliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (aliPlayer != null)
                    aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (aliPlayer != null)
                    aliPlayer.setDisplay(null);
            }
        });
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Registers every player callback; most forward straight to aliVodPlayerView, and several are
     * left empty so those events are ignored.
     */
    public void initAliPlayerListener() {
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                aliVodPlayerView.onAliVodPlayerPlayerError(errorInfo);
                LogUtils.e("播放" + errorInfo.getMsg() + "getMsg=========>" + errorInfo.getMsg() + "=========>getCode" + errorInfo.getCode());
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                aliVodPlayerView.onAliVodPlayerInfoListener(infoBean);
                // Cache the position so getCurrentTime can answer without querying the player.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    currentTime = infoBean.getExtraValue();
                }
            }
        });
        // Order matters: the view first learns the duration and media info, then the default track
        // is selected and reported as a successful definition change. If getDefTrackInfo finds
        // nothing, no track is selected and no definition change is reported.
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                aliVodPlayerView.onAliVodPlayerVideoChangeListener(aliPlayer.getDuration(), aliPlayer.getMediaInfo());
                TrackInfo trackInfo = getDefTrackInfo();
                if (trackInfo != null) {
                    aliPlayer.selectTrack(trackInfo.getIndex());
                    aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
                }
            }
        });
        aliPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                aliVodPlayerView.onAliVodPlayerLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                aliVodPlayerView.onAliVodPlayerLoadingProgress(percent, kbps);
            }

            @Override
            public void onLoadingEnd() {
                aliVodPlayerView.onAliVodPlayerLoadingEnd();
            }
        });
        aliPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        aliPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleShow(long id, String data) {

            }

            @Override
            public void onSubtitleHide(long id) {

            }
        });
        // Both outcomes reach the view through the same callback, told apart by the boolean.
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), true);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                aliVodPlayerView.onAliVodPlayerDefinitionChangeListener(new AliVodDefinitionModel(trackInfo), false);
            }
        });
        // The view is notified before the field is updated, so a getState call made inside that
        // callback still returns the previous state.
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                aliVodPlayerView.onAliVodPlayerStateChangedListener(newState);
                state = newState;
            }
        });
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                aliVodPlayerView.onAliVodPlayerPlayEnd();
            }
        });
        aliPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {

            }
        });
    }

    /**
     * A null source is ignored. Auto-play makes playback begin as soon as prepare finishes, and
     * onPrepared then chooses the track. Position listeners are told only when the config is
     * missing or not marked as live video.
     */
    public void play(VidSts vidSts) {
        if (aliPlayer != null && vidSts != null) {
            aliPlayer.setDataSource(vidSts);
            aliPlayer.setAutoPlay(true);
            aliPlayer.prepare();
            if (aliVodPlayerView.getPlayerConfig() == null || !aliVodPlayerView.getPlayerConfig().isLiveVideo()) {
                List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
                if (onCurrentPlayPositionListener != null && onCurrentPlayPositionListener.size() > 0) {
                    for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                        onCurrentPlayPositionListener.get(i).playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
                    }
                }
            }
        }
    }

    /**
     * Same start-up as the VidSts overload, but it notifies the position listeners without
     * consulting the live-video flag.
     */
    public void play(UrlSource urlSource) {
        if (aliPlayer != null) {
            aliPlayer.setDataSource(urlSource);
            aliPlayer.setAutoPlay(true);
            aliPlayer.prepare();
            List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
            if (onCurrentPlayPositionListener != null && onCurrentPlayPositionListener.size() > 0) {
                for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                    onCurrentPlayPositionListener.get(i).playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
                }
            }
        }

    }

    /**
     * Same start-up with auto-play, but sends no courseware notification at all.
     */
    public void playLive(UrlSource urlSource) {
        if (aliPlayer != null) {
            aliPlayer.setDataSource(urlSource);
            aliPlayer.setAutoPlay(true);
            aliPlayer.prepare();
        }
    }

    /**
     * Pauses the player, then sends pauseCourseWareId(false) to each registered position listener.
     */
    public void pause() {
        aliPlayer.pause();
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener != null && onCurrentPlayPositionListener.size() > 0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).pauseCourseWareId(false);
            }
        }
    }

    /**
     * Resumes the player and re-sends playCourseWareId with the current courseware and course ids,
     * as the play methods do.
     */
    public void start() {
        aliPlayer.start();
        List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
        if (onCurrentPlayPositionListener != null && onCurrentPlayPositionListener.size() > 0) {
            for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                onCurrentPlayPositionListener.get(i).playCourseWareId(false, VideoPlayerUtils.getInstance().getVideoProgressBean().getCoursewareId(), VideoPlayerUtils.getInstance().getVideoProgressBean().getCourseId());
            }
        }
    }

    /**
     * Stops the player and, like pause, sends pauseCourseWareId(false) to each listener.
     */
    public void stop() {
        if (aliPlayer != null) {
            aliPlayer.stop();
            List<AudioVideoPlayListener.OnCurrentPlayPositionListener> onCurrentPlayPositionListener = AudioVideoPlayListener.getInstance().getOnCurrentPlayPositionListener();
            if (onCurrentPlayPositionListener != null && onCurrentPlayPositionListener.size() > 0) {
                for (int i = 0; i < onCurrentPlayPositionListener.size(); i++) {
                    onCurrentPlayPositionListener.get(i).pauseCourseWareId(false);
                }
            }
        }
    }


    /**
     * Toggles by comparing mode values: only SCALE_TO_FILL switches to aspect fit; any other mode
     * switches to fill. The config's scaleFit flag records true exactly when the new mode is fill.
     */
    public void switchScale() {
        if (aliPlayer.getScaleMode().getValue() == IPlayer.ScaleMode.SCALE_TO_FILL.getValue()) {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            aliVodPlayerView.getPlayerConfig().setScaleFit(false);
        } else {
            aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
            aliVodPlayerView.getPlayerConfig().setScaleFit(true);
        }

    }

    public void setLoop(boolean isLoop) {
        aliPlayer.setLoop(isLoop);
    }

    /**
     * Hands the chosen track to the view's onControlChangeDefinition instead of selecting it here;
     * when getDefTrackInfo finds no matching track, it shows a short toast instead. Which enum is
     * searched follows the config's isMusic flag at call time.
     */
    public void switchMusic() {
        aliPlayer.getMediaInfo().getTrackInfos();
        TrackInfo trackInfo = getDefTrackInfo();
        if (trackInfo != null) {
            aliVodPlayerView.onControlChangeDefinition(new AliVodDefinitionModel(trackInfo));
        } else {
            Toast.makeText(getContext(), "暂无音频播放源", Toast.LENGTH_SHORT).show();
        }
    }

    // Short videos (up to five minutes) seek accurately, longer ones seek to the nearest key frame
    public void seekTo(long time) {
        if (aliPlayer.getDuration() <= ACCURATE) {
            aliPlayer.seekTo(time, IPlayer.SeekMode.Accurate);
        } else {
            aliPlayer.seekTo(time, IPlayer.SeekMode.Inaccurate);
        }
    }

    /**
     * Changes the rate first, then tells the view the new speed.
     */
    public void setSpeed(EAliVodSpeed aliVodSpeed) {
        aliPlayer.setSpeed(aliVodSpeed.getSpeed());
        aliVodPlayerView.onAliVodPlayerSpeedChange(aliVodSpeed);
    }


    /**
     * Selects by the track's index; the result comes back through the OnTrackChangedListener set
     * in initAliPlayerListener.
     */
    public void selectTrack(TrackInfo trackInfo) {
        aliPlayer.selectTrack(trackInfo.getIndex());
    }

    public int getState() {
        return state;
    }

    /**
     * Overrides the cached state until the player's next state callback replaces it.
     */
    public void setState(int state) {
        this.state = state;
    }

    public MediaInfo getMediaInfo() {
        return aliPlayer.getMediaInfo();
    }

    public long getVideoDuration() {
        long duration = aliPlayer.getDuration();
        return duration;
    }

    /**
     * Stops, resets, releases, then drops the reference. After this the surface callbacks do nothing,
     * but pause, start, seekTo, setLoop and the getters would throw on the null player.
     */
    public void destoryAliPlayer() {
        aliPlayer.stop();
        aliPlayer.reset();
        aliPlayer.release();
        aliPlayer = null;
    }
}
