/*
 * Wraps one CouponResultBean so that it can be handed around as a single event object.
 */
package com.hj.jinkao.security.course.bean;

import com.hj.jinkao.security.my.bean.CouponResultBean;

public class ChooseCouponEvent {
    private CouponResultBean couponResultBean;

    /**
     * The coupon passed here may be null; nothing checks it, and setCouponResultBean can replace
     * it later.
     */
    public ChooseCouponEvent(CouponResultBean couponResultBean) {
        this.couponResultBean = couponResultBean;
    }

    public CouponResultBean getCouponResultBean() {
        return couponResultBean;
    }

    public void setCouponResultBean(CouponResultBean couponResultBean) {
        this.couponResultBean = couponResultBean;
    }
}
