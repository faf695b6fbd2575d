/*
 * Wraps the response that lists questions carrying the user's notes, reusing ExamQuestionBean for
 * each one, together with a state code, message and total. All fields are read-only.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 我的 CFA 笔记：带笔记的题目
 */
public class CfaQuestionMarkListRequestBean {
    private String stateCode;
    private String message;
    private int total;
    private List<ExamQuestionBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<ExamQuestionBean> getResult() {
        return result;
    }
}
