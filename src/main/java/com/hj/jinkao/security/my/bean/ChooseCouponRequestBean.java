package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the coupon choice for an order (1144): the coupons that can and cannot be used.
 */
public class ChooseCouponRequestBean {
    private String stateCode;
    private String message;
    private List<CouponResultBean> canuse;
    private List<CouponResultBean> nouse;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CouponResultBean> getCanuse() {
        return canuse;
    }

    public List<CouponResultBean> getNouse() {
        return nouse;
    }
}
