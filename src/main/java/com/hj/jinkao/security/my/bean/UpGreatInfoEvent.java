/*
 * Bundles a list position, a question id and an int markID with two strings, isGreate and
 * greateNum; the constructor sets all five at once, and each can later be changed through its own
 * setter.
 */
package com.hj.jinkao.security.my.bean;

/** 更新点赞信息 */
public class UpGreatInfoEvent {

    private int postion ;
    private String isGreate ;
    /**
     * Kept as a string, so any arithmetic on this number needs parsing first; the class itself
     * neither checks nor converts the value.
     */
    private String greateNum ;
    private String questionId ;
    private int markID ;

    public UpGreatInfoEvent(int postion, String isGreate, String greateNum, String questionId, int markID) {
        this.postion = postion;
        this.isGreate = isGreate;
        this.greateNum = greateNum;
        this.questionId = questionId;
        this.markID = markID;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getIsGreate() {
        return isGreate;
    }

    public void setIsGreate(String isGreate) {
        this.isGreate = isGreate;
    }

    public String getGreateNum() {
        return greateNum;
    }

    public void setGreateNum(String greateNum) {
        this.greateNum = greateNum;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getMarkID() {
        return markID;
    }

    public void setMarkID(int markID) {
        this.markID = markID;
    }
}
