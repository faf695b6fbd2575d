/*
 * Lists questions that carry a user's note, showing the question name, a content line prefixed
 * with the question type, the note text and its update time. When a keyword is set through
 * setmKeyword, the note text goes through NotesAdapter.highlight. The setter does not refresh the
 * list, so the keyword only affects rows bound afterwards. Taps on the note area, edit view and
 * delete view go to the item-child click listener.
 */
package com.hj.jinkao.security.cfa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.hj.jinkao.security.questions.adapter.NotesAdapter;

import java.util.List;

public class CfaQuestionMarkListAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    /**
     * Search keyword; null or empty means the note is shown as plain text.
     */
    private String mKeyword;

    public CfaQuestionMarkListAdapter(int layoutResId, List<ExamQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        if(item != null){
            helper.setText(R.id.tv_name, item.getPname());

            String type;
            // Codes 0, 1, 2, 4 and 5 map to their own labels, and any other code, such as 3, falls
            // back to the single-choice label. For example, code 4 with content "X" shows "多选题 |
            // X".
            if (item.getQuestiontype() == 0) {
                type = "单选题";
            } else if (item.getQuestiontype() == 1) {
                type = "判断题";
            } else if (item.getQuestiontype() == 2) {
                type = "填空题";
            } else if (item.getQuestiontype() == 4) {
                type = "多选题";
            } else if (item.getQuestiontype() == 5) {
                type = "案例题";
            } else {
                type = "单选题";
            }
            String name = type + " | " + item.getContent();
            helper.setText(R.id.tv_question_content, name);

            if (item.getQuestionMark() != null) {
                if(mKeyword != null && !"".equals(mKeyword)){
                    helper.setText(R.id.tv_note_content, NotesAdapter.highlight(item.getQuestionMark().getMark(), mKeyword));
                }else{
                    helper.setText(R.id.tv_note_content, item.getQuestionMark().getMark());
                }
                helper.setText(R.id.tv_time, item.getQuestionMark().getUpdatetime());
            } else {
                // Clearing both fields keeps a recycled row from showing another question's note.
                helper.setText(R.id.tv_note_content, "");
                helper.setText(R.id.tv_time, "");
            }
            helper.addOnClickListener(R.id.rl_note);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }
    }

    public String getmKeyword() {
        return mKeyword;
    }

    public void setmKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }
}
