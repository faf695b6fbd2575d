/*
 * Mutable, Java-serializable state for one video playback. It holds identifiers and display names
 * of the course, chapter, courseware and resource, speed and time index settings, watch-time
 * values, jump points, lecture notes, purchase and course info objects, and start, end, next and
 * play-last flags. Apart from getChapterId, which swaps in a blank placeholder for a missing id,
 * each accessor reads or writes its field unchanged. Until a setter runs, numbers are 0, flags
 * false, and strings and lists null.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable demands that every object reachable from an instance also be serializable, or
 * ObjectOutputStream throws NotSerializableException. That includes BuyCarBean, CourseInfoBean,
 * and the list implementations and their elements. No serialVersionUID is declared, so the runtime
 * computes one from the members, and changing the fields changes it.
 */
public class VideoProgressBean implements Serializable {
    private int courseType;
    private String coursewareId;
    private String resourceId;
    private String typeId;
    private String courseId;
    private String chapterId;
    private String courseName;
    private String chapterName;
    //课时名称
    private String coursewareName;
    //资源名称
    private String resourceName;
    private String coverThumbUrl;

    /**
     * speedIndex and timeIndex are plain ints with no bounds check. Any range they must stay
     * within is enforced by the code that sets them.
     */
    private int speedIndex;
    private int timeIndex;
    private int tryListen;
    /**
     * isComplete and seeTime are Strings while maxSeeTime and duration are ints. Arithmetic or
     * comparisons between them need seeTime parsed first, and Integer.parseInt throws on null or
     * non-numeric text.
     */
    private String isComplete;
    private int maxSeeTime;
    private String seeTime;
    private int duration;

    private BuyCarBean buyCarBean;
    private String goodsId;

    /**
     * jumpArrayTime and jumpArray are set by separate setters and never synchronized here. Any
     * correspondence between the Integer times and the entries' jumpTime values is up to the code
     * that fills them.
     */
    private List<Integer> jumpArrayTime;
    private List<VideoJumpArrayBean> jumpArray;
    private List<LectureNoteVoListBean> lectureNoteVoList;

    /**
     * The flags start false. Setter names drop the "is" (setStart, setEnd, setNext, setPlayLast)
     * while the getters keep it, following the JavaBeans boolean pattern.
     */
    private boolean isStart;
    private boolean isEnd;
    private boolean isNext;

    //是否去播放最后一次的
    private boolean isPlayLast;

    //当前笔记播放位置
    private int currentLectureNoteIndex;
    //当前播放时间进度
    private int currentProgress;
    //当前播放时间进度
    private int currentPlayProgress;
    /**
     * An int rather than a boolean, and it reads 0 until set.
     */
    private int isOpenCourse;


    private CourseInfoBean courseInfoBean;


    private int currentMusicTime;


    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    public int getCurrentMusicTime() {
        return currentMusicTime;
    }

    public void setCurrentMusicTime(int currentMusicTime) {
        this.currentMusicTime = currentMusicTime;
    }

    public CourseInfoBean getCourseInfoBean() {
        return courseInfoBean;
    }

    public void setCourseInfoBean(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }

    public boolean isPlayLast() {
        return isPlayLast;
    }

    public void setPlayLast(boolean playLast) {
        isPlayLast = playLast;
    }

    public int getCurrentPlayProgress() {
        return currentPlayProgress;
    }

    public void setCurrentPlayProgress(int currentPlayProgress) {
        this.currentPlayProgress = currentPlayProgress;
    }

    /**
     * The list getters return the stored list object itself, not a copy, so callers that add,
     * remove or reorder entries alter this bean. This applies to getJumpArray, getJumpArrayTime
     * and getLectureNoteVoList.
     */
    public List<VideoJumpArrayBean> getJumpArray() {
        return jumpArray;
    }

    public void setJumpArray(List<VideoJumpArrayBean> jumpArray) {
        this.jumpArray = jumpArray;
    }

    public List<Integer> getJumpArrayTime() {
        return jumpArrayTime;
    }

    public void setJumpArrayTime(List<Integer> jumpArrayTime) {
        this.jumpArrayTime = jumpArrayTime;
    }

    public int getCurrentLectureNoteIndex() {
        return currentLectureNoteIndex;
    }

    public void setCurrentLectureNoteIndex(int currentLectureNoteIndex) {
        this.currentLectureNoteIndex = currentLectureNoteIndex;
    }

    public List<LectureNoteVoListBean> getLectureNoteVoList() {
        return lectureNoteVoList;
    }

    public void setLectureNoteVoList(List<LectureNoteVoListBean> lectureNoteVoList) {
        this.lectureNoteVoList = lectureNoteVoList;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setTimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

    public int getSpeedIndex() {
        return speedIndex;
    }

    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public BuyCarBean getBuyCarBean() {
        return buyCarBean;
    }

    public void setBuyCarBean(BuyCarBean buyCarBean) {
        this.buyCarBean = buyCarBean;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public int getTryListen() {
        return tryListen;
    }

    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }

    public int getIsOpenCourse() {
        return isOpenCourse;
    }

    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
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

    /**
     * TextUtils.isEmpty treats null and "" alike, so both read back as " ", while "7" or " " are
     * returned as stored. The getter therefore never yields null, and a value written with
     * setChapterId may not come back unchanged.
     */
    public String getChapterId() {
        // a single space stands in for a missing chapter id
        return TextUtils.isEmpty(chapterId)?" ":chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        this.coursewareName = coursewareName;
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

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    public int getMaxSeeTime() {
        return maxSeeTime;
    }

    public void setMaxSeeTime(int maxSeeTime) {
        this.maxSeeTime = maxSeeTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
