/*
 * Describes one video inside a course chapter: course, subject, chapter and exam-point ids and
 * codes, a name, an image, order and trial markers, total, watched and maximum watched times, and
 * five size values. It also carries playback and download state (isPalying, downLoadState,
 * downPress, downPressText) and an alivid id, none of which any constructor sets. It is
 * Serializable so an instance can be written and read back as an object. As a MultiItemEntity with
 * the fixed type 2, it serves as the child row type of ChapterItem, whose type is 1.
 */
package com.hj.jinkao.security.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CourseSubjectChapterVideosBean implements Serializable , MultiItemEntity {


    /**
     * Starts false, and within this class only setPalying changes it.
     */
    private boolean isPalying =false ;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes such as adding fields, while changing a field's type would still stop old streams
     * from deserializing.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    /**
     * Free text with no fixed set of allowed values; it is null until setDownLoadState is called.
     */
    private String downLoadState ;
    /**
     * The float and the text form are separate fields, so setting one never updates the other;
     * callers must keep them in step themselves.
     */
    private float downPress ;
    private String downPressText ;
    private String alivid ;

    /**
     * The no-argument constructor leaves every field at its default: strings null, id, istry and
     * downPress 0, and isPalying false.
     */
    public CourseSubjectChapterVideosBean() {}


    /**
     * Unlike every other id here, which are strings, id is an int and reads 0 when never set.
     */
    private int id ;
    /** 课程id */
    private String courseId ;
    /** 科目 id*/
    private  String subjectId ;
    /** 章节 id*/
    private String chapterId ;
    /** 考点 id*/
    private String exampointId ;
    /** 课程code*/
    private String courseCode ;
    /** 科目code*/
    private String subjectCode;
    /** 名称*/
    private String exampointName;
    /** 是否是体验视频*/
    private int istry ;
    /** ccid*/
    private String ccvid ;
    /** 图片*/
    private String image ;
    /**视频排序*/
    private String orderNo ;
    /** 是否是最后视频*/
    private  String islastvideo ;
    /** 视频总时间*/
    private String videototaltime;
    /*** 已学习时长 */
    private String seetime ;
    /*** 最大观看时长 */
    private String maxseetime ;
    /*** 正常倍率 视频大小 */
    private String videosize0 ;
    /*** 1.0  */
    private String videosize1 ;
    /*** 1.5  */
    private String videosize2 ;
    /*** 2.0  */
    private String videosize3 ;
    /**
     * Like the other size fields, it is a String, so any arithmetic on sizes needs parsing first.
     */
    private String videosize4 ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getExampointId() {
        return exampointId;
    }

    public void setExampointId(String exampointId) {
        this.exampointId = exampointId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getExampointName() {
        return exampointName;
    }

    public void setExampointName(String exampointName) {
        this.exampointName = exampointName;
    }

    public int getIstry() {
        return istry;
    }

    public void setIstry(int istry) {
        this.istry = istry;
    }

    public String getCcvid() {
        return ccvid;
    }

    public void setCcvid(String ccvid) {
        this.ccvid = ccvid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIslastvideo() {
        return islastvideo;
    }

    public void setIslastvideo(String islastvideo) {
        this.islastvideo = islastvideo;
    }

    public String getVideototaltime() {
        return videototaltime;
    }

    public void setVideototaltime(String videototaltime) {
        this.videototaltime = videototaltime;
    }

    public String getSeetime() {
        return seetime;
    }

    public void setSeetime(String seetime) {
        this.seetime = seetime;
    }

    public String getMaxseetime() {
        return maxseetime;
    }

    public void setMaxseetime(String maxseetime) {
        this.maxseetime = maxseetime;
    }

    public String getVideosize0() {
        return videosize0;
    }

    public void setVideosize0(String videosize0) {
        this.videosize0 = videosize0;
    }

    public String getVideosize1() {
        return videosize1;
    }

    public void setVideosize1(String videosize1) {
        this.videosize1 = videosize1;
    }

    public String getVideosize2() {
        return videosize2;
    }

    public void setVideosize2(String videosize2) {
        this.videosize2 = videosize2;
    }

    public String getVideosize3() {
        return videosize3;
    }

    public void setVideosize3(String videosize3) {
        this.videosize3 = videosize3;
    }

    public String getVideosize4() {
        return videosize4;
    }

    public void setVideosize4(String videosize4) {
        this.videosize4 = videosize4;
    }

    public String getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(String downLoadState) {
        this.downLoadState = downLoadState;
    }

    public boolean isPalying() {
        return isPalying;
    }

    public void setPalying(boolean palying) {
        isPalying = palying;
    }

    public float getDownPress() {
        return downPress;
    }

    public void setDownPress(float downPress) {
        this.downPress = downPress;
    }

    public String getDownPressText() {
        return downPressText;
    }

    public void setDownPressText(String downPressText) {
        this.downPressText = downPressText;
    }

    /**
     * Always 2, whatever the field values; because ChapterItem returns 1, an adapter listing
     * chapters with their videos can tell the two row kinds apart by this number alone.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    public String getAlivid() {
        return alivid;
    }

    public void setAlivid(String alivid) {
        this.alivid = alivid;
    }
}
