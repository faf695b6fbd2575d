/*
 * Wraps one user-ask detail and an optional image as a row for a multi-type list, where
 * getItemType tells the adapter which layout to use. The type is fixed at construction and has no
 * setter. START, IMG and END are the intended values, though the constructor accepts any int
 * unchecked. isLast is a String marker carried alongside the row and can be changed later through
 * its setter.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CfaAskGreatQuestionMultipleItem implements MultiItemEntity {
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;

    private CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean;
    /**
     * imgsBean is stored exactly as passed, so it is null for any row built without an image;
     * nothing here requires IMG rows to carry one.
     */
    private CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean;
    private String isLast;

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public CfaAskGreatQuestionMultipleItem(int itemType, CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean, CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean,String isLast) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
        this.isLast = isLast;
    }
    public CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(CfaAskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }


    @Override
    public int getItemType() {
        return itemType;
    }






}
