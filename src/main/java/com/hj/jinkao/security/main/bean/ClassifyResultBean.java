/*
 * Holds the category response: stateCode, message and a result list of ClassifyBean. The class has
 * only getters and no setters or constructor arguments, so it is read and never changed. getResult
 * returns null when the response has no result.
 */
package com.hj.jinkao.security.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the course category request (1012).
 */
public class ClassifyResultBean {
    private String stateCode;
    private String message;
    private List<ClassifyBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassifyBean> getResult() {
        return result;
    }

    /**
     * One course category; passed to ClassifyDetailActivity in a Bundle.
     */
    public static class ClassifyBean implements Serializable {
        /**
         * A fixed serialVersionUID lets a ClassifyBean written into a Bundle be read back after
         * compatible changes to this class, without an InvalidClassException.
         */
        private static final long serialVersionUID = 1L;
        /**
         * id is an int and reads 0 when absent. The other ids are strings and read null when
         * absent.
         */
        private int id;
        private String courseId;
        private String courseCode;
        private String courseName;
        private String courseShortName;
        private String courseImg;

        public int getId() {
            return id;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseShortName() {
            return courseShortName;
        }

        public String getCourseImg() {
            return courseImg;
        }
    }
}
