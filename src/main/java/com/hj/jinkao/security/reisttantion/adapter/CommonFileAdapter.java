/*
 * Shows each entry of the download list as a row with its title, and hides the divider line under
 * the last row only.
 */
package com.hj.jinkao.security.reisttantion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.reisttantion.bean.CommonFileBean;

import java.util.List;

/**
 * 功能描述:
 * 资料下载列表Adapter
 */
public class CommonFileAdapter extends BaseQuickAdapter<CommonFileBean.ResultBean, BaseViewHolder> {

    public CommonFileAdapter(int layoutResId, List<CommonFileBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonFileBean.ResultBean item) {
        // A null item is skipped, so the row keeps whatever title and line visibility it had when
        // it was last bound.
        if (item != null) {

            helper.setText(R.id.tv_file_name, item.getTitle());

            int size = getData().size();
            int position = helper.getLayoutPosition();
            //最后一条，去掉横线
            if (position == size - 1) {
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            } else {
                // The else branch is needed because rows are recycled: a row that was last before
                // the list grew would otherwise keep its line hidden.
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            }
        }

    }
}
