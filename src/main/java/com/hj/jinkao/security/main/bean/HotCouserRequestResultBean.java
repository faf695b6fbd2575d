package com.hj.jinkao.security.main.bean;

import com.hj.jinkao.security.course.bean.CourseClassChildren;

import java.util.List;

/**
 * Response of the video course list (1079): the courses of the home lists.
 */
public class HotCouserRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseClassChildren> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseClassChildren> getResult() {
        return result;
    }
}
