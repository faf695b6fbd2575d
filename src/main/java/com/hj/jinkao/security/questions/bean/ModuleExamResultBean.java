/*
 * Describes one chapter of module practice, with its question count and the progress fields
 * whichOne, totaltime and lastquestionid. The progress values are text and have setters, so a
 * screen can update them locally without another request. Nothing here checks them against
 * totalcount.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 模块练习的一个章节
 */
public class ModuleExamResultBean {
    private String chapterId;
    private String chapterName;
    private int totalcount;
    /**
     * 已做到第几题
     */
    private String whichOne;
    /**
     * 剩余的考试时间
     */
    private String totaltime;
    private String lastquestionid;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public String getWhichOne() {
        return whichOne;
    }

    public void setWhichOne(String whichOne) {
        this.whichOne = whichOne;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getLastquestionid() {
        return lastquestionid;
    }

    public void setLastquestionid(String lastquestionid) {
        this.lastquestionid = lastquestionid;
    }
}
