package com.hj.jinkao.security.aliyunplayer.bean;

/**
 * @title 讲义详情
 */

public class LectureNoteVoListBean {
    private int    id;
    /**
     * Unlike CourseInfoBean it is not Serializable, so it cannot be put into a Serializable field
     * or Bundle as-is.
     */
    private String lecturenoteName;
    private String coursewareId;
    /**
     * Stored as text and never parsed here; convert it before using it as a time.
     */
    private String targetTime;
    private String coursewareName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLecturenoteName() {
        return lecturenoteName;
    }

    public void setLecturenoteName(String lecturenoteName) {
        this.lecturenoteName = lecturenoteName;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
    }
}
