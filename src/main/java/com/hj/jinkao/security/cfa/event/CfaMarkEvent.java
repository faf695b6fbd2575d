/*
 * Bundles a note id with its ExamQuestionBean.QuestionMark, so a receiver gets both in one object.
 */
package com.hj.jinkao.security.cfa.event;

import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

/**
 *保存或者更新cfa笔记事件所用参数
 */
public class CfaMarkEvent {

    private ExamQuestionBean.QuestionMark questionMark;
    private String questionMarkId;

    /**
     * Arguments go id first, then the mark. The field assignments run in the opposite order, which
     * makes no difference, and the differing types make a swapped call fail to compile.
     */
    public CfaMarkEvent(String questionMarkId, ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
        this.questionMarkId = questionMarkId;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public String getQuestionMarkId() {
        return questionMarkId;
    }

    public void setQuestionMarkId(String questionMarkId) {
        this.questionMarkId = questionMarkId;
    }
}
