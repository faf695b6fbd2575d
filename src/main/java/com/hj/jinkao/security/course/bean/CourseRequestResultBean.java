/*
 * Response envelope pairing a state code and a message with the list of courses as its result;
 * only getters exist, so nothing here changes them.
 */
package com.hj.jinkao.security.course.bean;

import java.util.List;

/**
 * Response of the course catalogue request (1012).
 */
public class CourseRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseResultBean> getResult() {
        return result;
    }
}
