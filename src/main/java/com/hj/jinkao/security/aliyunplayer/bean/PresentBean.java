/*
 * A gift entry for a list, holding its name, code, count, list tag and price. It offers two image
 * sources, an int resource id and a url, plus a selection flag flipped through setSelect. It only
 * stores values and derives nothing.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;

/**
 * @title 礼物对象
 */

public class PresentBean implements Serializable {
    private String presentName;
    /**
     * Defaults to false; setSelect writes it and isSelect reads it.
     */
    private boolean isSelect;
    /**
     * An int resource id, kept separate from url; nothing here picks between the two.
     */
    private int    resId;
    private String code;//编码
    private String url;
    /**
     * Reached through getpNum and setpNum, which follow the field's lowercase-first name.
     */
    private int    pNum; //礼物数量
    private int    presentTag; // 礼物列表标记
    /**
     * A double, so amounts are binary fractions and not exact decimals.
     */
    private double price; // 礼物标价

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getpNum() {
        return pNum;
    }

    public void setpNum(int pNum) {
        this.pNum = pNum;
    }

    public int getPresentTag() {
        return presentTag;
    }

    public void setPresentTag(int presentTag) {
        this.presentTag = presentTag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
