/*
 * Carries the playback position, max seen time and full flag as Strings, plus an isExit boolean.
 * The three Strings have the same form as the arguments of
 * VideoListContract.saveUserSeeCfaCourseRecord.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 推出保存视频播放进度事件
 */
public class SaveLearnVideoRecourdEvent {

    private String currentPlayPosition;
    private String maxseetime;
    private String isFull;
    /**
     * isExit is the only non-String value, set once in the constructor and changeable through
     * setExit.
     */
    private boolean isExit;

    public SaveLearnVideoRecourdEvent(String currentPlayPosition, String maxseetime, String isFull, boolean isExit) {
        this.currentPlayPosition = currentPlayPosition;
        this.maxseetime = maxseetime;
        this.isFull = isFull;
        this.isExit = isExit;
    }

    public String getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    public void setCurrentPlayPosition(String currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    public String getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(String maxseetime) {
        this.maxseetime = maxseetime;
    }

    /**
     * Despite the is prefix, this getter returns the String isFull, not a boolean, so callers must
     * compare its text.
     */
    public String isFull() {
        return isFull;
    }

    public void setFull(String full) {
        isFull = full;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }
}
