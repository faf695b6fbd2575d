/*
 * Lists chapters that contain wrongly answered questions. Each row shows the chapter's name and
 * its question count followed by the question unit.
 */
package com.hj.jinkao.security.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.EorrExamListRequestBean;

import java.util.List;

public class EorrExamAdapter extends BaseQuickAdapter<EorrExamListRequestBean.EorrExamResultBean, BaseViewHolder> {

    public EorrExamAdapter(int layoutResId, List<EorrExamListRequestBean.EorrExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EorrExamListRequestBean.EorrExamResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_chapter_name, item.getName());
            // The count is concatenated as getTotalcount returns it, so a count of 12 shows as
            // "12道".
            helper.setText(R.id.tv_exam_num, item.getTotalcount()+"道");
        }
    }
}
