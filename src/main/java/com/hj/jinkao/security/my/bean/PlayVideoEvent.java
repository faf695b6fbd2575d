/*
 * Packs everything needed to play one video into a single object: exam point id, video id, name,
 * watched and maximum watched times as strings, the owning ChapterItem, a local-play flag, a path
 * and an id named aliVideoID. The constructor takes all nine values in that order, and each has
 * its own getter and setter. Nothing is validated, so nulls and empty strings pass straight
 * through to whoever reads the event. Its fields and constructor match ChoPlayVideoEvent exactly,
 * which leaves the class itself as the only difference between the two.
 */
package com.hj.jinkao.security.my.bean;

public class PlayVideoEvent {
    private String exampointId;
    private String videoID;
    private String videoName;
    private String seetime;
    private String maxSeetime;
    /**
     * Stored as a reference, not a copy, so later edits to the chapter or its child videos show
     * through getChapterItem.
     */
    private ChapterItem chapterItem;
    private boolean isLocalPlay ;
    private String path ;
    private String aliVideoID ;


    public PlayVideoEvent(String exampointId, String videoID, String videoName, String seetime, String maxSeetime, ChapterItem chapterItem, boolean isLocalPlay, String path, String aliVideoID) {
        this.exampointId = exampointId;
        this.videoID = videoID;
        this.videoName = videoName;
        this.seetime = seetime;
        this.maxSeetime = maxSeetime;
        this.chapterItem = chapterItem;
        this.isLocalPlay = isLocalPlay;
        this.path = path;
        this.aliVideoID = aliVideoID;
    }


    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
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

    public String getSeetime() {
        return seetime;
    }

    public void setSeetime(String seetime) {
        this.seetime = seetime;
    }

    public String getMaxSeetime() {
        return maxSeetime;
    }

    public void setMaxSeetime(String maxSeetime) {
        this.maxSeetime = maxSeetime;
    }

    public ChapterItem getChapterItem() {
        return chapterItem;
    }

    public void setChapterItem(ChapterItem chapterItem) {
        this.chapterItem = chapterItem;
    }

    public boolean isLocalPlay() {
        return isLocalPlay;
    }

    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAliVideoID() {
        return aliVideoID;
    }

    public void setAliVideoID(String aliVideoID) {
        this.aliVideoID = aliVideoID;
    }
}
