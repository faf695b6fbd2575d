/*
 * Binds past-exam rows: each shows the module name, a progress count of the form "done/total"
 * followed by the question counter character, and a dot in the focused style.
 */
package com.hj.jinkao.security.questions.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.OldExamResultBean;

import java.util.List;

public class OldExamAdapter extends BaseQuickAdapter<OldExamResultBean, BaseViewHolder> {
    public OldExamAdapter(int layoutResId, List<OldExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldExamResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_moudle_name, item.getName());
            // When getWhichOne is null the count starts at 0, so a 40-question item with no
            // recorded position shows "0/40道".
            if (item.getWhichOne() != null) {
                String tv_exam_num = item.getWhichOne() + "/" + item.getTotalcount() + "道";
                helper.setText(R.id.tv_exam_num, tv_exam_num);
            } else {
                String tv_exam_num = 0 + "/" + item.getTotalcount() + "道";
                helper.setText(R.id.tv_exam_num, tv_exam_num);
            }

            View view =helper.getView(R.id.v_dot_exam);
            // The dot background is set on every bind, regardless of the item, so every row shows
            // the same dot.
            view.setBackgroundResource(R.drawable.dot_exam_focused);

        }
    }
}
