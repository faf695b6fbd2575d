package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the live replay list; total is the number of replays on the server.
 */
public class LiveReplaysRequestResultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<LiveReplaysResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<LiveReplaysResultBean> getResult() {
        return result;
    }
}
