/*
 * Binds a sectioned course list for question practice. Headers show a title and an image from the
 * section's URL. Child rows show a course name whose background and text colors follow its
 * selected flag, plus a tip label that is visible only for purchased courses. It uses the same
 * CourseClassSection items as NewSelectCourseClassAdapter but shows selection with backgrounds and
 * text colors instead of icons.
 */
package com.hj.jinkao.security.questions.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.CourseClassSection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class QuestionExamAdapter extends BaseSectionQuickAdapter<CourseClassSection, BaseViewHolder> {
    public QuestionExamAdapter(int layoutResId, int sectionHeadResId, List<CourseClassSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassSection item) {
        if (item != null) {
            helper.setText(R.id.tv_question_exam_head, item.header);
            ImageView imageView = helper.getView(R.id.iv_class);
            ImageLoader.loadNormalImg(mContext,item.getImgUrl(),imageView);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassSection item) {
        if (item != null && item.t != null) {
            String courseName = item.t.getCourseName();
            // Names longer than 15 characters keep their first 15 and gain "..."; unlike
            // NewSelectCourseClassAdapter, no dashes are added.
            if (courseName.length() > 15) {
                courseName = courseName.substring(0, 15) + "...";
            }
            helper.setText(R.id.tv_question_exam_item, courseName);
            // Both branches set the background and both text colors, so a recycled row never keeps
            // the previous row's selection look.
            if (item.t.isSelect()) {
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_blue_blue_no_corner);
                helper.setTextColor(R.id.tv_question_exam_item, Color.WHITE);
                helper.setTextColor(R.id.tv_tip, Color.WHITE);
            } else {
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_gray_gray_no_corner1);
                helper.setTextColor(R.id.tv_question_exam_item, mContext.getResources().getColor(R.color.font_normal));
                helper.setTextColor(R.id.tv_tip, mContext.getResources().getColor(R.color.btn_normal));
            }

            // Only the exact string "1" shows the tip; null or any other value hides it.
            if ("1".equals(item.t.getHasBuy())) {
                helper.setVisible(R.id.tv_tip, true);
            } else {
                helper.setVisible(R.id.tv_tip, false);
            }
        }

    }

}
