/*
 * One row of cash-flow input: an amount and the number of consecutive periods it repeats, which
 * CrashflowUtils expands into a flat per-period series for NPV and IRR.
 */
package com.hj.jinkao.security.calculator.bean;

public class CashFlowParmasBean {

    private int num;

    /**
     * Amount paid or received in each period this row covers; negative values are outflows in the
     * NPV sum.
     */
    private double cfjValue;

    /**
     * Repeat count; a value of 0 or below adds no periods, and a fractional count rounds up.
     */
    private double njValue;

    private boolean isFirst;

    private String bgSelect="0";

    public CashFlowParmasBean(int num, double cfj, double njValue, boolean isFirst) {
        this.num = num;
        this.isFirst = isFirst;
        this.cfjValue = cfj;
        this.njValue = njValue;
    }
    /**
     * Leaves both amounts at 0, so until they are set the row adds no periods.
     */
    public CashFlowParmasBean(int num, boolean isFirst) {
        this.num = num;
        this.isFirst = isFirst;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getCfjValue() {
        return cfjValue;
    }

    public void setCfjValue(double cfjValue) {
        this.cfjValue = cfjValue;
    }

    public double getNjValue() {
        return njValue;
    }

    public void setNjValue(double njValue) {
        this.njValue = njValue;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getBgSelect() {
        return bgSelect;
    }

    public void setBgSelect(String bgSelect) {
        this.bgSelect = bgSelect;
    }
}
