/*
 * Lists past practice reports, one row each with a title, question count, accuracy, score and
 * date. A row that has a report id is shown as openable, with an arrow and the normal title
 * colour. A row without one is greyed.
 */
package com.hj.jinkao.security.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.DataReportResultBean;

import java.util.List;

public class DataReportAdapter extends BaseQuickAdapter<DataReportResultBean, BaseViewHolder> {

    public DataReportAdapter(int layoutResId, List<DataReportResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataReportResultBean item) {
        if (item != null) {
            // The chapter name is preferred. When it is null or empty, the exam-paper name is
            // shown instead.
            if (item.getChapterName() != null && !"".equals(item.getChapterName())) {
                helper.setText(R.id.tv_name_report, item.getChapterName());
            } else {
                helper.setText(R.id.tv_name_report, item.getExampaperName());
            }
            helper.setText(R.id.tv_total_num, "答题" + item.getTotalcount() + "道");
            // Accuracy is appended exactly as returned; no percent sign is added here.
            helper.setText(R.id.tv_accuracy, "正确率" + item.getRightpersent());
            helper.setText(R.id.tv_sore, "得分" + item.getTotalscore()+"分");
            helper.setText(R.id.tv_date,item.getCreatetime());
            // A non-empty report id shows the arrow and the normal title colour. The arrow is
            // hidden with setVisible(false), so it keeps its space in the row.
            if (item.getReportid() != null && !"".equals(item.getReportid())) {
                helper.setVisible(R.id.iv_into, true);
                helper.setTextColor(R.id.tv_name_report, mContext.getResources().getColor(R.color.font_normal));
            } else {
                helper.setVisible(R.id.iv_into, false);
                // The hint colour marks a row that has no report to open.
                helper.setTextColor(R.id.tv_name_report, mContext.getResources().getColor(R.color.font_hint));
            }
        }
    }
}
