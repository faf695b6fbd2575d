/*
 * Holds a single string value, read and written through a getter and setter.
 */
package com.hj.jinkao.security.study.bean;

public class CfaStudyExamParsingBean {

    String s;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
