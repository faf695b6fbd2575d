/*
 * Wraps the wrong-question list response: a state code, a message, a total limit and a list of
 * MistakesCollectionResultBean entries. All fields are read-only.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * CFA 错题集
 */
public class MistakesCollectionRequestBean {
    private String stateCode;
    private String message;
    private int totalLimit;
    private List<MistakesCollectionResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public List<MistakesCollectionResultBean> getResult() {
        return result;
    }
}
