/*
 * Carries an index, a float maxSeeTime and an optional lastPlay position as a plain event object.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

public class UpSeeTimeEvent {
    public UpSeeTimeEvent(int index, float maxSeeTime) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
    }

    public UpSeeTimeEvent(int index, float maxSeeTime, int lastPlay) {
        this.index = index;
        this.maxSeeTime = maxSeeTime;
        this.lastPlay = lastPlay;
    }

    /**
     * The -1 initializer runs before either constructor body. The two-argument constructor
     * therefore leaves lastPlay at -1, and only the three-argument one replaces it.
     */
    private int lastPlay = -1;
    private int index;
    private float maxSeeTime;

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
