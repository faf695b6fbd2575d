/*
 * Binds each highlighted note of a question into a row: the avatar through a circular image load,
 * plus nickname, note text, like count and like icon. The like icon is registered as a child-click
 * target for the adapter's item-child click listener.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class CfaQuestionGreatNoteAdapter extends BaseQuickAdapter<ExamQuestionBean.QuestionGreatMark, BaseViewHolder> {

    public CfaQuestionGreatNoteAdapter(int layoutResId, @Nullable List<ExamQuestionBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean.QuestionGreatMark item) {
        if(item != null){
            ImageView imageHead = helper.getView(R.id.iv_head_notes);
            // The same head mipmap is passed for both resource arguments.
            ImageLoader.loadCircleTransImg(mContext, item.getHeadUrl(),
                    R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, imageHead);

            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_note_content, item.getMark());
            // A null or empty like count displays "0".
            if ("".equals(item.getDogreatNum()) || item.getDogreatNum() == null) {
                helper.setText(R.id.tv_great_num, "0");
            }else{
                helper.setText(R.id.tv_great_num, item.getDogreatNum());
            }
            // The exact string "0" selects the plain icon; anything else, null included, selects
            // the highlighted one.
            if("0".equals(item.getIsDoGreat())){
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_cfa);
            }else{
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected_cfa);
            }

            // Without this registration, taps on the like icon would not reach the item-child
            // click listener.
            helper.addOnClickListener(R.id.iv_is_great);
        }
    }
}
