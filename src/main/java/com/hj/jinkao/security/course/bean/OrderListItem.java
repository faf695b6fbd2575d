/*
 * Represents one row of an order list for a multi-type adapter: a head, content or bottom row,
 * picked by itemType. Each of the three constructors fills only the fields its row shape needs,
 * and every other field keeps its default of null or 0. getItemType returns the stored type, which
 * tells the adapter which layout to use.
 */
package com.hj.jinkao.security.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderListItem implements MultiItemEntity {

    /**
     * These three constants are the intended itemType values; the constructors store any int given
     * without checking it.
     */
    public static final int ITEM_HEAD = 1;
    public static final int ITEM_CONCENT = 2;
    public static final int ITEM_BOTTOM = 3;
    private int itemType;

    private String orderCode;
    private double orderSum;
    private int orderState;
    private String orderCreateTime;

    private String subjectName;
    private double subjectSum;
    private String subjectImg;

    /**
     * Sets the order-level fields, including the creation time; the subject fields stay null or 0.
     */
    public OrderListItem(int itemType, String orderCode, double orderSum, int orderState, String orderCreateTime) {
        this.itemType = itemType;
        this.orderCode = orderCode;
        this.orderSum = orderSum;
        this.orderState = orderState;
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * This overload takes the int orderState before the double orderSum, and the argument types
     * decide which constructor runs. For example, (ITEM_BOTTOM, code, 100, 2) matches here because
     * 2 widens to double, which gives orderState 100 and orderSum 2.0, so argument order matters.
     * orderCreateTime stays null.
     */
    public OrderListItem(int itemType, String orderCode, int orderState, double orderSum) {
        this.itemType = itemType;
        this.orderCode = orderCode;
        this.orderState = orderState;
        this.orderSum = orderSum;
    }

    /**
     * Sets only the subject fields; orderCode stays null and the order numbers stay 0.
     */
    public OrderListItem(int itemType, String subjectName, double subjectSum, String subjectImg) {
        this.itemType = itemType;
        this.subjectImg = subjectImg;
        this.subjectName = subjectName;
        this.subjectSum = subjectSum;
    }

    /**
     * Returns whatever type the chosen constructor stored; no setter exists, so it is fixed for
     * the life of the object.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(double orderSum) {
        this.orderSum = orderSum;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public double getSubjectSum() {
        return subjectSum;
    }

    public void setSubjectSum(double subjectSum) {
        this.subjectSum = subjectSum;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }
}
