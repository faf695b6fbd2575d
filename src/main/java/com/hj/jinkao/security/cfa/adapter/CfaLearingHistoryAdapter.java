/*
 * Renders a learning history as date headers and timeline entries. It uses the section adapter's
 * split between header items (item.header, bound in convertHead) and content items (item.t, bound
 * in convert). Each entry is drawn either as an exam record with question count, accuracy and
 * score, or as a video record with those hidden. Its isFirst and isEnd flags trim the timeline
 * connectors at the two ends of a run.
 */
package com.hj.jinkao.security.cfa.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.CfaLearingHistorySection;

import java.util.List;

public class CfaLearingHistoryAdapter extends BaseSectionQuickAdapter<CfaLearingHistorySection, BaseViewHolder> {

    public CfaLearingHistoryAdapter(int layoutResId, int sectionHeadResId, List<CfaLearingHistorySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CfaLearingHistorySection item) {
        if(item != null){
            helper.setText(R.id.tv_date, item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CfaLearingHistorySection item) {
        if(item != null){
            helper.setText(R.id.tv_time, item.t.getTime());
            helper.setText(R.id.tv_point, item.t.getPname());
            // Type 1 marks an exam record; every other type is drawn as video.
            if(item.t.getType() == 1){
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_point_cfa_type_exam);

                // These views are made visible again here because a recycled row may come from a
                // video entry that removed them.
                helper.setVisible(R.id.tv_question_num, true);
                helper.setVisible(R.id.tv_accuracy, true);
                helper.setVisible(R.id.tv_score, true);

                helper.setText(R.id.tv_question_num, "答题" + item.t.getTotalcount() + "道");
                // A missing accuracy or score falls back to zero text rather than concatenating
                // "null".
                if(item.t.getRightpersent() != null){
                    helper.setText(R.id.tv_accuracy, "正确率" + item.t.getRightpersent());
                }else{
                    helper.setText(R.id.tv_accuracy, "正确率0%");
                }
                if(item.t.getTotalscore() != null){
                    helper.setText(R.id.tv_score, "得分" + item.t.getTotalscore() + "分");
                }else{
                    helper.setText(R.id.tv_score, "得分0分");
                }

                helper.setVisible(R.id.iv_into, true);
            }else{
                helper.setImageResource(R.id.iv_type, R.mipmap.ic_point_type_video_cfa);

                // setGone with false removes these views from layout, so video rows collapse.
                // setVisible(false), used for the timeline lines below, only hides a view and
                // keeps its space.
                helper.setGone(R.id.tv_question_num, false);
                helper.setGone(R.id.tv_accuracy, false);
                helper.setGone(R.id.tv_score, false);
                helper.setGone(R.id.iv_into, false);
            }

            if(item.t.isFirst()){
                helper.setVisible(R.id.line_top, false);
            }else{
                helper.setVisible(R.id.line_top, true);
            }
            if(item.t.isEnd()){
                helper.setVisible(R.id.line_bottom, false);
                helper.setVisible(R.id.v_line, false);
            }else{
                helper.setVisible(R.id.line_bottom, true);
                helper.setVisible(R.id.v_line, true);
            }
        }
    }
}
