/*
 * Leaf row of the expandable video list: it wraps one VideoListVideosBean and always reports item
 * type 2. That value follows the 0 and 1 of the two parent levels, so an adapter can pick a layout
 * per level.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoListItemLevel2 implements MultiItemEntity {
    private VideoListVideosBean videoListVideosBean;
    @Override
    public int getItemType() {
        return 2;
    }

    public VideoListItemLevel2(VideoListVideosBean videoListVideosBean)
    {
        this.videoListVideosBean =videoListVideosBean;
    }

    public VideoListVideosBean getVideoListVideosBean() {
        return videoListVideosBean;
    }

    public void setVideoListVideosBean(VideoListVideosBean videoListVideosBean) {
        this.videoListVideosBean = videoListVideosBean;
    }
}
