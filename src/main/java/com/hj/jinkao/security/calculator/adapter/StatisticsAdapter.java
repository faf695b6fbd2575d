/*
 * Binds StatisticsParmasBean rows for the statistics calculator's data list. Each row shows its
 * number and an x value formatted to `scale` decimals. When isOne is "1", it also shows a y value
 * and highlights either field according to the item's inputSelect. The delete icon, the value
 * fields and the whole row are registered as child click targets for the hosting screen.
 */
package com.hj.jinkao.security.calculator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.bean.StatisticsParmasBean;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;

import java.util.List;

/**
 * 统计计算器 adapter
 */
public class StatisticsAdapter extends BaseQuickAdapter<StatisticsParmasBean, BaseViewHolder> {

    /**
     * Layout mode flag: "1" selects the x-and-y row. Any other value, including the null left by
     * the two-argument constructor, selects the x-only row.
     */
    private String isOne;

    /**
     * Decimal places used when formatting, 2 by default. It is read at bind time, so setScale
     * affects rows bound from then on.
     */
    private int scale = 2;

    public StatisticsAdapter(int layoutResId, List<StatisticsParmasBean> data) {
        super(layoutResId, data);
    }

    public StatisticsAdapter(int layoutResId, List<StatisticsParmasBean> data, String isOne, int scale) {
        // Chains to the two-argument constructor so the superclass setup happens once, then
        // replaces the defaults for the mode and the scale.
        this(layoutResId, data);

        this.isOne = isOne;
        this.scale = scale;

    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsParmasBean item) {

        if (item == null) return;

        helper.setText(R.id.tv_num, item.getNum() + "");
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_x_value, DecimalFormatUtils.DoubleFormat(item.getxValue(), scale));
        helper.addOnClickListener(R.id.tv_x_value);
        if ("1".equals(isOne)) {
            //多元
            helper.setText(R.id.tv_y_value, DecimalFormatUtils.DoubleFormat(item.getYjValue(), scale));
            helper.addOnClickListener(R.id.tv_y_value);
            // inputSelect 1 highlights x and 2 highlights y. Any other value sets both fields back
            // to normal, which clears the highlight on a reused row.
            if (1 == item.getInputSelect()) {
                helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_press);
                helper.setBackgroundRes(R.id.tv_y_value, R.drawable.textview_normal_cal);
            } else if (2 == item.getInputSelect()) {
                helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_normal_cal);
                helper.setBackgroundRes(R.id.tv_y_value, R.drawable.textview_press);
            } else {
                helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_normal_cal);
                helper.setBackgroundRes(R.id.tv_y_value, R.drawable.textview_normal_cal);
            }
        } else {

            // In x-only mode, tv_y_value is neither filled nor given a click listener. Only
            // inputSelect 1 highlights x; every other value draws it normally.
            if (1 == item.getInputSelect()) {
                helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_press);
            } else {
                helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_normal_cal);
            }

        }

        // The whole-row click target is registered in both modes.
        helper.addOnClickListener(R.id.ll_item);

    }

    public void setScale(int scale) {
        this.scale = scale;
    }

}
