/*
 * Pairs an action string with a ModuleExamQuestionsBean.QuestionMark. The constructor takes the
 * action first, and both fields can be replaced through setters.
 */
package com.hj.jinkao.security.questions.bean;

public class NoteEvent {
    private ModuleExamQuestionsBean.QuestionMark questionMark;
    /**
     * A free-form String; no set of valid actions is defined here.
     */
    private String action;

    public NoteEvent(String action,ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
        this.action=action;
    }

    public ModuleExamQuestionsBean.QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(ModuleExamQuestionsBean.QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
