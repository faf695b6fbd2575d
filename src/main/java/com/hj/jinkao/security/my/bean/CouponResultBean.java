package com.hj.jinkao.security.my.bean;

/**
 * One coupon: cutmoney off an order of at least totalmoney, valid from starttime to endtime
 * ("yyyy-MM-dd HH:mm:ss"). usable and choose are the order screen's marks.
 */
public class CouponResultBean {
    private String couponid;
    private String name;
    private double cutmoney;
    private double totalmoney;
    private String starttime;
    private String endtime;
    private String ruledesp;
    private boolean usable;
    private boolean choose;

    public String getCouponid() {
        return couponid;
    }

    public String getName() {
        return name;
    }

    public double getCutmoney() {
        return cutmoney;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getRuledesp() {
        return ruledesp;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
