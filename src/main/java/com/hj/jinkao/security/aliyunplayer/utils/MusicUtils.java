/*
 * Plays short sounds from the app's assets or from a URL through one MediaPlayer held by a
 * singleton. Every load destroys the current player, creates a new one, sets the source and
 * prepares synchronously, so the calling thread waits until the media is ready. starMusic makes
 * sure a player exists before loading, because the asset overload does nothing when the player is
 * null.
 */
package com.hj.jinkao.security.aliyunplayer.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicUtils {


    private static MusicUtils musicUtils = null;

    private MediaPlayer mediaPlayer;

    public static MusicUtils getMusicUtils() {

        if (musicUtils == null) {

            synchronized (MusicUtils.class) {


                if (musicUtils == null) {
                    musicUtils = new MusicUtils();
                }
            }

        }

        return musicUtils;
    }

    private MusicUtils() {
    }


    /**
     * Returns this rather than the player so calls can be chained; the only effect is making sure
     * a MediaPlayer exists.
     */
    private MusicUtils getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();

        }
        return this;
    }


    public void starMusic(Context context, String assetsUrl) {
        // The getMediaPlayer call creates a player first, which is needed because the asset
        // overload skips all work while mediaPlayer is null.
        getMediaPlayer().setMediaPlayerUrl(context, assetsUrl);
        getMediaPlayer().playMediaPlayer();
    }


    public void setMediaPlayerUrl(String musicUrl) {
        if (mediaPlayer != null) {

            getMediaPlayer();
        }

        try {
            // MediaPlayer accepts setDataSource only in its idle state, so the old player is
            // released and a fresh one created before each new source.
            destroyMediaPlayer();
            getMediaPlayer();

            mediaPlayer.setDataSource(musicUrl);
            // prepare() blocks until the media is ready; an IOException is only printed, leaving
            // the new player without a usable source.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void setMediaPlayerUrl(Context context, String assetsUrl) {


        if (mediaPlayer != null) {
            AssetFileDescriptor descriptor = null;
            try {
                AssetManager assetManager = context.getAssets();
                // AssetManager.openFd works only for assets stored uncompressed in the package.
                descriptor = assetManager.openFd(assetsUrl);
                destroyMediaPlayer();
                getMediaPlayer();
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The descriptor is closed in every case once setDataSource and prepare are done;
                // MediaPlayer keeps its own copy of the file descriptor.
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    public void playMediaPlayer() {

        if (mediaPlayer != null)
            mediaPlayer.start();

    }


    public void pauseMediaPlayer() {
        // Pausing only while playing avoids calling pause in a state MediaPlayer rejects.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }


    public void stopMediaPlayer() {

        // Only a playing player is stopped and released, then replaced by a fresh idle one; a
        // paused or idle player is left untouched.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // 释放后重新创建播放器
            mediaPlayer = null;
            getMediaPlayer();
        }

    }


    public void destroyMediaPlayer() {

        // Leaves mediaPlayer null, so the next starMusic or URL load creates a new instance.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
