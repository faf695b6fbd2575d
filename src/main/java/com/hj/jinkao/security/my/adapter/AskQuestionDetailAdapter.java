/*
 * Binds one question-and-answer entry on a question detail page. It shows the question's text and
 * time, and then shows either the teacher's reply block or, for entries flagged as ended with no
 * reply, a no-answer notice.
 */
package com.hj.jinkao.security.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.AskQuestionDetailResultBean;

import java.util.List;

/**
 * @description: 问答详情
 */
public class AskQuestionDetailAdapter extends BaseQuickAdapter<AskQuestionDetailResultBean, BaseViewHolder> {

    public AskQuestionDetailAdapter(int layoutResId, List<AskQuestionDetailResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskQuestionDetailResultBean item) {

        if (item != null) {
            helper.setText(R.id.tv_ask_content, item.getContent());
            helper.setText(R.id.tv_ask_time, item.getCreatetime());
            // A reply counts as present only when it is non-null and non-empty; only then is the
            // answer block filled and the no-answer view hidden.
            if (item.getReply() != null && !"".equals(item.getReply())) {
                helper.setVisible(R.id.ll_ask_anser, true);
                helper.setVisible(R.id.tv_no_anwer, false);
                helper.setText(R.id.tv_answer_content, item.getReply());
                helper.setText(R.id.tv_answer_time, item.getReplytime());
                // Concatenating "" turns the teacher value into text; a null reference shows as
                // "null".
                helper.setText(R.id.tv_teacher, item.getTeacher() + "");
            } else {
                // setVisible hides views without freeing their space. With no reply, the no-answer
                // notice appears only when isEnd() is true.
                helper.setVisible(R.id.ll_ask_anser, false);
                if (item.isEnd()) {
                    helper.setVisible(R.id.tv_no_anwer, true);
                } else {
                    helper.setVisible(R.id.tv_no_anwer, false);
                }
            }
        }
    }
}
