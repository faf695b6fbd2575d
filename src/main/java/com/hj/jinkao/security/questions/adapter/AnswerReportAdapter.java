/*
 * Fills one answer-report cell per question. Each cell shows the question's exam number and is
 * coloured by whether the answer was right. BaseQuickAdapter calls convert once for each row it
 * binds and passes that row's recycled view holder.
 */
package com.hj.jinkao.security.questions.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;

import java.util.List;

public class AnswerReportAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean, BaseViewHolder> {

    public AnswerReportAdapter(int layoutResId, List<ModuleExamQuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean item) {
        if (item != null) {
            // Concatenating with an empty string turns whatever getExamNum returns into text
            // before it is set.
            helper.setText(R.id.tv_exam_code, "" + item.getExamNum());
            // Both branches set the background and the text colour. This stops a recycled cell
            // from keeping the colour of the question it showed before.
            if (item.isRight()) {
                helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
            } else {
                helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_eorr);
                helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
            }
        }
    }
}
