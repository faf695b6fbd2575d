/*
 * Describes one exam category, with its name, image and color, and the subjects under it. Each
 * subject carries its code, a purchase flag, and fields that the screen sets for display and
 * selection.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 一个大类及其下的科目
 */
public class CourseClassResultBean {
    private String courseName;
    private String courseImg;
    private String color;
    private List<ClassChildrenBean> classChildren;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getColor() {
        return color;
    }

    public List<ClassChildrenBean> getClassChildren() {
        return classChildren;
    }

    /**
     * One subject. Setting color and bigClass lets a subject be drawn without a reference to its
     * parent category.
     */
    public static class ClassChildrenBean {
        private String courseCode;
        private String courseName;
        /**
         * The purchase flag is text; it is not parsed to a boolean here.
         */
        private String hasBuy;
        /**
         * 以下由界面填入
         */
        private String color;
        private String bigClass;
        /**
         * Starts false unless the reply has an isSelect key, and otherwise changes only through
         * setSelect.
         */
        private boolean isSelect;

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getHasBuy() {
            return hasBuy;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBigClass() {
            return bigClass;
        }

        public void setBigClass(String bigClass) {
            this.bigClass = bigClass;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }
    }
}
