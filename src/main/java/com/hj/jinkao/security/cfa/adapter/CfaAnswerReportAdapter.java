/*
 * Shows one numbered dot per exam question. The dot's background drawable depends on whether the
 * answer was right, and its text is white in both cases.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

import java.util.List;

public class CfaAnswerReportAdapter  extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    public CfaAnswerReportAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        if (item != null) {
            helper.setText(R.id.tv_exam_code,""+ item.getExamNum());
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
