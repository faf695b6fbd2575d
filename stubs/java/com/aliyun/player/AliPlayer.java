/* Stand-in for the Aliyun VOD player SDK, which no registry serves. It renders nothing, but keeps
 * the player's state machine on a main-thread Handler: setDataSource -> initalized; prepare() ->
 * PREPARE_DELAY_MS later prepared with a fixed DURATION_MS and four VOD tracks (and started when
 * auto play is on); while started, a clock driven by SystemClock.uptimeMillis (so Robolectric's
 * idleFor moves it) and scaled by setSpeed reports the position every POSITION_INTERVAL_MS and
 * reaches completion (or loops) at the end. */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.ArrayList;
import java.util.List;

public class AliPlayer implements IPlayer {
    public static final long PREPARE_DELAY_MS = 200;
    public static final long POSITION_INTERVAL_MS = 500;
    public static final int DURATION_MS = 60 * 1000;
    private static final String[] DEFINITIONS = {"FD", "LD", "SD", "HD"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object source;
    private int state = idle;
    private boolean autoPlay;
    private boolean loop;
    private boolean startWhenPrepared;
    private float speed = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private MediaInfo mediaInfo;
    private long duration;
    // Position at clockStart; while started the position runs on from it.
    private long basePosition;
    private long clockStart;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;
    private OnTrackChangedListener onTrackChangedListener;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            List<TrackInfo> tracks = new ArrayList<>();
            for (int i = 0; i < DEFINITIONS.length; i++) {
                tracks.add(new TrackInfo(i, TrackInfo.Type.TYPE_VOD, DEFINITIONS[i]));
            }
            duration = DURATION_MS;
            mediaInfo = new MediaInfo(tracks, DURATION_MS);
            basePosition = Math.min(basePosition, duration);
            if (onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingEnd();
            }
            setState(prepared);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            info(InfoCode.BufferedPosition, duration);
            if (state == prepared && (autoPlay || startWhenPrepared)) {
                start();
                if (onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
            }
        }
    };

    private final Runnable clockTask = new Runnable() {
        @Override
        public void run() {
            if (state != started) {
                return;
            }
            long position = getPosition();
            if (position >= duration) {
                info(InfoCode.CurrentPosition, duration);
                if (loop) {
                    basePosition = 0;
                    clockStart = SystemClock.uptimeMillis();
                    handler.postDelayed(this, POSITION_INTERVAL_MS);
                } else {
                    basePosition = duration;
                    setState(completion);
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                }
                return;
            }
            info(InfoCode.CurrentPosition, position);
            handler.postDelayed(this, POSITION_INTERVAL_MS);
        }
    };

    AliPlayer() {
    }

    public void setDataSource(UrlSource urlSource) {
        setSource(urlSource == null || TextUtils.isEmpty(urlSource.getUri()) ? null : urlSource);
    }

    public void setDataSource(VidSts vidSts) {
        setSource(vidSts == null || TextUtils.isEmpty(vidSts.getVid()) ? null : vidSts);
    }

    private void setSource(Object newSource) {
        reset();
        source = newSource;
        if (source != null) {
            setState(initalized);
        }
    }

    public void prepare() {
        if (source == null) {
            setState(error);
            if (onErrorListener != null) {
                onErrorListener.onError(new ErrorInfo(-1, "数据源为空"));
            }
            return;
        }
        if (state != initalized && state != stopped) {
            return;
        }
        handler.removeCallbacks(prepareTask);
        startWhenPrepared = false;
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingBegin();
        }
        handler.postDelayed(prepareTask, PREPARE_DELAY_MS);
    }

    public void start() {
        if (state == completion && basePosition >= duration) {
            basePosition = 0;
        }
        if (state == prepared || state == paused || state == completion) {
            clockStart = SystemClock.uptimeMillis();
            setState(started);
            handler.removeCallbacks(clockTask);
            handler.postDelayed(clockTask, POSITION_INTERVAL_MS);
        } else if (state == initalized || state == stopped) {
            // Called while preparing: play once prepared.
            startWhenPrepared = true;
        }
    }

    public void pause() {
        if (state == started) {
            basePosition = getPosition();
            handler.removeCallbacks(clockTask);
            setState(paused);
        }
    }

    public void stop() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(clockTask);
        startWhenPrepared = false;
        if (state == started) {
            basePosition = getPosition();
        }
        if (state != idle && state != error && state != stopped) {
            setState(stopped);
        }
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        mediaInfo = null;
        duration = 0;
        basePosition = 0;
        startWhenPrepared = false;
        if (state != idle) {
            setState(idle);
        }
    }

    /**
     * Only queued tasks are dropped here; state, source and listeners stay as they were. The real
     * player frees its native instance on release and is not used again afterwards.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long position, SeekMode seekMode) {
        long target = Math.max(0, position);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        basePosition = target;
        clockStart = SystemClock.uptimeMillis();
        if (state == prepared || state == started || state == paused || state == completion) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete();
                    }
                }
            });
        }
    }

    public void setSpeed(float speed) {
        if (state == started) {
            basePosition = getPosition();
            clockStart = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    /**
     * Nothing is switched: a known index only reports success on a later turn of the main looper.
     * The real player changes the stream it plays to the chosen track.
     */
    public void selectTrack(int index) {
        if (mediaInfo == null) {
            return;
        }
        for (final TrackInfo trackInfo : mediaInfo.getTrackInfos()) {
            if (trackInfo.getIndex() == index) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onTrackChangedListener != null) {
                            onTrackChangedListener.onChangedSuccess(trackInfo);
                        }
                    }
                });
                return;
            }
        }
    }

    public long getDuration() {
        return duration;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    /**
     * The holder is ignored, so no frames ever reach it; the real player draws the video onto this
     * surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void redraw() {
    }

    private long getPosition() {
        if (state != started) {
            return basePosition;
        }
        long elapsed = SystemClock.uptimeMillis() - clockStart;
        return Math.min(duration, basePosition + (long) (elapsed * speed));
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(code, value));
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    // Nothing is rendered, so there are never sizes, snapshots or subtitles to report.
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnSnapShotListener(OnSnapShotListener listener) {
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
    }
}
