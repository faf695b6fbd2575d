/*
 * Carries no data; the type alone tells the receiver that the next video is wanted.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 点击下一个视频
 */
public class PlayNextVideoEvent {

    public PlayNextVideoEvent() {
    }
}
