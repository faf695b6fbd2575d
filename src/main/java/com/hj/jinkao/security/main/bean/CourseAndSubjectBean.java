/*
 * Holds the course and subject response: status fields, course totals, the full subject list in
 * result and the picked subjects in bestsub. ResultBean extends BestsubBean, so a subject row
 * carries every BestsubBean field plus namedesp and a selected flag, and it can be passed wherever
 * a BestsubBean is expected. BestsubBean has a setter for each of its fields, so app code can fill
 * or change a subject after parsing.
 */
package com.hj.jinkao.security.main.bean;

import java.util.List;

/**
 * Response of the course and subject request (1165): the subjects of the course, the picked
 * ("bestsub") subjects and the course totals.
 */
public class CourseAndSubjectBean {
    /**
     * stateCode and message carry the status. The course values sit beside them rather than inside
     * result.
     */
    private String stateCode;
    private String message;
    private String courseId;
    private String courseName;
    /**
     * hours, days and points are kept as the strings received. Code that does arithmetic with them
     * has to parse them first and handle null.
     */
    private String hours;
    private String days;
    private String points;
    private List<ResultBean> result;
    /**
     * Kept separately from result. Each list can be null when the response omits it.
     */
    private List<BestsubBean> bestsub;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getHours() {
        return hours;
    }

    public String getDays() {
        return days;
    }

    public String getPoints() {
        return points;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<BestsubBean> getBestsub() {
        return bestsub;
    }

    /**
     * One subject of the course; selected marks the one picked in the subject popup.
     */
    public static class ResultBean extends BestsubBean {
        private String namedesp;
        /**
         * Defaults to false. Nothing in this class clears the other rows, so keeping a single
         * selection across the list is up to the caller.
         */
        private boolean selected;

        public String getNamedesp() {
            return namedesp;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this row's flag.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One picked subject, shown at the top of the CFA study page.
     */
    public static class BestsubBean {
        /**
         * Every field is a string, and each getter returns null when the value is absent. The
         * setters do no checks.
         */
        private String courseId;
        private String courseCode;
        private String courseName;
        private String subjectId;
        private String subjectCode;
        private String subjectName;
        private String engName;
        private String perdesp;
        private String teacherdesp;
        private String chousdesp;
        private String pointsdesp;
        private String alldesp;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getEngName() {
            return engName;
        }

        public void setEngName(String engName) {
            this.engName = engName;
        }

        public String getPerdesp() {
            return perdesp;
        }

        public void setPerdesp(String perdesp) {
            this.perdesp = perdesp;
        }

        public String getTeacherdesp() {
            return teacherdesp;
        }

        public void setTeacherdesp(String teacherdesp) {
            this.teacherdesp = teacherdesp;
        }

        public String getChousdesp() {
            return chousdesp;
        }

        public void setChousdesp(String chousdesp) {
            this.chousdesp = chousdesp;
        }

        public String getPointsdesp() {
            return pointsdesp;
        }

        public void setPointsdesp(String pointsdesp) {
            this.pointsdesp = pointsdesp;
        }

        public String getAlldesp() {
            return alldesp;
        }

        public void setAlldesp(String alldesp) {
            this.alldesp = alldesp;
        }
    }
}
