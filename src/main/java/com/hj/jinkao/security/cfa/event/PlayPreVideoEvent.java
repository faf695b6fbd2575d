/*
 * Carries no data; the type alone tells the receiver that the previous video is wanted.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 点击上一个视频
 */
public class PlayPreVideoEvent {

    public PlayPreVideoEvent() {
    }
}
