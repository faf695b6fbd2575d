/*
 * Binds a sectioned course-class list. Header rows show a title and an image loaded from the
 * section's URL. Child rows show a course name, a selected or unselected icon, a corner label with
 * the big-class text and a card background color. The first time a card is bound, its original
 * background is stored in the card's view tag, so a recycled row without a color of its own can go
 * back to it.
 */
package com.hj.jinkao.security.questions.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.CourseClassSection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.othershe.cornerlabelview.CornerLabelView;

import java.util.List;

public class NewSelectCourseClassAdapter extends BaseSectionQuickAdapter<CourseClassSection, BaseViewHolder> {
    public NewSelectCourseClassAdapter(int layoutResId, int sectionHeadResId, List<CourseClassSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassSection item) {
        if (item != null && item.t != null) {
            String courseName = item.t.getCourseName();
            // Names longer than 15 characters keep their first 15 and gain "...", so a
            // 20-character name shows as 15 characters plus "...", wrapped in dashes as
            // "-name...-".
            if (courseName.length() > 15) {
                courseName = courseName.substring(0, 15) + "...";
            }
            helper.setText(R.id.tv_course_name, "-" + courseName + "-");
            if (item.t.isSelect()) {
                helper.setImageResource(R.id.iv_is_select, R.mipmap.ic_seleted_cfa);
            } else {
                helper.setImageResource(R.id.iv_is_select, R.mipmap.ic_no_selected_cfa);
            }

            CornerLabelView clv = helper.getView(R.id.clv_tip);
            clv.setText(item.t.getBigClass());

            //设置卡片的背景色
            CardView cv = helper.getView(R.id.cv_bg);
            // The tag is keyed by the card's own id and written only once per view, before any
            // background is set, so it keeps the layout's color even after later binds overwrite
            // the background. Without it a recycled card would keep the previous row's color.
            if (cv.getTag(R.id.cv_bg) == null) {
                cv.setTag(R.id.cv_bg, cv.getCardBackgroundColor());
            }
            // Color.parseColor throws on a string it cannot parse. A null color restores the card's
            // original background from the layout.
            if (item.t.getColor() != null) {
                cv.setCardBackgroundColor(Color.parseColor(item.t.getColor()));
            } else {
                cv.setCardBackgroundColor((ColorStateList) cv.getTag(R.id.cv_bg));
            }
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassSection item) {
        // Header rows get their title in header and their image URL from the three-argument
        // CourseClassSection constructor.
        if (item != null) {
            helper.setText(R.id.tv_question_exam_head, item.header);
            ImageView imageView = helper.getView(R.id.iv_class);
            ImageLoader.loadNormalImg(mContext,item.getImgUrl(),imageView);
        }

    }
}
