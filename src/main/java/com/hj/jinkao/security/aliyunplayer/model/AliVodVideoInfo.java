/*
 * Describes one playable item for the player: its title, cover, courseware and exam-point ids,
 * flags for audio, trial, purchase and CFA, its position, and how many live videos it has. Media
 * comes from either a UrlSource or a VidSts, picked by which constructor or setter is used. It
 * only stores values and runs no logic.
 */
package com.hj.jinkao.security.aliyunplayer.model;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.hj.jinkao.security.aliyunplayer.bean.VideoBean;

/**
 * 视频信息
 */
public class AliVodVideoInfo {
    private String title;
    private String coverUrl;
    /**
     * This field and localExampointId are plain strings that are only stored here.
     */
    private String coursewareId;
    private String localExampointId;
    /**
     * The url string and urlSource are separate fields, and setting one does not change the other.
     */
    private String url;
    private boolean isMusic;
    private boolean isTryListener;
    private boolean isCfa;
    private boolean isBuyCourse;
    //直播视频个数
    private int liveVideoCount;
    /**
     * Set by the UrlSource constructor. It stays null when the VidSts constructor or the
     * no-argument constructor is used, unless setUrlSource is called.
     */
    private UrlSource urlSource;
    /**
     * Set by the VidSts constructor. It stays null on the other two paths until setVidSts is
     * called.
     */
    private VidSts vidSts;
    /**
     * A second VidSts held beside vidSts. It is set only through setCopyVidSts, and nothing here
     * ties the two together.
     */
    private VidSts copyVidSts;
    /**
     * Defaults to 0 until setIndex is called.
     */
    private int index;
    /**
     * Null unless setVideoBean is called; no constructor fills it.
     */
    private VideoBean videoBean;

    /**
     * Explicitly sets isCfa to false, the same value a boolean field already starts with. Every
     * other field stays at its default.
     */
    public AliVodVideoInfo() {
        this.isCfa = false;
    }

    /**
     * Sets only the title and URL source, so vidSts and all flags keep their defaults.
     */
    public AliVodVideoInfo(String title, UrlSource urlSource) {
        this.title = title;
        this.urlSource = urlSource;
    }

    /**
     * Sets only the title and VidSts source, so urlSource and all flags keep their defaults.
     */
    public AliVodVideoInfo(String title, VidSts vidSts) {
        this.title = title;
        this.vidSts = vidSts;
    }

    public boolean isCfa() {
        return isCfa;
    }

    public void setCfa(boolean cfa) {
        isCfa = cfa;
    }

    public String getLocalExampointId() {
        return localExampointId;
    }

    public void setLocalExampointId(String localExampointId) {
        this.localExampointId = localExampointId;
    }

    public int getIndex() {
        return index;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public int getLiveVideoCount() {
        return liveVideoCount;
    }

    public void setLiveVideoCount(int liveVideoCount) {
        this.liveVideoCount = liveVideoCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public VidSts getCopyVidSts() {
        return copyVidSts;
    }

    public void setCopyVidSts(VidSts copyVidSts) {
        this.copyVidSts = copyVidSts;
    }

    public UrlSource getUrlSource() {
        return urlSource;
    }

    public void setUrlSource(UrlSource urlSource) {
        this.urlSource = urlSource;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public boolean isTryListener() {
        return isTryListener;
    }

    public void setTryListener(boolean tryListener) {
        isTryListener = tryListener;
    }

    public boolean isBuyCourse() {
        return isBuyCourse;
    }

    public void setBuyCourse(boolean buyCourse) {
        isBuyCourse = buyCourse;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VidSts getVidSts() {
        return vidSts;
    }

    public void setVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isMusic() {
        return isMusic;
    }

    public void setMusic(boolean music) {
        isMusic = music;
    }
}
