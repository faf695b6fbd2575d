/*
 * Wraps a CFA question-detail result and one of its images as a row of a multi-type list, with the
 * same members as AskQuestionMultipleItem but typed to the nested ResultBean and ImgsBean classes
 * of CfaAskQuestionDetailRequestBean. The adapter picks each row's layout from the int returned by
 * getItemType.
 */
package com.hj.jinkao.security.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CfaAskQuestionMultipleItem implements MultiItemEntity {

    /**
     * START, IMG and END only name the values 0, 1 and 2; the constructor stores any int it is
     * given.
     */
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;

    private CfaAskQuestionDetailRequestBean.ResultBean askQuestionDetailResultBean;
    private CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean imgsBean;




    public CfaAskQuestionMultipleItem(int itemType, CfaAskQuestionDetailRequestBean.ResultBean askQuestionDetailResultBean, CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public CfaAskQuestionDetailRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(CfaAskQuestionDetailRequestBean.ResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(CfaAskQuestionDetailRequestBean.ResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
