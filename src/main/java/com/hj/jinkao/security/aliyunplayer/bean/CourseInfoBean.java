/*
 * Carries the details of one course: its ids, names, category, cover, description, lecturer data,
 * play count, type and open state. It also holds the chapter records as a list of ChapterListInfo
 * nodes, which can be linked through their chapterId and parentId. A separate group of fields
 * describes a live session. Each field has a plain getter and setter with no checks, so every
 * value arrives and leaves exactly as stored.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoBean implements Serializable {

    /**
     * The numeric id sits beside the String courseId; the two are separate fields and nothing here
     * keeps them in step.
     */
    private int                         id;
    private String                      courseId;
    private String                      courseName;
    private String                      categoryId;
    private String                      categoryName;
    private String                      coverUrl;
    private String                      desp;
    /**
     * Each element is a tree node, and its parent or child relation is found by comparing String
     * ids rather than by its place in this list.
     */
    private List<ChapterListInfo>       chapterList;
    private String                      courseDetail;
    private String                      lecturerId;
    private List<LecturerCourseNumInfo> lecturerCourseNum;
    /**
     * The same element type that each ChapterListInfo also holds in its own wateList.
     */
    private List<WatListInfo>           wateList;

    /**
     * Held as a String, so no count arithmetic happens here.
     */
    private String coursePlayCount;
    /**
     * An int code whose meanings are not spelled out here; it defaults to 0 when never set.
     */
    private int    type;//课程类型
    /**
     * Also an int code, not a boolean, so any value other than the expected ones passes through
     * unchanged.
     */
    private int    isOpenCourse;//是否开课状态
    private String goodsId;
    /**
     * A String id, typed like the coursewareId of ChapterListInfo.
     */
    private String courseStudyLastWareId;
    /**
     * An int flag read and written as is.
     */
    private int    share;

    /**
     * These four fields describe a live session and are independent of the chapter list.
     */
    private String liveCoursewareName;
    private String liveCoursewareId;
    /**
     * An int state code that defaults to 0 when never set.
     */
    private int    liveState;
    private String liveImageUrl;

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getLiveCoursewareId() {
        return liveCoursewareId;
    }

    public void setLiveCoursewareId(String liveCoursewareId) {
        this.liveCoursewareId = liveCoursewareId;
    }

    public String getLiveCoursewareName() {
        return liveCoursewareName;
    }

    public void setLiveCoursewareName(String liveCoursewareName) {
        this.liveCoursewareName = liveCoursewareName;
    }

    public String getLiveImageUrl() {
        return liveImageUrl;
    }

    public void setLiveImageUrl(String liveImageUrl) {
        this.liveImageUrl = liveImageUrl;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getCourseStudyLastWareId() {
        return courseStudyLastWareId;
    }

    public void setCourseStudyLastWareId(String courseStudyLastWareId) {
        this.courseStudyLastWareId = courseStudyLastWareId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getIsOpenCourse() {
        return isOpenCourse;
    }

    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoursePlayCount() {
        return coursePlayCount;
    }

    public void setCoursePlayCount(String coursePlayCount) {
        this.coursePlayCount = coursePlayCount;
    }

    public List<WatListInfo> getWateList() {
        return wateList;
    }

    public void setWateList(List<WatListInfo> wateList) {
        this.wateList = wateList;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

    public List<LecturerCourseNumInfo> getLecturerCourseNum() {
        return lecturerCourseNum;
    }

    public void setLecturerCourseNum(List<LecturerCourseNumInfo> lecturerCourseNum) {
        this.lecturerCourseNum = lecturerCourseNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public List<ChapterListInfo> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListInfo> chapterList) {
        // Stores the caller's list reference directly, so later changes to that list show through
        // getChapterList.
        this.chapterList = chapterList;
    }

}
