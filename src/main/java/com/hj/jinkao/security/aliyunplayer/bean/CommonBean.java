/*
 * Carries order, group, balance and account flags as one plain holder with a getter and setter per
 * field. No method checks or derives a value.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

/**
 * @title some common info
 */

public class CommonBean {
    private String  orderId;
    private String  groupId;
    private String  patchOrderNo;
    /**
     * Boxed Double, so it stays null when unset, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double  balance;
    private boolean purchaseStatus;//订购状态
    private boolean isSelect;
    private String  liveNumber;
    private boolean setPassword;

    public String getLiveNumber() {
        return liveNumber;
    }

    public void setLiveNumber(String liveNumber) {
        this.liveNumber = liveNumber;
    }

    /**
     * The getter and setSelect work on the isSelect field, whose default is false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPatchOrderNo() {
        return patchOrderNo;
    }

    public void setPatchOrderNo(String patchOrderNo) {
        this.patchOrderNo = patchOrderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public boolean isPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    /**
     * The doubled "set" comes from the boolean field name setPassword.
     */
    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }
}
