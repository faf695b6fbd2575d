/*
 * Binds a sectioned chapter catalogue: header rows show the section title and chapter rows the
 * chapter name. Trial chapters are set apart by a tinted background, a visible trial tag and a
 * shorter name limit.
 */
package com.hj.jinkao.security.course.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseSubjectSection;

import java.util.List;

public class CourseSubjectCatalogAdapter extends BaseSectionQuickAdapter<CourseSubjectSection, BaseViewHolder> {

    public CourseSubjectCatalogAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseSubjectSection item) {
        if (item != null) {
            helper.setText(R.id.tv_setion,item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectSection item) {
        // Rows without a wrapped chapter are left unbound. The chapter name itself must be
        // non-null, because its length is read.
        if (item != null && item.t!=null) {
            String name=item.t.getChapterName();
            if (item.t.isShowTry()){
                // Trial rows cut names longer than 15 characters to 15 plus an ellipsis, so a
                // 20-character name shows as 18 characters. Other rows allow 18 before cutting.
                if (name.length()>15){
                    name=name.substring(0,15)+"...";
                }
                helper.setText(R.id.tv_catalog_name,name);
                helper.setBackgroundColor(R.id.rl_bg,mContext.getResources().getColor(R.color.bg_all));
                helper.setVisible(R.id.tv_try,true);
            }else {
                if (name.length()>18){
                    name=name.substring(0,18)+"...";
                }
                helper.setText(R.id.tv_catalog_name,name);
                helper.setBackgroundColor(R.id.rl_bg,Color.WHITE);
                helper.setVisible(R.id.tv_try,false);
            }
        }

    }
}
