/*
 * Renders the numbered answer-sheet grid for an exam, one cell per question. The cell style
 * depends on a mode fixed at construction. In analysis mode each cell shows right or wrong;
 * otherwise it shows only whether the question has been answered yet.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

import java.util.List;

public class CfaTabAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; otherwise the adapter stays in answering mode.
     */
    private boolean isShowAnalysis = false;

    public CfaTabAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);
    }

    public CfaTabAdapter(int layoutResId, @Nullable List<ExamQuestionBean> data, boolean isShowAnalysis) {
        super(layoutResId, data);
        this.isShowAnalysis = isShowAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        if(item != null){
            // Concatenating with "" turns the value into a String, so setText shows it as text.
            helper.setText(R.id.tv_exam_code, "" + item.getExamNum());

            if(isShowAnalysis){
                if(item.isRight()){
                    //根据是否答对显示答卷方格
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                    helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
                }else{
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_eorr);
                    helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
                }
            }else{
                // In answering mode an answered cell reuses the "right" drawable. A null or empty
                // answer gets the neutral cell with btn_normal text, which also resets a recycled
                // cell.
                if(item.getUserAnswer() != null && !"".equals(item.getUserAnswer())){
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_answer_right);
                    helper.setTextColor(R.id.tv_exam_code, Color.WHITE);
                }else{
                    helper.setBackgroundRes(R.id.tv_exam_code, R.drawable.dot_exam_single_option_normal);
                    helper.setTextColor(R.id.tv_exam_code, mContext.getResources().getColor(R.color.btn_normal));
                }
            }
        }
    }
}
