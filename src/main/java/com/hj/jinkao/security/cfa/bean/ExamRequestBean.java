/*
 * Wraps the response for one question set: a state code, a message, the questions, the quuid of
 * the question answered last, and the time already spent. The last quuid and the total time are
 * kept as strings, and callers must match and parse them.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 一套 CFA 题目及上次做到的题
 */
public class ExamRequestBean {
    private String stateCode;
    private String message;
    private String lastQuuid;
    private String totalTime;
    private List<ExamQuestionBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getLastQuuid() {
        return lastQuuid;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public List<ExamQuestionBean> getResult() {
        return result;
    }
}
