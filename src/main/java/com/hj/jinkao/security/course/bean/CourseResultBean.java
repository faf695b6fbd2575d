/*
 * Holds one course entry with its identifiers, display text, image, sort and state numbers, a
 * teacher string, and a UI selection flag. Two nested lists hang off it: CourseClassChildren
 * entries and CourseSubjectChildren entries, each null until assigned. The class is Serializable,
 * so the nested lists are serialized with it.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private int id;
    private String courseId;
    private String courseName;
    private String courseShortName;
    private String courseCode;
    private int courseState;
    private String courseImg;
    private String courseDescription;
    private String courseExamTime;
    private int courseSortNo;
    /**
     * Teachers are held here as one String, unlike CourseClassChildren, which keeps teacher ids
     * and a teacher list.
     */
    private String courseTeachers;
    /**
     * Unlike CourseClassChildren, dr here has both a setter and a getter.
     */
    private int dr;
    /**
     * isSelected starts false and changes only through setSelected, so it reflects local state
     * rather than anything read from the other fields.
     */
    private boolean isSelected;

    /**
     * classChildren stays null until it is set; an empty list and null are different cases for
     * callers.
     */
    private List<CourseClassChildren> classChildren;

    public void setClassChildren(List<CourseClassChildren> classChildren) {
        this.classChildren = classChildren;
    }

    public List<CourseClassChildren> getClassChildren() {
        return classChildren;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseShortName(String courseShortName) {
        this.courseShortName = courseShortName;
    }

    public String getCourseShortName() {
        return courseShortName;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseState(int courseState) {
        this.courseState = courseState;
    }

    public int getCourseState() {
        return courseState;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseExamTime(String courseExamTime) {
        this.courseExamTime = courseExamTime;
    }

    public String getCourseExamTime() {
        return courseExamTime;
    }

    public void setCourseSortNo(int courseSortNo) {
        this.courseSortNo = courseSortNo;
    }

    public int getCourseSortNo() {
        return courseSortNo;
    }

    public void setCourseTeachers(String courseTeachers) {
        this.courseTeachers = courseTeachers;
    }

    public String getCourseTeachers() {
        return courseTeachers;
    }

    public void setDr(int dr) {
        this.dr = dr;
    }

    public int getDr() {
        return dr;
    }

    /**
     * This second list is declared after the methods but behaves like any other field, defaulting
     * to null.
     */
    private List<CourseSubjectChildren> courseSubjectChildrens;

    public List<CourseSubjectChildren> getCourseSubjectChildrens() {
        return courseSubjectChildrens;
    }

    public void setCourseSubjectChildrens(List<CourseSubjectChildren> courseSubjectChildrens) {
        this.courseSubjectChildrens = courseSubjectChildrens;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
