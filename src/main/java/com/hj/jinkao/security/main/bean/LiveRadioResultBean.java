package com.hj.jinkao.security.main.bean;

import java.util.List;

/**
 * Response of the live lists (10010, 1011, 1027); total is the number of rows on the server.
 */
public class LiveRadioResultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<LiveRadioBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<LiveRadioBean> getResult() {
        return result;
    }

    public static class LiveRadioBean {
    }
}
