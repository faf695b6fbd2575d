/*
 * Lists a study-time ranking, one row per user with rank, avatar, name and time. Every value is
 * shown exactly as the bean returns it.
 */
package com.hj.jinkao.security.questions.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.LearingTimeListRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class LearningTimeAdpter extends BaseQuickAdapter<LearingTimeListRequestBean.ResultBean, BaseViewHolder> {

    public LearningTimeAdpter(int layoutResId, @Nullable List<LearingTimeListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearingTimeListRequestBean.ResultBean item) {
        if (item != null) {

            // getPm fills the rank field as it is returned.
            helper.setText(R.id.tv_num, item.getPm());
            ImageView imageView = helper.getView(R.id.my_head_1);
            // The default head image fills both fallback arguments of the loader, so a row without
            // a usable avatar URL still shows a head.
            ImageLoader.loadCircleTransImg(mContext, item.getImage(), R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, imageView);
            helper.setText(R.id.tv_name, item.getUsername());
            helper.setText(R.id.tv_time, item.getStime());
        }
    }
}
