/*
 * A handout entry tied to a courseware through coursewareId, with the handout name, the courseware
 * name and a targetTime. It holds plain get/set data and does no parsing or checking.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;

/**
 * @title 讲义详情
 */

public class LectureNoteVoListBean implements Serializable {
    private int    id;
    private String lecturenoteName;
    private String coursewareId;
    /**
     * Kept as a String, so any conversion to a time value happens outside this class.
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
