/*
 * Mutable holder of nine values for a calculation done elsewhere, with a plain getter and setter
 * for each and no checks, so callers must keep the values consistent themselves. Nothing here
 * computes or derives one field from another.
 */
package com.hj.jinkao.security.calculator.bean;

public class CurrencyBean {
    private double n;
    private double iy;
    private double pmt;
    /**
     * py and cy start at 1 rather than 0, so a caller that never sets them reads 1.
     */
    private double py=1;
    private double cy=1;
    private double pv;
    private double fv;
    private double g;
    /**
     * Starts true; the getter is named isend() and the setter setIsend.
     */
    private boolean isend=true;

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

    public double getPmt() {
        return pmt;
    }

    public void setPmt(double pmt) {
        this.pmt = pmt;
    }

    public double getFv() {
        return fv;
    }

    public void setFv(double fv) {
        this.fv = fv;
    }

    public double getPy() {
        return py;
    }

    public void setPy(double py) {
        this.py = py;
    }

    public double getCy() {
        return cy;
    }

    public void setCy(double cy) {
        this.cy = cy;
    }

    public double getG() {
        return g;
    }

    public void setG(double g) {
        this.g = g;
    }

    public boolean isend() {
        return isend;
    }

    public void setIsend(boolean isend) {
        this.isend = isend;
    }
}
