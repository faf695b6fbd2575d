package com.hj.jinkao.security.my.bean;

/**
 * Response of the knowledge card request (1141) with today's card only.
 */
public class ClockRequesBean {
    private String stateCode;
    private String msg;
    private ClockReques2Bean.KnowledgeCardBean knowledgeCard;

    public String getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public ClockReques2Bean.KnowledgeCardBean getKnowledgeCard() {
        return knowledgeCard;
    }
}
