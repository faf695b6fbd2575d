/*
 * Wraps the stage-list response for the selected course. The course name and ids sit beside
 * result, not inside it, so they are still there when result is empty. All fields are read-only.
 */
package com.hj.jinkao.security.cfa.bean;

/**
 * 所选 CFA 课程的学习阶段；没有课程时 result 为空，由 courseId/bigcourseId 显示空页面
 */
public class StageListRequestResultBean {
    private String stateCode;
    private String message;
    private String courseName;
    private String courseId;
    private String bigcourseId;
    private StageListResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getBigcourseId() {
        return bigcourseId;
    }

    public StageListResultBean getResult() {
        return result;
    }
}
