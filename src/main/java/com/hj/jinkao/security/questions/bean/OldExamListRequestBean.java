/*
 * Holds one paged response of exam papers: a state code, two message strings, a total count, the
 * papers in result, and lastExampaper for the paper last worked on. Only getters exist, so no code
 * in this class sets any field.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

public class OldExamListRequestBean {
    private String stateCode;
    private String message;
    private String mtext;
    private int total;
    private List<OldExamResultBean> result;
    /**
     * 上次做到的试卷，至多一个
     */
    private List<OldExamResultBean> lastExampaper;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMtext() {
        return mtext;
    }

    public int getTotal() {
        return total;
    }

    public List<OldExamResultBean> getResult() {
        return result;
    }

    public List<OldExamResultBean> getLastExampaper() {
        return lastExampaper;
    }
}
