/*
 * Wraps one LogsticsDetailRequestBean.ResultBean.ListBean entry as a list row, and gives the
 * adapter its layout through the int returned by getItemType.
 */
package com.hj.jinkao.security.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LogsticsDetailMultipleItem implements MultiItemEntity {

    /**
     * Only the values 1 and 2 are named here, yet the constructor stores any int it is given.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    private int itemType;
    private LogsticsDetailRequestBean.ResultBean.ListBean listBean;



    public LogsticsDetailMultipleItem(int itemType, LogsticsDetailRequestBean.ResultBean.ListBean listBean) {
        this.itemType = itemType;
        this.listBean = listBean;
    }

    public LogsticsDetailRequestBean.ResultBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(LogsticsDetailRequestBean.ResultBean.ListBean listBean) {
        this.listBean = listBean;
    }


    @Override
    public int getItemType() {
        return itemType;
    }


}
