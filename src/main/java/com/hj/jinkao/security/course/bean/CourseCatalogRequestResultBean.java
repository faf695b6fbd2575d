/*
 * Holds a server response whose result maps String keys to CourseSubjectCatalogBean entries,
 * together with a message and a state code.
 */
package com.hj.jinkao.security.course.bean;

import java.io.Serializable;
import java.util.Map;

public class CourseCatalogRequestResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464481L;

    private String message;
    private String stateCode;
    /**
     * The declared Map type promises no iteration order, so any display order depends on the Map
     * implementation placed here.
     */
    private Map<String, CourseSubjectCatalogBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public Map<String, CourseSubjectCatalogBean> getResult() {
        return result;
    }

    public void setResult(Map<String, CourseSubjectCatalogBean> result) {
        this.result = result;
    }
}
