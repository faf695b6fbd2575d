/*
 * Lists the questions the user has asked, one row each with the question's content and its
 * creation time.
 */
package com.hj.jinkao.security.questions.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.AskQuestionResultBean;

import java.util.List;

public class AskQuestionAdapter extends BaseQuickAdapter<AskQuestionResultBean, BaseViewHolder> {

    public AskQuestionAdapter(int layoutResId, List<AskQuestionResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskQuestionResultBean item) {
        if (item != null) {
            // Both texts are set exactly as the getters return them, with no formatting applied.
            helper.setText(R.id.tv_ask_content, item.getContent());
            helper.setText(R.id.tv_ask_time, item.getCreatetime());
        }
    }
}
