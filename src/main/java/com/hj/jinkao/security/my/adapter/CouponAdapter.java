/*
 * Binds one coupon row: its name, the amount taken off, the minimum spend, a validity range and an
 * optional rule line. Taps on its two buttons are passed to the adapter's child-click listener.
 */
package com.hj.jinkao.security.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.my.bean.CouponResultBean;

import java.util.List;

/**
 * @description: 优惠券
 */
public class CouponAdapter extends BaseQuickAdapter<CouponResultBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId, List<CouponResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_name_coupon, item.getName());
            // The discount amount is formatted with 0 decimal places.
            helper.setText(R.id.tv_coupon_value, DecimalFormatUtils.DoubleFormat(item.getCutmoney(),0));
            // The minimum spend is also formatted with 0 decimal places and shown as the usage
            // condition.
            helper.setText(R.id.tv_condition, "·满"+DecimalFormatUtils.DoubleFormat(item.getTotalmoney(),0)+"元使用");
            // Only the first 10 characters of each time string are shown. A null or shorter string
            // throws here and stops the rest of this bind.
            helper.setText(R.id.tv_validity, "·有效期" + item.getStarttime().substring(0,10) + "至" + item.getEndtime().substring(0, 10));
            // The extra rule line takes layout space only when the description is non-null and
            // non-empty.
            if (item.getRuledesp()!=null&&!"".equals(item.getRuledesp())){
                helper.setGone(R.id.tv_codition_1,true);
                helper.setText(R.id.tv_codition_1, "·"+item.getRuledesp());
            }else {
                helper.setGone(R.id.tv_codition_1,false);
            }

            // Both buttons go to one child-click listener, so the caller tells them apart by view
            // id.
            helper.addOnClickListener(R.id.btn_goto);
            helper.addOnClickListener(R.id.btn_send);


        }

    }
}
