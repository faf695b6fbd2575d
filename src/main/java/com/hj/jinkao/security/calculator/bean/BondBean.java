/*
 * Holds the inputs and results of one bond calculation done by BondUtils.calc, which reads the
 * dates, coupon rate, frequency and day-count selector, then writes either the yield or the price,
 * plus the accrued interest, back into this same instance. Defaults give a face of 100, two
 * coupons a year and day-count type 1.
 */
package com.hj.jinkao.security.calculator.bean;

import java.util.Date;

public class BondBean {

    /**
     * BondUtils uses this as the amount repaid at maturity and as the face in the accrued-interest
     * result.
     */
    private double prices=100;//面值

    /**
     * Taken as a fraction: BondUtils turns 0.05 into a coupon of 5 per 100 of face.
     */
    private double r;//息票利率

    private Date start;//交易日

    private Date end;//到期日

    /**
     * BondUtils maps only 1, 2, 4 and 12 to a month step between coupon dates.
     */
    private int count=2;//每年支付几回

    /**
     * Annual figure: BondUtils stores coupons-per-year times the per-period rate here.
     */
    private double y;//到期收益率

    private double bondPrice;//债券理论价格

    private double  npv;//累计应收利息

    private int type=1;//计息类型

    public double getPrices() {
        return prices;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }

    public double getR() {
        return r;
    }

    public void setR(double r) {
        this.r = r;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getBondPrice() {
        return bondPrice;
    }

    public void setBondPrice(double bondPrice) {
        this.bondPrice = bondPrice;
    }

    public double getNpv() {
        return npv;
    }

    public void setNpv(double npv) {
        this.npv = npv;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
