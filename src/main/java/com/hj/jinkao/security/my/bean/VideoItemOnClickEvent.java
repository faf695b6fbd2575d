/*
 * Holds the identifiers, name and list position of a tapped video item as a mutable value object.
 * The constructor fills every field, and each getter and setter pair reads or replaces one field
 * without checks.
 */
package com.hj.jinkao.security.my.bean;

/**
 * 视频列表 列表item点击事件
 */

public class VideoItemOnClickEvent {

    private String exampointId;
    private String videoID;
    private int postion;
    private String videoName;
    private String aliVideoID;

    /**
     * Arguments come in the order exampointId, videoID, videoName, postion, aliVideoID, which is
     * not the field order, so callers must pass the name before the position.
     */
    public VideoItemOnClickEvent(String exampointId, String videoID, String videoName, int postion,String aliVideoID) {
        this.exampointId = exampointId;
        this.videoID = videoID;
        this.postion = postion;
        this.videoName = videoName;
        this.aliVideoID = aliVideoID;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getExampointId() {
        return exampointId;
    }

    public void setExampointId(String exampointId) {
        this.exampointId = exampointId;
    }

    public String getAliVideoID() {
        return aliVideoID;
    }

    public void setAliVideoID(String aliVideoID) {
        this.aliVideoID = aliVideoID;
    }
}
