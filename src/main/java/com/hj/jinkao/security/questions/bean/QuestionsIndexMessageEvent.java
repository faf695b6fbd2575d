/*
 * Immutable event carrying one course code, set in the constructor and read back through
 * getCourseCode.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 选择了考试类别，题库首页按其重新加载
 */
public class QuestionsIndexMessageEvent {
    private String courseCode;

    public QuestionsIndexMessageEvent(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCode() {
        return courseCode;
    }
}
