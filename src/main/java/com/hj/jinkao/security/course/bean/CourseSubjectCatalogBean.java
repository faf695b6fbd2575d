package com.hj.jinkao.security.course.bean;

import java.io.Serializable;

/**
 * One entry of the subject catalogue map.
 */
public class CourseSubjectCatalogBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
