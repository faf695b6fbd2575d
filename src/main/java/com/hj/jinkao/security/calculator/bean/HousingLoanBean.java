/*
 * Mutable holder of the inputs and per-period results of a loan calculation done elsewhere, with
 * no logic of its own and no checks on the values it is given. Several fields start at 1 instead
 * of 0 (n, py, cy, a and b), and type starts true, so a caller that fills in only the loan amount
 * and rate still reads non-zero counts. Result fields (amortize, principal, interst, surprincipal)
 * stay 0 until some caller sets them.
 */
package com.hj.jinkao.security.calculator.bean;

/**
 * N 期数量
 * iy 账面利率
 * pv 贷款数量
 * amortize 每期还款款项
 * principal 本金
 * interst 支付利息
 * surprincipal 未偿还总额
 */
public class HousingLoanBean {

    /**
     * Starts at 1 so a fresh bean already covers a single period.
     */
    private double n=1;
    private double iy;
    private double pv;
    /**
     * py and cy default to 1, the same as in CurrencyBean.
     */
    private double py =1;
    private double fv;
    private double cy=1;
    /**
     * The four result fields below start at 0.0 and are only ever changed through their setters.
     */
    private double amortize;
    private double principal;
    private double interst;
    private double surprincipal;
    /**
     * a and b both start at 1; their meaning is set by the calling code.
     */
    private double a=1;
    private double b=1;
    /**
     * Boolean switch defaulting to true; the getter is isType().
     */
    private boolean type=true;

    public double getN() {
        return n;
    }

    public void setN(double n) {
        this.n = n;
    }

    public double getIy() {
        return iy;
    }

    public void setIy(double iy) {
        this.iy = iy;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    public double getPy() {
        return py;
    }

    public void setPy(double py) {
        this.py = py;
    }

    public double getFv() {
        return fv;
    }

    public void setFv(double fv) {
        this.fv = fv;
    }

    public double getCy() {
        return cy;
    }

    public void setCy(double cy) {
        this.cy = cy;
    }

    public double getAmortize() {
        return amortize;
    }

    public void setAmortize(double amortize) {
        this.amortize = amortize;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getSurprincipal() {
        return surprincipal;
    }

    public void setSurprincipal(double surprincipal) {
        this.surprincipal = surprincipal;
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

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
