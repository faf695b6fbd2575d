/*
 * Read-only response holding a state code, a message, the total score as a double, and the
 * per-question list of ModuleExamQuestionsBean items; no code here sets the fields.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 一份已交卷报告的明细：每题的答案与用户答案
 */
public class ReportDetailRequestResultBean {
    private String stateCode;
    private String message;
    private double totalfen;
    private List<ModuleExamQuestionsBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public double getTotalfen() {
        return totalfen;
    }

    public List<ModuleExamQuestionsBean> getResult() {
        return result;
    }
}
