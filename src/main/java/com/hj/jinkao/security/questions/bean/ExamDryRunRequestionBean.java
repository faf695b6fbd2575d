/*
 * Carries a state code and message in the same shape as the other replies, with result as a single
 * object rather than a list.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 模考演练信息的应答
 */
public class ExamDryRunRequestionBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
    }
}
