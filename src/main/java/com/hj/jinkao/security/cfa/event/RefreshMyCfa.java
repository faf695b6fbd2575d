/*
 * Immutable event holding the course id of the newly chosen class.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 切换了 CFA 班级
 */
public class RefreshMyCfa {
    private String courseId;

    public RefreshMyCfa(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
