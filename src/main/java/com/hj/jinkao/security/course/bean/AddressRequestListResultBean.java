/*
 * Holds a server response whose result is a list of AddressBean entries, together with a message
 * and a state code. Each field has a plain setter and getter, and the class is Serializable so the
 * object and its list can be serialized together.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;
import java.util.List;

public class AddressRequestListResultBean implements Serializable {
    /**
     * This serialVersionUID value is repeated across the serializable beans here; it only needs to
     * stay fixed within this class for stored copies to keep deserializing.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private String message;
    private String stateCode;
    private List<AddressBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(List<AddressBean> result) {
        this.result = result;
    }

    public List<AddressBean> getResult() {
        return result;
    }

    public void setStateCode(String statecode) {
        stateCode = statecode;
    }

    public String getStateCode() {
        return stateCode;
    }
}
