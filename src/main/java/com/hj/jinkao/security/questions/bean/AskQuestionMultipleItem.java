/*
 * Wraps a question result, and optionally one of its images, as a row of a multi-type list.
 * getItemType returns the START, IMG or END value given to the constructor, so the adapter picks a
 * layout per row. It mirrors AskGreatQuestionMultipleItem but holds ResultBean types and has no
 * isLast value.
 */
package com.hj.jinkao.security.questions.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AskQuestionMultipleItem implements MultiItemEntity {
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;
    private AskQuestionRequestBean.ResultBean askQuestionDetailResultBean;
    private AskQuestionRequestBean.ResultBean.ImgsBean imgsBean;

    public AskQuestionMultipleItem(int itemType, AskQuestionRequestBean.ResultBean askQuestionDetailResultBean, AskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public AskQuestionRequestBean.ResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(AskQuestionRequestBean.ResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public AskQuestionRequestBean.ResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(AskQuestionRequestBean.ResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    /**
     * itemType has no setter, so the kind stays as constructed.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
