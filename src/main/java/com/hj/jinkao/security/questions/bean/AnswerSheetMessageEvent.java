/*
 * Holds one int exam number, set at construction and replaceable through its setter.
 */
package com.hj.jinkao.security.questions.bean;

public class AnswerSheetMessageEvent {
    private int examNum;

    public AnswerSheetMessageEvent(int examNum) {
        this.examNum = examNum;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }
}
