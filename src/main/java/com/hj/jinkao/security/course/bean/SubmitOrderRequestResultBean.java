package com.hj.jinkao.security.course.bean;

/**
 * Response of the order submission (1048); result is the new order's code.
 */
public class SubmitOrderRequestResultBean {
    private String stateCode;
    private String message;
    private String result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
