/*
 * Wraps a question detail, and optionally one of its images, as a row of a multi-type list.
 * getItemType returns the START, IMG or END value given to the constructor, so the adapter can
 * choose a layout per row. It also carries a string isLast value given at construction. Unlike
 * AskQuestionMultipleItem, it holds the nested detail types under GreatUserAskBean.
 */
package com.hj.jinkao.security.questions.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AskGreatQuestionMultipleItem implements MultiItemEntity {
    /**
     * The three row kinds; the type is whatever int the constructor receives, with no check that
     * it is one of these.
     */
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;
    /**
     * Kept as a String rather than a boolean, stored exactly as passed in.
     */
    private String isLast;
    private AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean;
    private AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean;

    public String getIsLast() {
        return isLast;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public AskGreatQuestionMultipleItem(int itemType, AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean, AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean,String isLast) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
        this.isLast=isLast;
    }

    public AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(AskQuestionRequestBean.GreatUserAskBean.UserAskDetailBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    /**
     * itemType has no setter, so a row's kind is fixed once it is built.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
