/*
 * Fills a list of selectable subjects with name and price. Each subject's selected flag toggles a
 * check icon and switches between a selected and a normal background.
 */
package com.hj.jinkao.security.course.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

public class SubjectAdapter extends  BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder>{


    public SubjectAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailChapterRusultBean item) {
        ImageView imageView=(ImageView)helper.getView(R.id.iv_is_select_subject);
        RelativeLayout llitembg=(RelativeLayout)helper.getView(R.id.ll_subject_bg);
        if (item != null) {
            helper.setText(R.id.tv_subject_name, item.getSubjectName());
            // Unlike the cart and order lists, a zero price is shown as the number itself,
            // concatenated from the double, for example 0.0.
            helper.setText(R.id.tv_subject_price, ""+item.getSubjectPrice());
            // Both branches set the icon and the background, so a recycled row bound to a non-null
            // subject keeps no earlier selection look.
            if (item.isSelected()){
                imageView.setImageResource(R.mipmap.ic_seleted_cfa);
                llitembg.setBackgroundResource(R.drawable.item_subejct_selected_bg);
            }else {
                imageView.setImageResource(R.mipmap.ic_no_selecte_cfa);
                llitembg.setBackgroundResource(R.drawable.item_subejct_normal_bg);
            }
        }

    }
}
