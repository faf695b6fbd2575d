/*
 * Binds one subject row in the course-purchase subject picker: it shows a name and a price, and
 * styles the row by the item's selected flag. Each bind sets the selected and unselected looks in
 * full, so a recycled row never keeps the previous item's style.
 */
package com.hj.jinkao.security.main.ui.buy;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;

import java.util.List;

/**
 * @description: 视频购买页-科目选择列表
 */
public class CourseSubjectAdapter extends BaseQuickAdapter<CourseDetailChapterRusultBean, BaseViewHolder> {

    public CourseSubjectAdapter(int layoutResId, List<CourseDetailChapterRusultBean> data) {
        super(layoutResId, data);
    }

    /**
     * A null item returns without touching any view, so the row keeps whatever a recycled holder
     * last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseDetailChapterRusultBean item) {
        ImageView imageView = helper.getView(R.id.iv_is_select_subject);
        RelativeLayout llitembg = helper.getView(R.id.ll_subject_bg);
        TextView textView = helper.getView(R.id.tv_subject_name);
        if (item != null) {
            // When the name is null or empty, the name text is cleared.
            if (item.getSubjectName() != null && !"".equals(item.getSubjectName())) {
                // Names longer than 15 characters are cut to their first 15 plus "...". A
                // 20-character name becomes 18 characters, while a name of exactly 15 is shown
                // whole.
                if (item.getSubjectName().length() > 15) {
                    helper.setText(R.id.tv_subject_name, item.getSubjectName().substring(0, 15) + "...");
                } else {
                    helper.setText(R.id.tv_subject_name, item.getSubjectName());
                }
            } else {
                helper.setText(R.id.tv_subject_name, "");
            }
            // Appending "" turns the price into text of any type; a null reference would show as
            // "null".
            helper.setText(R.id.tv_subject_price, item.getSubjectPrice() + "");
            // The name view is marked selected on every bind, whatever item.isSelected() says; the
            // item's own selection shows only through the icon, background and colours below.
            textView.setSelected(true);
            // Both branches set the icon, the background and both text colours, so a recycled row
            // cannot mix the two states.
            if (item.isSelected()) {
                imageView.setImageResource(R.mipmap.ic_seleted_cfa);
                llitembg.setBackgroundResource(R.drawable.item_subejct_selected_blue_bg);
                helper.setTextColor(R.id.tv_subject_name, Color.WHITE);
                helper.setTextColor(R.id.tv_subject_price, mContext.getResources().getColor(R.color.light_yellow));
            } else {
                imageView.setImageResource(R.mipmap.ic_no_selecte_cfa);
                llitembg.setBackgroundResource(R.drawable.item_subejct_normal_bg);
                helper.setTextColor(R.id.tv_subject_name, mContext.getResources().getColor(R.color.font_normal));
                helper.setTextColor(R.id.tv_subject_price, mContext.getResources().getColor(R.color.tv_yellow));
            }
        }
    }
}
