package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the user's asked questions (1056); total is the number on the server.
 */
public class MyAskQuestionRequestRuesultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<MyAskQuestionResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<MyAskQuestionResultBean> getResult() {
        return result;
    }
}
