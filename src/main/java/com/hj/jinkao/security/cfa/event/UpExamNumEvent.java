/*
 * Pairs an examId with an int num, both set in the constructor, so one event carries the count for
 * one exam.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 更新考试做题状态和题数量
 */
public class UpExamNumEvent {

    private String examId;
    private int num;

    public UpExamNumEvent(String examId, int num) {
        this.examId = examId;
        this.num = num;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
