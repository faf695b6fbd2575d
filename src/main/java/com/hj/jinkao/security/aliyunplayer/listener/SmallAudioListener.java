/*
 * Keeps one shared list of callbacks that are told whether a small audio view should be shown. The
 * setter adds to the list rather than replacing, and the oddly named getter returns that same list
 * for notifying.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import java.util.ArrayList;
import java.util.List;

public class SmallAudioListener {
    private List<OnSmallAudioVisListener> listeners = new ArrayList<>();
    private static SmallAudioListener mInstance = null;

    private SmallAudioListener() {
    }

    public static SmallAudioListener getInstance() {
        if (mInstance == null) {
            synchronized (SmallAudioListener.class) {
                if (mInstance == null) {
                    mInstance = new SmallAudioListener();
                }
            }
        }
        return mInstance;
    }

    public List<OnSmallAudioVisListener> getOnAppBackgroundListener() {
        return listeners;
    }

    /**
     * Despite the setter name, each call appends. Registering the same callback twice makes it
     * receive every show or hide call twice.
     */
    public void setOnSmallAudioVisListener(OnSmallAudioVisListener onAppBackgroundListener) {
        this.listeners.add(onAppBackgroundListener);
    }

    public interface OnSmallAudioVisListener {
        void isShow(boolean isShow);
    }
}
