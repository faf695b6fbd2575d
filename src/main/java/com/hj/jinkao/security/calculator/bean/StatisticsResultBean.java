/*
 * Holds the figures computed from a set of x/y pairs: a mean and two further measures for each
 * axis, one value for the pair, and a and b. Every field starts at 0.0, so a result never filled
 * in reads as zero rather than throwing or carrying stale data. There is no logic here; whoever
 * runs the calculation fills the fields through the setters.
 */
package com.hj.jinkao.security.calculator.bean;

public class StatisticsResultBean {

    /**
     * The x and y fields come in matching pairs, so both axes are always reported in the same
     * form.
     */
    private double xAverage=0.0;
    private double yAverage=0.0;
    private double xYangbenValue=0.0;
    private double yYangbenValue=0.0;
    private double xZongtiValue=0.0;
    private double yZongtiValue=0.0;
    private double xiangguanValue=0.0;
    /**
     * a and b hold two coefficients computed from the pairs.
     */
    private double a=0.0;
    private double b=0.0;

    public double getxAverage() {
        return xAverage;
    }

    public void setxAverage(double xAverage) {
        this.xAverage = xAverage;
    }

    public double getyAverage() {
        return yAverage;
    }

    public void setyAverage(double yAverage) {
        this.yAverage = yAverage;
    }

    public double getxYangbenValue() {
        return xYangbenValue;
    }

    public void setxYangbenValue(double xYangbenValue) {
        this.xYangbenValue = xYangbenValue;
    }

    public double getyYangbenValue() {
        return yYangbenValue;
    }

    public void setyYangbenValue(double yYangbenValue) {
        this.yYangbenValue = yYangbenValue;
    }

    public double getxZongtiValue() {
        return xZongtiValue;
    }

    public void setxZongtiValue(double xZongtiValue) {
        this.xZongtiValue = xZongtiValue;
    }

    public double getyZongtiValue() {
        return yZongtiValue;
    }

    public void setyZongtiValue(double yZongtiValue) {
        this.yZongtiValue = yZongtiValue;
    }

    public double getXiangguanValue() {
        return xiangguanValue;
    }

    public void setXiangguanValue(double xiangguanValue) {
        this.xiangguanValue = xiangguanValue;
    }

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }
}
