/*
 * Shows the notes other users attached to a question, each with an avatar, nickname, note text,
 * like count and like state. Taps on the like icon are forwarded as child clicks so the host can
 * change the like.
 */
package com.hj.jinkao.security.questions.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class GreateMarkAdapter extends BaseQuickAdapter<ModuleExamQuestionsBean.QuestionGreatMark, BaseViewHolder> {

    public GreateMarkAdapter(int layoutResId, @Nullable List<ModuleExamQuestionsBean.QuestionGreatMark> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleExamQuestionsBean.QuestionGreatMark item) {
        if (item != null) {
            //加载图片
            ImageView imageHead = helper.getView(R.id.iv_head_notes);
            // The default head image fills both fallback arguments of the loader, so a row without
            // a usable URL still shows a head.
            ImageLoader.loadCircleTransImg(mContext, item.getHeadUrl(), R.mipmap.ic_head_bitmap_cfa, R.mipmap.ic_head_bitmap_cfa, imageHead);
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_note_content, item.getMark());
            // Null and empty like counts both show as "0". equals on a literal is null-safe, so
            // checking the empty string first cannot throw.
            if ("".equals(item.getDogreatNum()) || item.getDogreatNum() == null) {
                helper.setText(R.id.tv_great_num, "0");
            } else {
                helper.setText(R.id.tv_great_num, item.getDogreatNum());
            }
            // Only "0" shows the unselected icon. Any other value, null included, shows the
            // selected one.
            if ("0".equals(item.getIsDoGreat())) {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_cfa);
            } else {
                helper.setImageResource(R.id.iv_is_great, R.mipmap.ic_great_selected_cfa);
            }
            // Registering the like icon sends taps on it to the adapter's item-child-click
            // listener, along with this row's position.
            helper.addOnClickListener(R.id.iv_is_great);

        }
    }
}
