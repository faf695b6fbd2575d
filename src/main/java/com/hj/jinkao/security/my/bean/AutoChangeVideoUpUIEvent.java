package com.hj.jinkao.security.my.bean;

/**
 * EventBus event from the players when they go on to the next video by themselves: the index of
 * the video now playing, for the chapter list to mark.
 */
public class AutoChangeVideoUpUIEvent {
    private int postion;

    public AutoChangeVideoUpUIEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
