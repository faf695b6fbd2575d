package com.hj.jinkao.security.main.bean;

/**
 * Response of the phone number submission (1164).
 */
public class SubmitPhoneNumberBean {
    private String stateCode;
    private String message;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }
}
