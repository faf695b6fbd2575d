/*
 * Describes one CFA course and its classes for a course switcher. In a class entry only the
 * selection marker and the last-in-course flag have setters, so a screen can move the selection or
 * mark the last row locally while the other fields stay as received.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 一门 CFA 课程及其下的班级
 */
public class ChangeCourseBean {
    private String courseName;
    private List<BanjisBean> banjis;

    public String getCourseName() {
        return courseName;
    }

    public List<BanjisBean> getBanjis() {
        return banjis;
    }

    public static class BanjisBean {
        private String courseId;
        private String courseName;
        /**
         * "1" 为当前所选班级
         */
        private String hasselect;
        /**
         * 由界面标记课程下的最后一个班级
         */
        private boolean isEnd;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getHasselect() {
            return hasselect;
        }

        /**
         * Setting "1" marks this entry as selected. Nothing here keeps the selection unique, so
         * the caller must clear the other entries.
         */
        public void setHasselect(String hasselect) {
            this.hasselect = hasselect;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            this.isEnd = end;
        }
    }
}
