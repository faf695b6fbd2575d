package com.hj.jinkao.security.my.bean;

/**
 * A video waiting in the download queue: its title and CC video id.
 */
public class DownLoadInfo {
    private String title;
    private String videoId;

    public DownLoadInfo(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }
}
