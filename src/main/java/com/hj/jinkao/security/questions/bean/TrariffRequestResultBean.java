/*
 * Read-only response wrapping a state code, a message and the list of TrariffResultBean entries,
 * each a name and a url.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 查询用表列表
 */
public class TrariffRequestResultBean {
    private String stateCode;
    private String message;
    private List<TrariffResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<TrariffResultBean> getResult() {
        return result;
    }
}
