/*
 * Both lists use CourseClassResultBean as the element type, so the same parsing and adapters serve
 * either list. A list whose key is absent from the reply is null rather than empty.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 可选的考试类别：result 供选择页，bigClass 供新版选择页
 */
public class CourseClassRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseClassResultBean> result;
    private List<CourseClassResultBean> bigClass;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseClassResultBean> getResult() {
        return result;
    }

    public List<CourseClassResultBean> getBigClass() {
        return bigClass;
    }
}
