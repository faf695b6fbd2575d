/*
 * Displays courses grouped into sections, with the course name as each header and its classes as
 * selectable cells. A class whose hasselect value is "1" is drawn in white on the filled blue
 * shape; every other value, null included, gets the outlined style.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.ChangeCourseSection;

import java.util.List;

public class ChangeCourseClassAdapter extends BaseSectionQuickAdapter<ChangeCourseSection, BaseViewHolder> {

    public ChangeCourseClassAdapter(int layoutResId, int sectionHeadResId, List<ChangeCourseSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChangeCourseSection item) {
        if(item != null){
            helper.setText(R.id.tv_course_name, item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeCourseSection item) {
        if(item != null){
            // item.t is the wrapped class record; header items never reach this method.
            helper.setText(R.id.tv_course_class, item.t.getCourseName());

            if("1".equals(item.t.getHasselect())){
                helper.setTextColor(R.id.tv_course_class, Color.WHITE);
                helper.setBackgroundRes(R.id.tv_course_class, R.drawable.shape_blue_blue_no_corner);
            }else{
                helper.setTextColor(R.id.tv_course_class, mContext.getResources().getColor(R.color.btn_normal));
                helper.setBackgroundRes(R.id.tv_course_class, R.drawable.shape_blue_no_radius_bg);
            }
            // setGone(true) makes the divider visible and setGone(false) removes it, so the
            // divider shows only on entries whose isEnd is true.
            if(item.t.isEnd()){
                helper.setGone(R.id.v_line, true);
            }else{
                helper.setGone(R.id.v_line, false);
            }
        }
    }
}
