/*
 * Carries a list of CourseSubjectChildren as one message object. The constructor stores the list
 * reference it is given, and the setter can replace it.
 */
package com.hj.jinkao.security.course.bean;

import java.util.List;

public class OrderListMessage {
    private List<CourseSubjectChildren> courseSubjectChildrenList;

    /**
     * The list is stored as given, with no copy and no null check.
     */
    public OrderListMessage(List<CourseSubjectChildren> courseSubjectChildrenList) {
        this.courseSubjectChildrenList = courseSubjectChildrenList;
    }

    public List<CourseSubjectChildren> getCourseSubjectChildrenList() {
        return courseSubjectChildrenList;
    }

    public void setCourseSubjectChildrenList(List<CourseSubjectChildren> courseSubjectChildrenList) {
        this.courseSubjectChildrenList = courseSubjectChildrenList;
    }
}
