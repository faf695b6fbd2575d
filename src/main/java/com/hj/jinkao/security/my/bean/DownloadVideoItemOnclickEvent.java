/*
 * Bundles the exam point id, video id, video name and an int list position of one video into one
 * object; the constructor sets all four, and none of them is checked.
 */
package com.hj.jinkao.security.my.bean;

public class DownloadVideoItemOnclickEvent {
    private String exampointId;
    private String videoID ;
    private int postion ;
    private String videoName ;

    /**
     * Parameter order differs from field order: videoName comes third and postion last, so callers
     * pass (exampointId, videoID, videoName, postion).
     */
    public DownloadVideoItemOnclickEvent(String exampointId,  String videoID, String videoName, int postion) {
        this.exampointId = exampointId;
        this.videoID = videoID;
        this.postion = postion;
        this.videoName = videoName;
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
}
