/*
 * One exam paper entry: uuid, name and question count are read-only here, while whichOne,
 * totaltime and lastquestionid have setters, so code that reads an entry can overwrite those three
 * afterwards.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 一套真题/名师/密押试卷
 */
public class OldExamResultBean {
    private String uuid;
    private String name;
    private int totalcount;
    private String whichOne;
    private String totaltime;
    private String lastquestionid;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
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
