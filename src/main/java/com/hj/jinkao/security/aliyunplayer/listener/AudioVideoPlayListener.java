/*
 * Keeps one shared list of callbacks that are told when a courseware starts or pauses playing,
 * with a flag for audio or video. Callers register through addOnCurrentPlayPositionListener and
 * notify by walking the list returned from the getter.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import java.util.ArrayList;
import java.util.List;

public class AudioVideoPlayListener {
    /**
     * An ArrayList keeps callbacks in registration order and accepts the same callback twice, so
     * it would then be notified twice. Nothing here removes entries.
     */
    private List<OnCurrentPlayPositionListener> listeners = new ArrayList<>();
    private static AudioVideoPlayListener mInstance = null;

    private AudioVideoPlayListener() {
    }

    public static AudioVideoPlayListener getInstance() {
        if (mInstance == null) {
            synchronized (AudioVideoPlayListener.class) {
                if (mInstance == null) {
                    mInstance = new AudioVideoPlayListener();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the backing list itself, so a caller that adds or removes entries changes what every
     * later notification reaches.
     */
    public List<OnCurrentPlayPositionListener> getOnCurrentPlayPositionListener() {
        return listeners;
    }

    public void addOnCurrentPlayPositionListener(OnCurrentPlayPositionListener onCurrentPlayPositionListener) {
        this.listeners.add(onCurrentPlayPositionListener);
    }

    public interface OnCurrentPlayPositionListener {
        /**
         * The audio or video flag comes first, followed by the two identifiers of the item being
         * played.
         */
        void playCourseWareId(boolean isMusic,String courseWareID,String exampointCode);

        void pauseCourseWareId(boolean isMusic);
    }
}
