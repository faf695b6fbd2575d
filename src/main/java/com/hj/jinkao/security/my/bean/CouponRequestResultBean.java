package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the user's coupon list (1064).
 */
public class CouponRequestResultBean {
    private String stateCode;
    private String message;
    private List<CouponResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CouponResultBean> getResult() {
        return result;
    }
}
