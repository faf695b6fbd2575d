/*
 * Lists a mock-exam ranking, one row per user with rank, avatar, name and accuracy. Accuracy gets
 * a percent sign appended, so 85 shows as "85%".
 */
package com.hj.jinkao.security.questions.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.ModelTestListRequestBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class ModelTestListAdapter extends BaseQuickAdapter<ModelTestListRequestBean.ResultBean, BaseViewHolder> {

    public ModelTestListAdapter(int layoutResId, @Nullable List<ModelTestListRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelTestListRequestBean.ResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_num, item.getPm());
            ImageView imageView = helper.getView(R.id.my_head);
            // The default head image fills both fallback arguments of the loader, so a row without
            // a usable URL still shows a head.
            ImageLoader.loadCircleTransImg(mContext, item.getImage(), R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, imageView);
            helper.setText(R.id.tv_name, item.getUsername());
            // The percent sign is added here, so the bean's value is shown with exactly one sign
            // appended; a null value would show as "null%".
            helper.setText(R.id.tv_perc, item.getRightpersent() + "%");
        }
    }
}
