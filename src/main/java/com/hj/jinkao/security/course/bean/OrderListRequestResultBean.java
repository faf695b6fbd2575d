package com.hj.jinkao.security.course.bean;

import java.util.List;

/**
 * Response of the order list request (1049); total is the number of orders on the server.
 */
public class OrderListRequestResultBean {
    private String stateCode;
    private String message;
    private int total;
    private List<OrderListResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<OrderListResultBean> getResult() {
        return result;
    }
}
