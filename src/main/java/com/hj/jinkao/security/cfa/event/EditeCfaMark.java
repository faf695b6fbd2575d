/*
 * Wraps one ExamQuestionBean.QuestionMark, set in the constructor and replaceable through the
 * setter; unlike CfaMarkEvent it carries no separate note id.
 */
package com.hj.jinkao.security.cfa.event;

import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

/**
 * 编辑cfa笔记事件所用参数
 */
public class EditeCfaMark {

    private ExamQuestionBean.QuestionMark questionMark;

    public EditeCfaMark(ExamQuestionBean.QuestionMark examQuestionBean) {
        questionMark = examQuestionBean;
    }

    public ExamQuestionBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ExamQuestionBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }
}
