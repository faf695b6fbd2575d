/*
 * Lists exam modules. Each row shows the chapter name and the progress, written as questions done
 * over total questions.
 */
package com.hj.jinkao.security.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.ModuleExamResultBean;

import java.util.List;

public class ModuleExamAdapter extends BaseQuickAdapter<ModuleExamResultBean, BaseViewHolder> {

    public ModuleExamAdapter(int layoutResId, List<ModuleExamResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_moudle_name, item.getChapterName());
            // A null getWhichOne shows zero done; for a chapter of 20 questions that gives "0/20"
            // plus the unit. Otherwise the value is printed before the slash.
            if (item.getWhichOne() != null) {
                String s = item.getWhichOne()+"/" + item.getTotalcount()+"道";
                helper.setText(R.id.tv_exam_num, s);
            } else {
                String s = "0/" + item.getTotalcount()+"道";
                helper.setText(R.id.tv_exam_num, s);
            }
            // Every row gets the same focused dot background, whatever its progress.
            helper.getView(R.id.v_dot_exam).setBackgroundResource(R.drawable.dot_exam_focused);
        }
    }
}
