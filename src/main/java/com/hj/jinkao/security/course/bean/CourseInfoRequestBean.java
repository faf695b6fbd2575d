/*
 * Response envelope pairing a state code and a message with a single course class as its result;
 * only getters exist.
 */
package com.hj.jinkao.security.course.bean;

/**
 * Response of the course detail request (1053).
 */
public class CourseInfoRequestBean {
    private String stateCode;
    private String message;
    private CourseClassChildren result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public CourseClassChildren getResult() {
        return result;
    }
}
