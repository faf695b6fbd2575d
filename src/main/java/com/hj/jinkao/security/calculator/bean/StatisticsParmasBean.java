/*
 * One numbered row of paired x and y input for a statistics calculation; the only constructor
 * takes the row number, leaving both values at 0 until set.
 */
package com.hj.jinkao.security.calculator.bean;

public class StatisticsParmasBean {
    /**
     * x轴
     */
    private double xValue;

    /**
     * y轴
     */
    private double yjValue;

    private int num;

    /**
     * Starts at 0 for a new row; it can be changed only through the setter.
     */
    private int inputSelect=0;


    public StatisticsParmasBean(int num) {
        this.num = num;
    }



    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getxValue() {
        return xValue;
    }

    public void setxValue(double xValue) {
        this.xValue = xValue;
    }

    public double getYjValue() {
        return yjValue;
    }

    public void setYjValue(double yjValue) {
        this.yjValue = yjValue;
    }

    public int getInputSelect() {
        return inputSelect;
    }

    public void setInputSelect(int inputSelect) {
        this.inputSelect = inputSelect;
    }
}
