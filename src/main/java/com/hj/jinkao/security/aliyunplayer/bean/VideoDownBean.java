/*
 * Mutable record of one download entry: title, goods and courseware ids, a boolean tryListen, a
 * percent value, a short type, a cover image and an int download status. Each accessor reads or
 * writes its field directly.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

public class VideoDownBean {

    private String title;


    private String goodsId;
    private String coursewareId;
    /**
     * tryListen is a boolean here but an int in the progress and video beans, so copying between
     * them needs an explicit conversion.
     */
    private boolean tryListen;

    /**
     * percent is stored as given; no range check keeps it within 0 to 100.
     */
    private int percent;
    private short type;
    private String converImg; //课程封面

    private int downStatus;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public boolean isTryListen() {
        return tryListen;
    }

    public void setTryListen(boolean tryListen) {
        this.tryListen = tryListen;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getConverImg() {
        return converImg;
    }

    public void setConverImg(String converImg) {
        this.converImg = converImg;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }
}
