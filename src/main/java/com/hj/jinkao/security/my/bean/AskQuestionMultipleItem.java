/*
 * Wraps a question-detail result and one of its images as a single row of a multi-type list,
 * tagged with an int type that the list adapter reads through getItemType. Both bean references
 * are stored as given, and the setters can replace either one later.
 */
package com.hj.jinkao.security.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** 答疑解惑问题详情 */

public class AskQuestionMultipleItem implements MultiItemEntity {

    /**
     * The constructor does not check itemType against these three values, so any int passes
     * through to getItemType unchanged.
     */
    public static final int START = 0;
    public static final int IMG = 1;
    public static final int END = 2;
    private int itemType;

    private AskQuestionDetailResultBean askQuestionDetailResultBean;
    private AskQuestionDetailResultBean.ImgsBean imgsBean;




    public AskQuestionMultipleItem(int itemType, AskQuestionDetailResultBean askQuestionDetailResultBean, AskQuestionDetailResultBean.ImgsBean imgsBean) {
        this.itemType = itemType;
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
        this.imgsBean = imgsBean;
    }

    public AskQuestionDetailResultBean getAskQuestionDetailResultBean() {
        return askQuestionDetailResultBean;
    }

    public void setAskQuestionDetailResultBean(AskQuestionDetailResultBean askQuestionDetailResultBean) {
        this.askQuestionDetailResultBean = askQuestionDetailResultBean;
    }

    public AskQuestionDetailResultBean.ImgsBean getImgsBean() {
        return imgsBean;
    }

    public void setImgsBean(AskQuestionDetailResultBean.ImgsBean imgsBean) {
        this.imgsBean = imgsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
