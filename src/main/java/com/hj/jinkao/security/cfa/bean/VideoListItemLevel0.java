/*
 * Top node of a three-level expandable video list, holding VideoListItemLevel1 children and
 * reporting level 0 and item type 0. One constructor stores a module bean and the other only a
 * name. The field the chosen constructor skips, moudleName or videoListModleBean, stays null until
 * its setter is called.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoListItemLevel0 extends AbstractExpandableItem<VideoListItemLevel1> implements MultiItemEntity {

    private String moudleName;
    private VideoListModleBean videoListModleBean;

    public VideoListItemLevel0(VideoListModleBean videoListModleBean) {
        this.videoListModleBean = videoListModleBean;
    }

    public VideoListItemLevel0(String moudleName) {
        this.moudleName = moudleName;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }

    public VideoListModleBean getVideoListModleBean() {
        return videoListModleBean;
    }

    public void setVideoListModleBean(VideoListModleBean videoListModleBean) {
        this.videoListModleBean = videoListModleBean;
    }
}
