/*
 * One reading under a module: the id of the module it belongs to, its own id and name, and the
 * VideoListVideosBean entries listed under it.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 模块下的一个 reading
 */
public class VideoListReadsBean {
    private String mid;
    private String readingid;
    private String rname;
    private List<VideoListVideosBean> videos;

    public String getMid() {
        return mid;
    }

    public String getReadingid() {
        return readingid;
    }

    public String getRname() {
        return rname;
    }

    public List<VideoListVideosBean> getVideos() {
        return videos;
    }
}
