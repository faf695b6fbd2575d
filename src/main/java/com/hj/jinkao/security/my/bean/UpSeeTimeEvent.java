/*
 * Carries a list index and a float maxSeeTime, and optionally an int lastPlay; the choice of
 * constructor decides whether lastPlay is given.
 */
package com.hj.jinkao.security.my.bean;

/** 更新允许 seekTo*/
public class UpSeeTimeEvent {
    private int index ;
    private float maxSeeTime ;
    /**
     * The default of -1 remains after the two-argument constructor; only the three-argument
     * constructor or setLastPlay change it, so -1 means no value was given unless a caller passed
     * -1 itself.
     */
    private int lastPlay = -1;

    public UpSeeTimeEvent(int index, float maxSeeTime) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
    }

    public UpSeeTimeEvent(int index, float maxSeeTime ,int lastPlay ) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
        this.lastPlay = lastPlay ;
    }

    public int getLastPlay() {
        return lastPlay;
    }

    public void setLastPlay(int lastPlay) {
        this.lastPlay = lastPlay;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(float maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }
}
