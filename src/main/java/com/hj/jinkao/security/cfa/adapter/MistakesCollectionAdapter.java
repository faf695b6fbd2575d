/*
 * Binds each mistakes group into a row showing its exam name and the number of questions in its
 * list.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.MistakesCollectionResultBean;

import java.util.List;

public class MistakesCollectionAdapter extends BaseQuickAdapter<MistakesCollectionResultBean, BaseViewHolder> {

    public MistakesCollectionAdapter(int layoutResId, @Nullable List<MistakesCollectionResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakesCollectionResultBean item) {
        // A null group is skipped without clearing the row.
        if(item != null){
            helper.setText(R.id.tv_exam_name, item.getExamPname());
            // The count is shown only for a non-empty list, e.g. 3 questions shows "3道".
            if(item.getQuestionList() != null && item.getQuestionList().size() > 0){
                helper.setText(R.id.tv_question_num, item.getQuestionList().size() + "道");
            } else {
                // A null or empty question list clears the count, so a recycled row shows no stale
                // number.
                helper.setText(R.id.tv_question_num, "");
            }
        }
    }
}
