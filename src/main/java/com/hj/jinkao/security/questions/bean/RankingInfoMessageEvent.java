/*
 * Immutable event carrying a ranking header: a type code and six display strings, all set once
 * through the constructor and read through getters, with no setters. Ranking, time and correct
 * rate are strings, so any number formatting happens before the event is built.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 排行页头部显示的当前用户信息
 */
public class RankingInfoMessageEvent {
    /**
     * 0 无数据，1/3 已上榜，2/4 未上榜
     */
    private int type;
    private String headUrl;
    private String name;
    private String ranking;
    private String time;
    private String rightPersent;
    private String desp;

    /**
     * Stores the arguments in parameter order and checks none of them for null.
     */
    public RankingInfoMessageEvent(int type, String headUrl, String name, String ranking, String time, String rightPersent, String desp) {
        this.type = type;
        this.headUrl = headUrl;
        this.name = name;
        this.ranking = ranking;
        this.time = time;
        this.rightPersent = rightPersent;
        this.desp = desp;
    }

    public int getType() {
        return type;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getRanking() {
        return ranking;
    }

    public String getTime() {
        return time;
    }

    public String getRightPersent() {
        return rightPersent;
    }

    public String getDesp() {
        return desp;
    }
}
