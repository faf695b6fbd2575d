/*
 * Holds an exam-paper id and an assignment flag, both strings, set together by the constructor and
 * each replaceable through its setter.
 */
package com.hj.jinkao.security.questions.bean;

public class AutoAssignmentEvent {
    private String mExampaperId = "";

    public AutoAssignmentEvent(String mExampaperId, String isAssignment) {
        this.mExampaperId = mExampaperId;
        this.isAssignment = isAssignment;
    }

    /**
     * Field initialisers run before the constructor body, so this default is always replaced by
     * the constructor argument.
     */
    private String isAssignment = "";

    public String getmExampaperId() {
        return mExampaperId;
    }

    public void setmExampaperId(String mExampaperId) {
        this.mExampaperId = mExampaperId;
    }

    /**
     * Returns the String flag, not a boolean, even though the name starts with "is".
     */
    public String isAssignment() {
        return isAssignment;
    }

    public void setAssignment(String assignment) {
        isAssignment = assignment;
    }
}
