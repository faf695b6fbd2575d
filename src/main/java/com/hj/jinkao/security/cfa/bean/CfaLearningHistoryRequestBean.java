/*
 * Wraps the learning-history response: a state code, a message, a total limit and a list of day
 * groups. Each group is a CfaLearingHistoryResultBean with its own entries, and every field here
 * is read-only.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * CFA 学习记录，按日期分组
 */
public class CfaLearningHistoryRequestBean {
    private String stateCode;
    private String message;
    private int totalLimit;
    private List<CfaLearingHistoryResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public List<CfaLearingHistoryResultBean> getResult() {
        return result;
    }
}
