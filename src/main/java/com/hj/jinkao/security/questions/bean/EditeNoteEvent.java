/*
 * Carries one ModuleExamQuestionsBean.QuestionMark, given at construction and replaceable through
 * its setter.
 */
package com.hj.jinkao.security.questions.bean;

public class EditeNoteEvent {
    private ModuleExamQuestionsBean.QuestionMark questionMark;

    public EditeNoteEvent(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public ModuleExamQuestionsBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }
}
