/*
 * Holds a server response whose result is a list of CourseDetailChapterRusultBean entries,
 * together with a message and a state code.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarRequestResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;

    private String message;
    private String stateCode;
    private List<CourseDetailChapterRusultBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(List<CourseDetailChapterRusultBean> result) {
        this.result = result;
    }

    public List<CourseDetailChapterRusultBean> getResult() {
        return result;
    }

    /**
     * These accessors are spelled setstateCode and getstateCode, unlike the setStateCode and
     * getStateCode pair in the other response beans, so code written for those names will not
     * compile against this class.
     */
    public void setstateCode(String statecode) {
        stateCode = statecode;
    }

    public String getstateCode() {
        return stateCode;
    }
}
