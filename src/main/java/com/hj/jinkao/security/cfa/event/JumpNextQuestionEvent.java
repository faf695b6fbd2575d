/*
 * Carries the answered question's 0-based position; CfaExamActivity moves one page past it.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 当前题已作答，翻到下一题
 */
public class JumpNextQuestionEvent {
    private int position;

    public JumpNextQuestionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
