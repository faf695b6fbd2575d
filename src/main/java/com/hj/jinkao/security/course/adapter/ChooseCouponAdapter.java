/*
 * Binds a sectioned coupon list: header rows show the section title, and coupon rows show the
 * name, amounts, validity range, an optional rule line and a chosen mark. Each coupon row is
 * restyled by its usable flag. Usable coupons get red text and no reason block; unusable ones get
 * hint-coloured text and a visible reason block. Both branches set every colour and visibility, so
 * a recycled row carries nothing over from its last coupon.
 */
package com.hj.jinkao.security.course.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.course.bean.ChooseCouponSection;
import com.hj.jinkao.security.my.bean.CouponResultBean;

import java.util.List;

public class ChooseCouponAdapter extends BaseSectionQuickAdapter<ChooseCouponSection, BaseViewHolder> {

    public ChooseCouponAdapter(int layoutResId, int sectionHeadResId, List<ChooseCouponSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChooseCouponSection item) {

        if (item != null) {
            helper.setText(R.id.tv_coupon_head,item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseCouponSection item) {
        if (item != null) {
            // The section entry wraps the coupon bean. The name is read through item.t directly
            // and everything else through this local, which is the same object.
            CouponResultBean couponResultBean = item.t;

            helper.setText(R.id.tv_name_coupon,item.t.getName());
            helper.setText(R.id.tv_coupon_value,DecimalFormatUtils.DoubleFormat(couponResultBean.getCutmoney(),0));
            helper.setText(R.id.tv_condition,"·满"+DecimalFormatUtils.DoubleFormat(couponResultBean.getTotalmoney(),0)+"元使用");
            // Keeps the first ten characters of the start and end times, so both strings must be
            // non-null and at least ten characters long.
            helper.setText(R.id.tv_validity,"·有效期"+couponResultBean.getStarttime().substring(0,10)+"至"+couponResultBean.getEndtime().substring(0,10));
            helper.setVisible(R.id.iv_choosed,couponResultBean.isChoose());

            // The rule line is shown only for non-null, non-empty text. Here setGone with true
            // makes the view visible, and false removes it from the layout.
            if (couponResultBean.getRuledesp()!=null&&!"".equals(couponResultBean.getRuledesp())){
                helper.setGone(R.id.tv_codition_1,true);
                helper.setText(R.id.tv_codition_1,"·"+couponResultBean.getRuledesp());
            }else {
                helper.setGone(R.id.tv_codition_1,false);
            }

            // Usable coupons hide the reason block. Unusable ones show it and grey out all five
            // text views.
            if (couponResultBean.isUsable()){
                helper.setGone(R.id.ll_reason,false);
                helper.setTextColor(R.id.tv_name_coupon,mContext.getResources().getColor(R.color.tv_red));
                helper.setTextColor(R.id.tv_coupon_value,mContext.getResources().getColor(R.color.tv_red));
                helper.setTextColor(R.id.tv_dsp_coupon,mContext.getResources().getColor(R.color.font_normal));
                helper.setTextColor(R.id.tv_condition,mContext.getResources().getColor(R.color.tv_red));
                helper.setTextColor(R.id.tv_coupon_value_tip,mContext.getResources().getColor(R.color.tv_red));
            }else {
                helper.setGone(R.id.ll_reason,true);
                helper.setTextColor(R.id.tv_name_coupon,mContext.getResources().getColor(R.color.font_hint));
                helper.setTextColor(R.id.tv_coupon_value,mContext.getResources().getColor(R.color.font_hint));
                helper.setTextColor(R.id.tv_dsp_coupon,mContext.getResources().getColor(R.color.font_hint));
                helper.setTextColor(R.id.tv_condition,mContext.getResources().getColor(R.color.font_hint));
                helper.setTextColor(R.id.tv_coupon_value_tip,mContext.getResources().getColor(R.color.font_hint));
            }

        }

    }
}
