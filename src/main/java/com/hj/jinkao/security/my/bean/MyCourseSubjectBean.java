package com.hj.jinkao.security.my.bean;

/**
 * One bought subject with the user's progress in exam points.
 */
public class MyCourseSubjectBean {
    private String subjectName;
    private String subjectImg;
    private int hasStudyExamPointCount;
    private int totalExamPointCount;

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public int getHasStudyExamPointCount() {
        return hasStudyExamPointCount;
    }

    public int getTotalExamPointCount() {
        return totalExamPointCount;
    }
}
