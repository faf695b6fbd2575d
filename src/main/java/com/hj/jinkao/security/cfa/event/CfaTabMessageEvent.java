/*
 * Carries a 0-based pager position; CfaExamActivity jumps there when the position is within its
 * list.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 在答题卡中选中的题目序号
 */
public class CfaTabMessageEvent {
    private int position;

    public CfaTabMessageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
