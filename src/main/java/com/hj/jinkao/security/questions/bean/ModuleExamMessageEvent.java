/*
 * Holds module exam values as strings: chapter id, total time, total question count, a Uuid and a
 * last question id. The three constructors set different subsets of these. Any field a constructor
 * skips stays null until a setter fills it.
 */
package com.hj.jinkao.security.questions.bean;

public class ModuleExamMessageEvent {
    private String totalTime;// 总的考试时长
    private String totalNum;// 总的试题数量
    private String chapterId;
    /**
     * The field name is capitalized; the constructors assign it without "this." because their
     * parameter is the lowercase uuid.
     */
    private String Uuid;
    private String lastQuestionId;

    public ModuleExamMessageEvent(String chapterId, String totalTime, String totalNum, String uuid) {
        this.chapterId = chapterId;
        this.totalTime = totalTime;
        this.totalNum = totalNum;
        Uuid = uuid;
    }

    public ModuleExamMessageEvent(String chapterId, String totalTime, String totalNum, String uuid, String lastQuestionId) {
        this.chapterId = chapterId;
        this.totalTime = totalTime;
        this.totalNum = totalNum;
        Uuid = uuid;
        this.lastQuestionId = lastQuestionId;
    }

    /**
     * Only time and count are set here; chapterId, Uuid and lastQuestionId remain null.
     */
    public ModuleExamMessageEvent(String totalTime, String totalNum) {
        this.totalTime = totalTime;
        this.totalNum = totalNum;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getUuid() {
        return Uuid;
    }

    public void setUuid(String uuid) {
        Uuid = uuid;
    }

    public String getLastQuestionId() {
        return lastQuestionId;
    }

    public void setLastQuestionId(String lastQuestionId) {
        this.lastQuestionId = lastQuestionId;
    }
}
