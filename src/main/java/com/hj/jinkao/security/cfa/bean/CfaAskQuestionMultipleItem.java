/*
 * Row shape for a multi-type list, built from a ResultBean and its ImgsBean, without the isLast
 * marker of the great-question variant. getItemType returns the int given to the constructor,
 * meant to be START, IMG or END. No setter exists for it, so changing a row's layout means
 * creating a new item.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CfaAskQuestionMultipleItem implements MultiItemEntity {
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;

    private CfaAskQuestionRequestBean.ResultBean askQuestionDetailResultBean;
    /**
     * Null whenever the row was built without an image; nothing here enforces that IMG rows carry
     * one.
     */
    private CfaAskQuestionRequestBean.ResultBean.ImgsBean imgsBean;

    public CfaAskQuestionMultipleItem(int itemType, CfaAskQuestionRequestBean.ResultBean askQuestionDetailResultBean, CfaAskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }
    public CfaAskQuestionRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(CfaAskQuestionRequestBean.ResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public CfaAskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(CfaAskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
