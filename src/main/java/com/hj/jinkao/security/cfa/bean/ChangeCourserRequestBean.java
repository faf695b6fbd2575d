/*
 * Wraps the course-switch response: a state code, a message and a list of ChangeCourseBean, each
 * being one course with its classes.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 可切换的 CFA 课程与班级
 */
public class ChangeCourserRequestBean {
    private String stateCode;
    private String message;
    private List<ChangeCourseBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ChangeCourseBean> getResult() {
        return result;
    }
}
