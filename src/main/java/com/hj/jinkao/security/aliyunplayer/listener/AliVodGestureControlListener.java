/*
 * Turns touches on the player surface into gestures for an AliVodBaseControl. A tap shows the
 * tools and a second down within 500 ms is a double click; a sideways drag steps a pending seek
 * time by a twentieth of the duration and commits it on release, and an up or down drag changes
 * window brightness on the left half or music volume on the right. Thresholds scale with view
 * size, and the start point resets after each step so one long drag makes several steps.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hj.jinkao.security.aliyunplayer.view.AliVodBaseControl;

/**
 * @description： 类功能 控制类监听
 */
public class AliVodGestureControlListener implements View.OnTouchListener {

    private static final String TAG = AliVodPlayerListener.class.getName();
    private float downY, downX;
    private boolean isLeftTouch;
    private long laseClickTime;
    private AudioManager audioManager = null;
    /**
     * Both start at 10; the constructor replaces MAX_VOLUME with the music stream's maximum, while
     * brightness keeps ten steps of height.
     */
    private int MAX_VOLUME = 10;
    private int MAX_SCREEN_BRIGHTNESS = 10;
    private int seekMaxFragment = 20;
    private AliVodBaseControl aliVodBaseControl;
    private static Handler handler = new Handler();

    public AliVodGestureControlListener(AliVodBaseControl aliVodBaseControl) {
        this.aliVodBaseControl = aliVodBaseControl;
        audioManager = (AudioManager) aliVodBaseControl.getContext().getSystemService(Service.AUDIO_SERVICE);
        MAX_VOLUME = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Shown before the lock check, so it appears even while locked; returning true then
        // consumes the touch.
        aliVodBaseControl.lockView.setVisibility(View.VISIBLE);
        if(aliVodBaseControl.lockView.isSelected()){
            // 屏幕锁定
            return true;
        }

        // Example: height 600 with a maximum volume of 15 gives 40 px per volume step and 60 px
        // per brightness step; width 1000 gives 50 px per seek step.
        int volumeFragment = v.getHeight() / MAX_VOLUME;
        int seekFragment = v.getWidth() / seekMaxFragment;
        int screenBrightnessFragment = v.getHeight() / MAX_SCREEN_BRIGHTNESS;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentClickTime = System.currentTimeMillis();
                // laseClickTime is not refreshed on a double click, so another down within 500 ms
                // of the first tap also counts as one.
                if (currentClickTime - laseClickTime < 500) {
                    aliVodBaseControl.doubleClick();
                    break;
                }
                laseClickTime = currentClickTime;
                downX = event.getX();
                isLeftTouch = downX < v.getWidth() / 2;
                downY = event.getY();
                aliVodBaseControl.showToolsAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY() - downY;
                float moveX = event.getX() - downX;
                Log.d(TAG, "onTouch: " + event.getX() + "-------------" + event.getY());
                // Horizontal drift is checked first and wins: past the threshold (50 px in the
                // example) one step is taken, the first starting from the played time, and
                // resetting downX means the next step needs another 50 px.
                if (seekFragment < Math.abs(moveX)) {
                    if (!aliVodBaseControl.isSeek()) {
                        aliVodBaseControl.setSeekTime(aliVodBaseControl.getPlayedTime());
                    }
                    aliVodBaseControl.setSeek(true);
                    setVideoSeek(moveX > 0);
                    downX = event.getX();
                    break;
                }
                // Vertical changes need horizontal drift below half the seek threshold, 25 px
                // here, and no seek in progress; the side was fixed at the down event.
                if (Math.abs(moveX) < seekFragment / 2 && (!aliVodBaseControl.isSeek())) {
                    // 左侧调亮度，右侧调音量
                    if (isLeftTouch) {
                        if (screenBrightnessFragment < Math.abs(moveY)) {
                            setScreenBrightness(moveY < 0);
                            downY = event.getY();
                        }
                    } else {
                        if (volumeFragment < Math.abs(moveY)) {
                            setVolume(moveY < 0);
                            downY = event.getY();
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (aliVodBaseControl.isSeek()) {
                    Log.d(getClass().getCanonicalName(), "videoPlayerTouch: stopSeekTime");
                    aliVodBaseControl.stopSeekTime(aliVodBaseControl.getSeekTime());
                }
                aliVodBaseControl.startToolsAnimationTimer();
                break;
        }
        return false;
    }

    /**
     * 设置音量
     *
     * @param isIIncrease true或是true就是直+，false或false就是-
     */
    private void setVolume(boolean isIIncrease) {
        // Moves one volume unit per call, clamped to 0..MAX_VOLUME, e.g. 15 of 15 stays 15;
        // FLAG_SHOW_UI shows the system volume panel.
        int curretnV = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (isIIncrease) {
            if (++curretnV > MAX_VOLUME) {
                curretnV = MAX_VOLUME;
            }
        } else {
            if (--curretnV < 0) {
                curretnV = 0;
            }
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curretnV, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 主要控制屏幕亮度
     *
     * @param isIIncrease
     */
    @SuppressLint("Range")
    private void setScreenBrightness(boolean isIIncrease) {
        //获得当前屏幕亮度值 0--1
        Activity activity = (Activity) aliVodBaseControl.getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // While the window follows the system brightness this reads -1, so steps start from the
        // system setting (0..255) instead.
        float currentScreenBrightness = lp.screenBrightness;
        if (currentScreenBrightness < 0.0f) {
            currentScreenBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        // Steps by 0.1 in the window's 0..1 range, e.g. system 128 gives about 0.50, then 0.60;
        // writing it back makes the window keep its own value instead of the system one.
        if (isIIncrease) {
            currentScreenBrightness += 0.1f;
            if (currentScreenBrightness > 1.0f) {
                currentScreenBrightness = 1.0f;
            }
        } else {
            currentScreenBrightness -= 0.1f;
            if (currentScreenBrightness < 0.0f) {
                currentScreenBrightness = 0.0f;
            }
        }
        lp.screenBrightness = currentScreenBrightness;
        activity.getWindow().setAttributes(lp);
    }

    public void setVideoSeek(boolean isIncrease) {
        // Example: a duration of 600000 gives 30000 per step, in the duration's own unit; below 20
        // this is 0 and no step is taken.
        int fragmentTime = aliVodBaseControl.getVideoDuration() / seekMaxFragment;
        if (fragmentTime == 0) {
            return;
        }
        if (isIncrease) {
            aliVodBaseControl.setSeekTime(aliVodBaseControl.getSeekTime() + fragmentTime);
        } else {
            aliVodBaseControl.setSeekTime(aliVodBaseControl.getSeekTime() - fragmentTime);
        }
        aliVodBaseControl.updateSeekTipView(aliVodBaseControl.getSeekTime());
    }
}
