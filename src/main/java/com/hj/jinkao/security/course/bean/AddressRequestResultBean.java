/*
 * Holds a server response whose result is a single AddressBean rather than a list, together with a
 * message and a state code, each exposed through a plain setter and getter.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;

public class AddressRequestResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;

    private String message;
    private String stateCode;
    private AddressBean result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(AddressBean result) {
        this.result = result;
    }

    public AddressBean getResult() {
        return result;
    }

    /**
     * The parameter is spelled statecode, so the field is assigned without this. and no shadowing
     * occurs.
     */
    public void setStateCode(String statecode) {
        stateCode = statecode;
    }

    public String getStateCode() {
        return stateCode;
    }
}
