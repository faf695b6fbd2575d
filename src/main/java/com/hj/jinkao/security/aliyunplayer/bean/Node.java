package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;

/**
 * Node of the course tree of the audio player: chapters (ChapterListInfo) are branches and
 * coursewares (WatListInfo) are leaves. T is the type of the ids that link a node to its parent.
 */
public abstract class Node<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 1 when the node belongs to an open (free) course. */
    private int isOpenCourse;

    public abstract T get_id();

    public abstract T get_parentId();

    public abstract String get_label();

    /** The id the player plays, null for a node that has none. */
    public abstract String getPlayId();

    /** True when this node is the parent of dest. */
    public abstract boolean parent(Node dest);

    /** True when this node is a child of dest. */
    public abstract boolean child(Node dest);

    /** True for a branch (chapter) node. */
    public abstract boolean isTree();

    public abstract boolean tryListen();

    public abstract String typeId();

    public abstract String cover_icon();

    public abstract int status();

    public abstract int duration();

    public int isOpenCourse() {
        return isOpenCourse;
    }

    public boolean isLeaf() {
        return !isTree();
    }
}
