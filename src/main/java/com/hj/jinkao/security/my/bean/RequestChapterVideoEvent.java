/*
 * Pairs an int position with a chapter id string, both set by the constructor and read through the
 * getmPostion and getmChapterID accessors; its members match those of
 * RequestChapterVideoWithDownEvent exactly.
 */
package com.hj.jinkao.security.my.bean;

/** 请求某个章节的视频列表 */
public class RequestChapterVideoEvent {
    private int mPostion ;
    private String mChapterID ;

    public RequestChapterVideoEvent(int postion , String chapterID){
        this.mPostion = postion ;
        this.mChapterID = chapterID ;
    }

    public int getmPostion() {
        return mPostion;
    }

    public void setmPostion(int mPostion) {
        this.mPostion = mPostion;
    }

    public String getmChapterID() {
        return mChapterID;
    }

    public void setmChapterID(String mChapterID) {
        this.mChapterID = mChapterID;
    }
}
