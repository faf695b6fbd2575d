/*
 * Carries one int VideoIndex, set in the constructor; nothing here bounds it, so a receiver must
 * check it against its own list.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 播放器点击类别事件
 */
public class PlayVideoOnclickEvent {

    private int VideoIndex;

    public PlayVideoOnclickEvent(int videoIndex) {
        VideoIndex = videoIndex;
    }

    public int getVideoIndex() {
        return VideoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        VideoIndex = videoIndex;
    }
}
