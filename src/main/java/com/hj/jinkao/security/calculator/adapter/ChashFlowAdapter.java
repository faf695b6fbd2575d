/*
 * Binds CashFlowParmasBean rows into a BaseQuickAdapter list. Each row shows its number plus the
 * cfj and nj values, formatted by DecimalFormatUtils to `scale` decimals. The delete icon, both
 * value fields and the whole row are registered as child click targets, so the hosting screen can
 * handle taps. The item's bgSelect chooses which value field is drawn highlighted.
 */
package com.hj.jinkao.security.calculator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;

import java.util.List;

public class ChashFlowAdapter extends BaseQuickAdapter<CashFlowParmasBean, BaseViewHolder> {

    /**
     * Decimal places for both values, 2 unless set by the constructor or setScale. It is read at
     * bind time, so only rows bound after a change show the new scale.
     */
    private int scale = 2;

    public ChashFlowAdapter(int layoutResId, List<CashFlowParmasBean> data) {
        super(layoutResId, data);
    }

    public ChashFlowAdapter(int layoutResId, List<CashFlowParmasBean> data, int scale) {
        super(layoutResId, data);
        this.scale = scale;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashFlowParmasBean item) {

        // A null item leaves the row's views as they are.
        if (item == null) return;


        helper.setText(R.id.tv_num, item.getNum() + "");
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_cfj_value, DecimalFormatUtils.DoubleFormat(item.getCfjValue(), scale));
        helper.setText(R.id.tv_nj_value, DecimalFormatUtils.DoubleFormat(item.getNjValue(), scale));
        helper.addOnClickListener(R.id.tv_cfj_value);
        helper.addOnClickListener(R.id.tv_nj_value);
        helper.addOnClickListener(R.id.ll_item);
        // The first row has no nj value to show, so that field is hidden. It is shown again for
        // other rows, because a reused row may have been hidden before.
        if (item.isFirst()) {
            helper.setVisible(R.id.tv_nj_value, false);
        } else {
            helper.setVisible(R.id.tv_nj_value, true);
        }
        // bgSelect "1" highlights cfj and "2" highlights nj. Any other value, including null,
        // resets both fields, so a reused row never keeps a stale highlight.
        if ("1".equals(item.getBgSelect())) {
            helper.setBackgroundRes(R.id.tv_cfj_value, R.drawable.textview_press);
            helper.setBackgroundRes(R.id.tv_nj_value, R.drawable.textview_normal_cal);
        } else if ("2".equals(item.getBgSelect())) {
            helper.setBackgroundRes(R.id.tv_nj_value, R.drawable.textview_press);
            helper.setBackgroundRes(R.id.tv_cfj_value, R.drawable.textview_normal_cal);
        } else {
            helper.setBackgroundRes(R.id.tv_cfj_value, R.drawable.textview_normal_cal);
            helper.setBackgroundRes(R.id.tv_nj_value, R.drawable.textview_normal_cal);
        }

    }

    public void setScale(int scale) {
        this.scale = scale;
    }

}
