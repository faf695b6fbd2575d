package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the user's course list (1042).
 */
public class MyCourseListRequestResultBean {
    private String stateCode;
    private String message;
    private List<MyCourseListResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<MyCourseListResultBean> getResult() {
        return result;
    }
}
