/*
 * Fills one subject cell with the subject icon and the subject name. A null item leaves the
 * recycled cell unchanged.
 */
package com.hj.jinkao.security.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassifyResultBean.ClassifyBean, BaseViewHolder> {

    public ClassAdapter(int layoutResId, List<ClassifyResultBean.ClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyResultBean.ClassifyBean item) {

        if (item != null){
            //科目图标
            ImageView iv_classify = helper.getView(R.id.iv_classify);
            // The icon comes from the item's course image URL and is loaded through the shared
            // ImageLoader into the view found by id.
            ImageLoader.loadNormalImg(mContext, item.getCourseImg(),iv_classify);

            //科目名称
            helper.setText(R.id.tv_classify,item.getCourseName());
        }

    }
}
