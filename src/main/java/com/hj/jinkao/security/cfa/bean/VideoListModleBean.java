/*
 * One video module: its id, its name, and the readings under it. Each reading is a
 * VideoListReadsBean that in turn lists its videos.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 视频列表的一个模块
 */
public class VideoListModleBean {
    private String mid;
    private String mname;
    private List<VideoListReadsBean> reads;

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public List<VideoListReadsBean> getReads() {
        return reads;
    }
}
