/*
 * Response envelope holding a state code and a message beside the subject list, each subject
 * carrying its chapters; only getters exist.
 */
package com.hj.jinkao.security.course.bean;

import java.util.List;

/**
 * Response of the course subjects and chapters request (1047).
 */
public class CourseDetailChapterRequestRusultBean {
    private String stateCode;
    private String message;
    private List<CourseDetailChapterRusultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseDetailChapterRusultBean> getResult() {
        return result;
    }
}
