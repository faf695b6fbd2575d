/*
 * Binds each featured note on a question: the author's round avatar, nickname, note text, like
 * count and like icon. Taps on the like icon are passed to the adapter's child-click listener,
 * which the screen that hosts it handles.
 */
package com.hj.jinkao.security.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

/**
 * @Description:问题精选笔记列表适配器
 */
public class QuestionGreatNoteAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean.QuestionGreatMark, BaseViewHolder> {
    public QuestionGreatNoteAdapter(int layoutResId, @Nullable List<ModuleExamQuestionsBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean.QuestionGreatMark item) {
        if (item != null) {
            ImageView imageHead = helper.getView(R.id.iv_head_notes);
            // The avatar is cropped to a circle, with the same default head image shown while
            // loading and on failure.
            ImageLoader.loadCircleTransImg(mContext, item.getHeadUrl(), R.mipmap.ic_head_bitmap_cfa,R.mipmap.ic_head_bitmap_cfa, imageHead);
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_note_content, item.getMark());
            // The empty-string comparison runs first and is null-safe, so both null and "" show a
            // like count of "0".
            if("".equals(item.getDogreatNum()) || item.getDogreatNum()==null){
                helper.setText(R.id.tv_great_num, "0");
            }else{
                helper.setText(R.id.tv_great_num, item.getDogreatNum());
            }

            // Only "0" means not liked yet. Any other value, including null, shows the selected
            // like icon.
            if ("0".equals(item.getIsDoGreat())) {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_cfa);
            } else {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected_cfa);
            }
//                    既给点赞添加点击事件
            helper.addOnClickListener(R.id.iv_is_great);
        }
    }
}
