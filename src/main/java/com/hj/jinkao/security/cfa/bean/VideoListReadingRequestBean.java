/*
 * Wraps the readings of one module as VideoListReadsBean entries, each with its own video list,
 * plus a state code and a message.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 一个模块下的 reading
 */
public class VideoListReadingRequestBean {
    private String stateCode;
    private String message;
    private List<VideoListReadsBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoListReadsBean> getResult() {
        return result;
    }
}
