/*
 * Immutable event holding a single int type that is fixed at construction and only read back.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 请求某个排行页重发其头部信息：0 学习时长，1 模考
 */
public class RankingTypeMessageEvent {
    private int type;

    public RankingTypeMessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
