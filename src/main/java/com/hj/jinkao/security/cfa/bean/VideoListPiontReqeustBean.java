/*
 * Wraps the response listing the point videos under one reading as VideoListVideosBean entries,
 * with the usual state code and message.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 一个 reading 下的考点视频
 */
public class VideoListPiontReqeustBean {
    private String stateCode;
    private String message;
    private List<VideoListVideosBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListVideosBean> getResult() {
        return result;
    }
}
