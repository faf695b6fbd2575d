/*
 * Pairs a ccid with a path string, both set in the constructor, so one event links one ccid to one
 * path.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 刷新视频视频列表下载按钮720
 */
public class UpdeateVideoPathEvent {

    private String ccid;
    private String path;

    public UpdeateVideoPathEvent(String ccid, String path) {
        this.ccid = ccid;
        this.path = path;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
