/*
 * Fills one answer-sheet cell per question and shows the question's exam number. A cell is marked
 * as answered when the user's answer is non-empty and is shown plain otherwise.
 */
package com.hj.jinkao.security.questions.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;

import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean, BaseViewHolder> {

    public AnswerSheetAdapter(int layoutResId, List<ModuleExamQuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean item) {
        if (item != null) {
            helper.setText(R.id.tv_exam_code, ""+item.getExamNum());
            // Null and the empty string both count as unanswered. Any other value, even
            // whitespace, marks the cell answered, using the same drawable the report adapter uses
            // for a right answer.
            if (item.getUseranswer() != null && !"".equals(item.getUseranswer())) {
                helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                helper.setTextColor(R.id.tv_exam_code,Color.WHITE);
            } else {
                helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_single_option_normal);
                // Unanswered cells take their text colour from the btn_normal resource. Setting
                // the colour in both branches keeps a recycled cell from carrying over its
                // previous state.
                helper.setTextColor(R.id.tv_exam_code, mContext.getResources().getColor(R.color.btn_normal));
            }
        }
    }
}
