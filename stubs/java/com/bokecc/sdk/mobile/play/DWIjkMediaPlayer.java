/* Stand-in for the CC (bokecc) ijk video player, which no registry serves. It renders nothing
 * (video size 0 x 0), but moves through the player's states on a main-thread Handler: a source
 * (setVideoPlayInfo or setDRMVideoPath) survives reset(); prepareAsync() -> PREPARE_DELAY_MS later
 * prepared with a fixed DURATION_MS (onBufferingUpdate 100, onPrepared); start/pause/stop; while
 * started the position runs with SystemClock.uptimeMillis (so Robolectric's idleFor moves it),
 * scaled by setSpeed, and onCompletion comes at the end. setDefinition switches and prepares
 * again. A missing source gives onError, and then onCompletion unless onError returns true. */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWIjkMediaPlayer implements IMediaPlayer {
    public static final int NORMAL_DEFINITION = DWMediaPlayer.NORMAL_DEFINITION;
    public static final int HIGH_DEFINITION = DWMediaPlayer.HIGH_DEFINITION;
    public static final long PREPARE_DELAY_MS = 200;
    public static final long DURATION_MS = 60 * 1000;
    private static final long TICK_MS = 500;

    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 5;
    private static final int COMPLETED = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoId;
    private String localPath;
    private int definition = NORMAL_DEFINITION;
    private int state = IDLE;
    private float speed = 1f;
    private long duration;
    private long basePosition;
    private long clockStart;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            if (videoId == null && localPath == null) {
                state = IDLE;
                boolean handled = onErrorListener != null && onErrorListener.onError(DWIjkMediaPlayer.this, -1, 0);
                if (!handled && onCompletionListener != null) {
                    onCompletionListener.onCompletion(DWIjkMediaPlayer.this);
                }
                return;
            }
            state = PREPARED;
            duration = DURATION_MS;
            basePosition = Math.min(basePosition, duration);
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(DWIjkMediaPlayer.this, 100);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(DWIjkMediaPlayer.this);
            }
        }
    };

    private final Runnable clockTask = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED) {
                return;
            }
            if (getCurrentPosition() < duration) {
                handler.postDelayed(this, TICK_MS);
                return;
            }
            basePosition = duration;
            state = COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(DWIjkMediaPlayer.this);
            }
        }
    };

    /**
     * userId, apiKey and context are ignored and nothing goes over the network: the video id alone
     * becomes the source, whereas the SDK player uses the account id and key to request the
     * video's play info before it can prepare.
     */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
        this.localPath = null;
    }

    public void setDRMVideoPath(String path, Context context) throws IOException {
        if (path == null || !new File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        this.localPath = path;
        this.videoId = null;
    }

    public void setDRMServerPort(int port) {
    }

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    public void setDefinition(Context context, int definition) throws IOException {
        this.definition = definition;
        handler.removeCallbacks(clockTask);
        state = IDLE;
        prepareAsync();
    }

    /** Definition name -> definition value, as shown in the definition menu. */
    public Map<String, Integer> getDefinitions() {
        Map<String, Integer> definitions = new LinkedHashMap<>();
        definitions.put("标清", NORMAL_DEFINITION);
        definitions.put("高清", HIGH_DEFINITION);
        return definitions;
    }

    public void setBackupPlay(boolean backupPlay) {
    }

    public void setSpeed(float speed) {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            clockStart = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    /**
     * The holder is ignored, so no frames go anywhere, unlike an ijk player, which draws the
     * decoded video onto the given surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Ignored here, so playback never keeps the screen on, while an ijk player applies this to the
     * surface holder it was given.
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void prepareAsync() {
        if (state != IDLE && state != STOPPED) {
            return;
        }
        state = PREPARING;
        handler.removeCallbacks(prepareTask);
        handler.postDelayed(prepareTask, PREPARE_DELAY_MS);
    }

    public void start() {
        if (state == COMPLETED && basePosition >= duration) {
            basePosition = 0;
        }
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            clockStart = SystemClock.uptimeMillis();
            state = STARTED;
            handler.removeCallbacks(clockTask);
            handler.postDelayed(clockTask, TICK_MS);
        }
    }

    public void pause() {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            handler.removeCallbacks(clockTask);
            state = PAUSED;
        }
    }

    public void stop() {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
        }
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(clockTask);
        if (state != IDLE) {
            state = STOPPED;
        }
    }

    public void reset() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(clockTask);
        state = IDLE;
        duration = 0;
        basePosition = 0;
    }

    public void release() {
        reset();
        videoId = null;
        localPath = null;
    }

    public void seekTo(long position) {
        basePosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        clockStart = SystemClock.uptimeMillis();
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (state != STARTED) {
            return basePosition;
        }
        long elapsed = SystemClock.uptimeMillis() - clockStart;
        return Math.min(duration, basePosition + (long) (elapsed * speed));
    }

    public boolean isPlaying() {
        return state == STARTED;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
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

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    // Nothing is rendered or buffered later on, so there are no sizes or info events to report.
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }
}
