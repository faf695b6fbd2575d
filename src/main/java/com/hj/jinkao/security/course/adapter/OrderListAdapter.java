/*
 * Fills one row per subject with its image, name and price. A contract link is shown only when the
 * subject has contract html, and taps on that link are reported as child clicks.
 */
package com.hj.jinkao.security.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder> {


    public OrderListAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailChapterRusultBean item) {
        ImageView ivHeadImg=(ImageView)helper.getView(R.id.order_img);

        if (item != null) {
            ImageLoader.loadNormalImg(mContext, item.getSubjectImg(),ivHeadImg);
            helper.setText(R.id.order_name, item.getSubjectName());
            // An exact price of 0.0 shows a fixed free label. Any other price is concatenated as a
            // double, so 199 shows as 199.0.
            if (item.getSubjectPrice()==0.0){
                helper.setText(R.id.tv_order_price,"免费");
            }else {
                helper.setText(R.id.tv_order_price,""+item.getSubjectPrice());
            }

            if ("".equals(item.getSubjecthtml())||item.getSubjecthtml()==null){
                helper.setGone(R.id.tv_see_course_contract,false);
            }else {
                helper.setGone(R.id.tv_see_course_contract,true);
            }

            // Registering the link lets the adapter's child-click listener receive taps on it.
            helper.addOnClickListener(R.id.tv_see_course_contract);

        }

    }
}
