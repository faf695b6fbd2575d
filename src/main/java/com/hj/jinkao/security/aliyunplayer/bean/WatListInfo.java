/*
 * Fits one courseware into the Node contract as a leaf of the chapter tree. Its own id and its
 * play id are both the courseware id, and its parent id is the chapter id. The Node methods only
 * read these fields, and the class has no setters.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One courseware (a leaf of the chapter tree) of an audio course; it hangs under the chapter
 * whose chapterId it carries.
 */
public class WatListInfo extends Node<String> implements Serializable {
    private static final long serialVersionUID = 1L;
    private String coursewareId;
    private String chapterId;
    private String title;
    private int duration;
    private int tryListen;
    private String typeId;

    @Override
    public String get_id() {
        return this.coursewareId;
    }

    @Override
    public String get_parentId() {
        return this.chapterId;
    }

    @Override
    public String getPlayId() {
        return this.coursewareId;
    }

    @Override
    public String get_label() {
        return this.title;
    }

    /**
     * A leaf never parents another node, so this is false for every dest.
     */
    @Override
    public boolean parent(Node dest) {
        return false;
    }

    /**
     * Matches when dest's id equals this chapterId. A null or empty chapterId never matches, so
     * such a courseware attaches to no chapter. dest's id is cast to String, which holds for
     * Node<String> nodes.
     */
    @Override
    public boolean child(Node dest) {
        return !TextUtils.isEmpty(this.chapterId) && TextUtils.equals(this.chapterId, (String) dest.get_id());
    }

    @Override
    public boolean isTree() {
        return false;
    }

    /**
     * Only the stored value 1 allows try-listening; 0, 2 or any other number gives false.
     */
    @Override
    public boolean tryListen() {
        return this.tryListen == 1;
    }

    @Override
    public String typeId() {
        return this.typeId;
    }

    /**
     * Coursewares carry no cover or status of their own, so these return null and 0.
     */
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

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public int getTryListen() {
        return tryListen;
    }

    public String getTypeId() {
        return typeId;
    }
}
