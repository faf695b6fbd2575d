/*
 * Carries one success flag; the initial value true is always replaced by the constructor argument,
 * since this is the only constructor.
 */
package com.hj.jinkao.security.questions.bean;

public class QuestionAssignmentSuccessEvent {
    boolean isSucess=true;

    public QuestionAssignmentSuccessEvent(boolean isSucess) {
        this.isSucess = isSucess;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
