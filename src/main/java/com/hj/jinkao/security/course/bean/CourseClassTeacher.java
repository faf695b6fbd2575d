/*
 * Read-only holder of a teacher's name, picture and description; Serializable lets instances be
 * placed in an Intent or Bundle.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;

/**
 * One teacher of a course class.
 */
public class CourseClassTeacher implements Serializable {
    private static final long serialVersionUID = 1L;
    private String teacherName;
    private String teacherImg;
    private String description;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getDescription() {
        return description;
    }
}
