/*
 * Read-only subject code and price; the price is kept as a String, unlike the double price of the
 * chapter-list subject.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;

/**
 * One subject of a course class.
 */
public class CourseSubjectChildren implements Serializable {
    private static final long serialVersionUID = 1L;
    private String subjectCode;
    private String subjectPrice;

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectPrice() {
        return subjectPrice;
    }
}
