package com.hj.jinkao.security.my.bean;

/**
 * EventBus event from the download service when a video is downloaded: its CC video id.
 */
public class DownLoadFinishEvent {
    private String videoId;
    private String title;

    public DownLoadFinishEvent(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }
}
