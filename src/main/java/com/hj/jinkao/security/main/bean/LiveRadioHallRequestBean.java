package com.hj.jinkao.security.main.bean;

import java.util.List;

/**
 * Response of the live hall request (1091); the rooms come in "list".
 */
public class LiveRadioHallRequestBean {
    private String stateCode;
    private String message;
    private List<LiveRadioHallResultListBean> list;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveRadioHallResultListBean> getList() {
        return list;
    }
}
