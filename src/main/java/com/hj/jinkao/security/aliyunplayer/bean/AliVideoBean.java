/*
 * Carries one play request to AliVodPlayerView.play: the title shown while loading, the exam-point
 * id checked for a downloaded copy, and the flags copied onto the resulting video info. Plain
 * getters and setters with no checks, so any field may be null.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

/**
 * The video the Aliyun player is asked to play; its play credential is fetched before playing.
 */
public class AliVideoBean {
    private String videoId;
    private String title;
    private String coverThumbUrl;
    /**
     * When this is empty, the player skips the local-file lookup and goes straight to the
     * credential request.
     */
    private String localExampointId;
    /**
     * Copied onto the AliVodVideoInfo built when a downloaded file is played.
     */
    private boolean cfa;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getLocalExampointId() {
        return localExampointId;
    }

    public void setLocalExampointId(String localExampointId) {
        this.localExampointId = localExampointId;
    }

    public boolean isCfa() {
        return cfa;
    }

    public void setCfa(boolean cfa) {
        this.cfa = cfa;
    }
}
