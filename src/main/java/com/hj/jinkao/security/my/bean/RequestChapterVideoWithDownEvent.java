/*
 * Has the same two fields and accessors as RequestChapterVideoEvent, so the only way to tell the
 * two requests apart is by their class.
 */
package com.hj.jinkao.security.my.bean;

/** 请求某个章节的视频列表 */
public class RequestChapterVideoWithDownEvent {
    private int mPostion ;
    private String mChapterID ;

    public RequestChapterVideoWithDownEvent(int postion , String chapterID){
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
