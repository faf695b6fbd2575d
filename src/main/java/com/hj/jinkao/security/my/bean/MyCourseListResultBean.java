package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * One bought course with its subjects.
 */
public class MyCourseListResultBean {
    private String courseName;
    private List<MyCourseSubjectBean> subjects;

    public String getCourseName() {
        return courseName;
    }

    public List<MyCourseSubjectBean> getSubjects() {
        return subjects;
    }
}
