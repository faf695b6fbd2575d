/*
 * Mutable holder for one lesson's video data: ids, title, cover URLs, watch times, jump points,
 * lecture notes, and both a single resource object and a resource list. Every accessor reads or
 * writes its field directly. Unlike the progress beans, it does not implement Serializable.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import java.util.List;

public class VideoBean {


    private String coursewareId;//课时Id
    private String title;//课时名称
    /**
     * seeTime and maxSeeTime are ints here, unlike the String seeTime in the progress beans, so
     * copying a value across needs a conversion such as String.valueOf.
     */
    private int seeTime;//看了多久
    private int maxSeeTime;
    private int tryListen;
    private String typeId;
    private String coverUrl;
    private String coverThumbUrl;
    private String resourceId;
    /**
     * Kept as a String rather than a boolean, and null until set.
     */
    private String hasQuestion;
    /**
     * resouceVO holds one VideoVOBean and resourceList holds several. The class does not link
     * them, so nothing guarantees that resouceVO is an element of resourceList.
     */
    private VideoVOBean resouceVO;
    private String coursewareCategoryId;
    /**
     * jumpArray and lectureNoteVoList start null, so readers should check for null before
     * iterating.
     */
    private List<VideoJumpArrayBean> jumpArray;
    private List<LectureNoteVoListBean> lectureNoteVoList;
    private List<VideoVOBean> resourceList;
    private int videoLiveType;

    /**
     * Returns the stored list itself, so a caller's edits, such as toggling select on an element,
     * change this bean's data.
     */
    public List<VideoVOBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<VideoVOBean> resourceList) {
        this.resourceList = resourceList;
    }

    public int getVideoLiveType() {
        return videoLiveType;
    }

    public void setVideoLiveType(int videoLiveType) {
        this.videoLiveType = videoLiveType;
    }

    public List<VideoJumpArrayBean> getJumpArray() {
        return jumpArray;
    }

    public void setJumpArray(List<VideoJumpArrayBean> jumpArray) {
        this.jumpArray = jumpArray;
    }

    public List<LectureNoteVoListBean> getLectureNoteVoList() {
        return lectureNoteVoList;
    }

    public void setLectureNoteVoList(List<LectureNoteVoListBean> lectureNoteVoList) {
        this.lectureNoteVoList = lectureNoteVoList;
    }


    public int getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(int seeTime) {
        this.seeTime = seeTime;
    }

    public int getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(int maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHasQuestion() {
        return hasQuestion;
    }

    public void setHasQuestion(String hasQuestion) {
        this.hasQuestion = hasQuestion;
    }

    public VideoVOBean getResouceVO() {
        return resouceVO;
    }

    public void setResouceVO(VideoVOBean resouceVO) {
        this.resouceVO = resouceVO;
    }

    public String getCoursewareCategoryId() {
        return coursewareCategoryId;
    }

    public void setCoursewareCategoryId(String coursewareCategoryId) {
        this.coursewareCategoryId = coursewareCategoryId;
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing VideoBean and must
     * be created through one, as in outer.new VideoVOBean().
     */
    public class VideoVOBean {

        private int id;
        private String resourceId;
        private String videoId;
        private String url;
        private String resourceName;

        /**
         * select starts false and is held per instance, so marking one element of resourceList
         * does not clear the flag on the others.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
