package com.hj.jinkao.security.my.bean;

/**
 * One asked question; status "1" means answered and hassee "0" that the answer is not read yet.
 */
public class MyAskQuestionResultBean {
    private String askid;
    private String content;
    private String createtime;
    private String status;
    private String hassee;

    public String getAskid() {
        return askid;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }

    public String getHassee() {
        return hassee;
    }

    public void setHassee(String hassee) {
        this.hassee = hassee;
    }
}
