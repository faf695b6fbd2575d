/*
 * Shows the user's courses grouped into sections: header rows show the section title, and item
 * rows show a subject's image, name and study progress. The library calls convertHead for headers
 * and convert for items, each with its own layout from the constructor.
 */
package com.hj.jinkao.security.my.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.MyCourseSection;
import com.hj.jinkao.security.my.bean.MyCourseSubjectBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * @Description:我的课程列表适配器
 */
public class MyCourseListAdapter extends BaseSectionQuickAdapter<MyCourseSection, BaseViewHolder> {


    /**
     * layoutResId inflates subject rows and sectionHeadResId inflates section headers.
     */
    public MyCourseListAdapter(int layoutResId, int sectionHeadResId, List<MyCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCourseSection item) {
        if (item != null) {

            // A header row only needs the section's header text.
            helper.setText(R.id.tv_course_class,item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseSection item) {
        if (item != null) {
            // For item rows, the subject bean is carried in the section's t field; if it is null,
            // nothing in the row is set.
            MyCourseSubjectBean myCourseSubjectBean = item.t;
            if (myCourseSubjectBean != null) {
                // A null image URL skips loading and clears the image the recycled view already had.
                ImageView imageView = helper.getView(R.id.iv_course_img);
                if(myCourseSubjectBean.getSubjectImg() != null){
                    ImageLoader.loadNormalImg(mContext, myCourseSubjectBean.getSubjectImg(), imageView);
                } else {
                    imageView.setImageDrawable(null);
                }
                helper.setText(R.id.tv_title_course,myCourseSubjectBean.getSubjectName());
                // A count of zero studied points shows "not started yet". Otherwise the text is
                // studied/total, so 3 of 20 points reads "已学习3/20考点".
                if(myCourseSubjectBean.getHasStudyExamPointCount() == 0){
                    helper.setText(R.id.tv_tip_course,"未开始学习");
                }else {
                    String content = "已学习" + myCourseSubjectBean.getHasStudyExamPointCount() + "/" + myCourseSubjectBean.getTotalExamPointCount() + "考点";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    helper.setText(R.id.tv_tip_course,content);

                }
            }
        }
    }
}
