/*
 * Binds a list of subjects: each row shows the subject description, shortened when long, hides the
 * buy-state label, and colors the text by the item's selected flag.
 */
package com.hj.jinkao.security.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.CourseAndSubjectBean;

import java.util.List;

public class QuestionSubjectAdapter extends BaseQuickAdapter<CourseAndSubjectBean.ResultBean, BaseViewHolder> {
    public QuestionSubjectAdapter(int layoutResId, List<CourseAndSubjectBean.ResultBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, CourseAndSubjectBean.ResultBean item) {
        if (item != null) {
            String subjectName;
            // Descriptions over 30 characters keep the first 30 and gain "...", so a 35-character
            // description shows as 33 characters.
            if(item.getNamedesp().length()>30){
                subjectName=item.getNamedesp().substring(0, 30) + "...";
            }
            else {
                subjectName=item.getNamedesp();
            }
            helper.setText(R.id.tv_question_classify_item, subjectName);
            // The buy-state view is hidden on every bind, so this list never shows purchase
            // status.
            helper.setVisible(R.id.tv_buy_state_item, false);

            // Both branches set a color, so recycled rows don't keep the previous row's highlight.
            if (item.isSelected()) { // 设置选中的颜色
                helper.setTextColor(R.id.tv_question_classify_item, mContext.getResources().getColor(R.color.btn_normal));
            } else {
                helper.setTextColor(R.id.tv_question_classify_item, mContext.getResources().getColor(R.color.font_normal));
            }

        }
    }
}
