/*
 * Wraps a stage's module list response: a state code, a message, a danmu string and the modules.
 * Each module is a VideoListModleBean with its readings and their videos.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 一个阶段的全部模块
 */
public class VideoListModleRequestResultBean {
    private String stateCode;
    private String message;
    private String danmu;
    private List<VideoListModleBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getDanmu() {
        return danmu;
    }

    public List<VideoListModleBean> getResult() {
        return result;
    }
}
