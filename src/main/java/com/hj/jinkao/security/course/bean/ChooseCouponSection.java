/*
 * Adapts CouponResultBean to the adapter library's SectionEntity, so one list can mix header rows
 * with coupon rows.
 */
package com.hj.jinkao.security.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.hj.jinkao.security.my.bean.CouponResultBean;

public class ChooseCouponSection extends SectionEntity<CouponResultBean> {
    /**
     * Builds a header row that carries only its header text and no coupon.
     */
    public ChooseCouponSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChooseCouponSection(CouponResultBean profileRecordsListBean) {
        super(profileRecordsListBean);
    }
}
