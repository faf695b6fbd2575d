/*
 * Middle node of the expandable video list, holding VideoListItemLevel2 children and reporting
 * level 1 and item type 1. It is built either from a reads bean or from a name plus an isOpen
 * flag. Fields the chosen constructor skips stay null or false.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoListItemLevel1 extends AbstractExpandableItem<VideoListItemLevel2> implements MultiItemEntity {
    private String readingName;
    /**
     * isOpen is a plain field changed only by the constructor or setOpen; nothing in this class
     * ties it to the expansion state kept by the base class.
     */
    private boolean isOpen;
    private VideoListReadsBean videoListReadsBean;
    public VideoListItemLevel1(VideoListReadsBean videoListReadsBean) {
        this.videoListReadsBean = videoListReadsBean;
    }
    public VideoListItemLevel1(String readingName, boolean isOpen) {
        this.readingName = readingName;
        this.isOpen = isOpen;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getReadingName() {
        return readingName;
    }

    public void setReadingName(String readingName) {
        this.readingName = readingName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public VideoListReadsBean getVideoListReadsBean() {
        return videoListReadsBean;
    }

    public void setVideoListReadsBean(VideoListReadsBean videoListReadsBean) {
        this.videoListReadsBean = videoListReadsBean;
    }
}
