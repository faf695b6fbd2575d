/*
 * Holds the live room response: stateCode and message for the status, and a single result object
 * rather than a list.
 */
package com.hj.jinkao.security.main.bean;

/**
 * Response of the live room request (1052).
 */
public class LiveRoomInfoRequestBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
    }
}
