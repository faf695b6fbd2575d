/*
 * Holds the data for one course node, made of identifiers, display text, images, sort and state
 * numbers, and two nested lists: subject children and teachers. It is a plain Serializable bean,
 * so instances are filled and read only through field access or the accessors below. Its nested
 * CourseSubjectChildren and CourseClassTeacher lists let one object carry a whole subtree, and
 * that subtree is serialized along with it.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseClassChildren implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;
    private int id;
    /**
     * pid is stored next to id as a plain int; nothing in this class relates the two values.
     */
    private int pid;
    private String courseId;
    private String courseName;
    private String courseShortName;
    private String courseCode;
    private int courseState;
    private String courseDescription;
    private String courseImg;
    /**
     * iscfa is a String, and its accessor isIscfa returns that String unchanged even though it is
     * named like a boolean getter.
     */
    private String iscfa;
    private int courseSortNo;
    /**
     * The exam time is kept as raw text, with no date parsing or validation here.
     */
    private String courseExamTime;
    /**
     * dr has a getter but no setter in this class, so it keeps the int default 0 unless it is set
     * by field-level access.
     */
    private int dr;
    private String courseTeacherIds;
    /**
     * courseImg1 and courseImg2 are separate from courseImg, and each is read and written on its
     * own.
     */
    private String courseImg1;
    private String courseImg2;
    /**
     * Both nested lists stay null until a setter or deserialization assigns them, so callers must
     * handle null as well as empty.
     */
    private List<CourseSubjectChildren> subjectChildren;
    private List<CourseClassTeacher> teachers;
    private String coursehtml;
    /**
     * exampointCount is a String, not a number, so any counting needs a parse by the caller.
     */
    private String exampointCount;
    /**
     * The field is named isEnd but is reached through isEnd() and setEnd(), so bean-style tooling
     * sees the property as end.
     */
    private boolean isEnd;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getExampointCount() {
        return exampointCount;
    }

    public void setExampointCount(String exampointCount) {
        this.exampointCount = exampointCount;
    }

    public String getCoursehtml() {
        return coursehtml;
    }

    public void setCoursehtml(String coursehtml) {
        this.coursehtml = coursehtml;
    }

    public List<CourseClassTeacher> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<CourseClassTeacher> teachers) {
        this.teachers = teachers;
    }

    public void setSubjectChildren(List<CourseSubjectChildren> subjectChildren) {
        this.subjectChildren = subjectChildren;
    }

    public List<CourseSubjectChildren> getSubjectChildren() {
        return subjectChildren;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }

    public void setCourseTeacherIds(String courseTeacherIds) {
        this.courseTeacherIds = courseTeacherIds;
    }

    public String getCourseTeacherIds() {
        return courseTeacherIds;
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

    public int getDr() {
        return dr;
    }

    public String getCourseImg1() {
        return courseImg1;
    }

    public void setCourseImg1(String courseImg1) {
        this.courseImg1 = courseImg1;
    }

    public String getCourseImg2() {
        return courseImg2;
    }

    public void setCourseImg2(String courseImg2) {
        this.courseImg2 = courseImg2;
    }

    /**
     * This returns the stored iscfa text as-is, which may be null.
     */
    public String isIscfa() {
        return iscfa;
    }

    public void setIscfa(String iscfa) {
        this.iscfa = iscfa;
    }
}
