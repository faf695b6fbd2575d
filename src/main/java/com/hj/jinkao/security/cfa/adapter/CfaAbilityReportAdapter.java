/*
 * Fills each list row, built from the layout id passed in, with the name of one pointout entry
 * from a CFA ability report.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.CfaAbilityReportRequestBean;

import java.util.List;

/**
 * 我的能力报告适配器
 */
public class CfaAbilityReportAdapter extends BaseQuickAdapter<CfaAbilityReportRequestBean.ResultBean.PointoutListBean, BaseViewHolder> {

    public CfaAbilityReportAdapter(int layoutResId, @Nullable List<CfaAbilityReportRequestBean.ResultBean.PointoutListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaAbilityReportRequestBean.ResultBean.PointoutListBean item) {
        if (item != null) {
            helper.setText(R.id.tv_point_name, item.getPname());
        }

    }
}
