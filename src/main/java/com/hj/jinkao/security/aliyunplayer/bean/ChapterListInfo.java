/*
 * Holds one chapter record of a course and presents it as a tree node through the overridden Node
 * methods. chapterId acts as the node id, parentId as the link to the parent, coursewareId as the
 * play id and chapterName as the label. parent and child link two records by comparing those
 * String ids. The remaining fields are plain get/set data, and the fixed overrides give every
 * chapter the same tree flag, listen flag, type, icon and status.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The generic argument String fixes the type of the ids returned by get_id and get_parentId, which
 * parent and child cast to String.
 */
public class ChapterListInfo extends Node<String> implements Serializable {

    private int    id;
    private String chapterId;
    private String parentId;
    private String chapterName;
    private String desp;
    private String courseId;
    private String courseName;
    private String nodeId;
    private int    duration;
    /**
     * The same value is returned by getPlayId.
     */
    private String coursewareId;//播放id
    private List<WatListInfo> wateList;
    /**
     * Nested chapters kept as a list; none of the node overrides read it, since they link records
     * only by id.
     */
    private List<ChapterListInfo> childList;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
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

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public List<WatListInfo> getWateList() {
        return wateList;
    }

    public void setWateList(List<WatListInfo> wateList) {
        this.wateList = wateList;
    }

    public List<ChapterListInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<ChapterListInfo> childList) {
        this.childList = childList;
    }

    @Override
    public String get_id() {
        return this.chapterId;
    }

    @Override
    public String get_parentId() {
        return this.parentId;
    }

    @Override
    public String getPlayId() {
        return this.coursewareId;
    }

    @Override
    public String get_label() {
        return this.chapterName;
    }

    @Override
    public boolean parent(Node dest) {
        return !TextUtils.isEmpty(this.chapterId) && !TextUtils.isEmpty((String) dest.get_parentId()) && TextUtils.equals(this.chapterId, (String) dest.get_parentId());
    }

    @Override
    public boolean child(Node dest) {
        return !TextUtils.isEmpty(this.parentId) && !TextUtils.isEmpty((String) dest.get_id()) && TextUtils.equals(this.parentId, (String) dest.get_id());
    }

    @Override
    public boolean isTree() {
        return true;
    }

    @Override
    public boolean tryListen() {
        return false;
    }

    @Override
    public String typeId() {
        return null;
    }

    @Override
    public String cover_icon() {
        return null;
    }

    @Override
    public int status() {
        return 0;
    }

    @Override
    public int duration() {
        return this.duration;
    }
}
