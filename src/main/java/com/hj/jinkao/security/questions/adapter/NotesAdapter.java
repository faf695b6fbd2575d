/*
 * Binds the user's notes list. Each row shows the note name, the related question with a label for
 * its type in front, the note text and the update time. Clicks on the row, edit and delete views
 * are registered so they reach the adapter's child-click listener. When a non-empty keyword has
 * been set through setmKeyword, the note text goes through highlight, which builds an HTML string
 * and parses it back into styled text. The keyword is read at bind time, so rows already bound
 * keep their old highlighting until they are bound again.
 */
package com.hj.jinkao.security.questions.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.NotesRequestBean;

import java.util.List;

public class NotesAdapter extends BaseQuickAdapter<NotesRequestBean.ResultBean, BaseViewHolder> {
    /**
     * Search term to highlight; null or empty shows the note text unchanged.
     */
    private String mKeyword;

    public NotesAdapter(int layoutResId, List<NotesRequestBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotesRequestBean.ResultBean item) {
       if(item!=null){
           helper.setText(R.id.tv_name,item.getName());
           if(item.getQuestion()!=null){
               // Type codes 0, 1, 2, 4 and 5 map to the single-choice, true/false, fill-in,
               // multi-choice and case labels; code 3 or any other value keeps the single-choice
               // default.
               String questionType="单选题";
               if(item.getQuestion().getQuestiontype()==0){
                   questionType="单选题";
               }else if(item.getQuestion().getQuestiontype()==1){
                   questionType="判断题";
               }else if(item.getQuestion().getQuestiontype()==2){
                   questionType="填空题";
               }else if(item.getQuestion().getQuestiontype()==4){
                   questionType="多选题";
               }else if(item.getQuestion().getQuestiontype()==5){
                   questionType="案例题";
               }
               // For example, type 4 with content "X" gives the multi-choice label, then " | X".
               String content=questionType+" | "+item.getQuestion().getContent();
               helper.setText(R.id.tv_question_content,content);
           }

           // Every case-sensitive match is highlighted. The note text around it is escaped, so any
           // markup already present in it is shown literally.
           if(mKeyword!=null&&!"".equals(mKeyword)){
               helper.setText(R.id.tv_note_content,highlight(item.getMark(),mKeyword));
           }else {
               helper.setText(R.id.tv_note_content,item.getMark());
           }

           helper.setText(R.id.tv_time,item.getUpdatetime());
           // All three ids are delivered to the same child-click listener, so the host tells them
           // apart by view id.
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

    /**
     * Highlights every case-sensitive match of keyword in mark as literal text; the text around
     * each match is escaped, so markup already present in the note is shown as typed.
     */
    public static CharSequence highlight(String mark, String keyword) {
        StringBuilder remark = new StringBuilder();
        int from = 0, at;
        // Each search starts just past the end of the previous match, so matches never overlap:
        // for keyword "aa" in "aaa" only the first two characters are highlighted. The keyword
        // must be non-empty, since an empty one matches at the same position each time and from
        // never advances.
        while ((at = mark.indexOf(keyword, from)) >= 0) {
            remark.append(TextUtils.htmlEncode(mark.substring(from, at)))
                    .append("<font color='#54AFFE'>").append(TextUtils.htmlEncode(keyword)).append("</font>");
            from = at + keyword.length();
        }
        // Appends the text after the last match, or the whole escaped note when nothing matched.
        remark.append(TextUtils.htmlEncode(mark.substring(from)));
        return Html.fromHtml(remark.toString());
    }
}
