/*
 * Binds a list of course categories. The selected category gets a highlight drawable behind its
 * name and a white row; unselected rows get no name background and the general page colour.
 */
package com.hj.jinkao.security.course.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseResultBean;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;

public class CouserClassifyAdapter extends BaseQuickAdapter<CourseResultBean, BaseViewHolder> {

    public CouserClassifyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResultBean item) {
        TextView tvCourseClassify=(TextView)helper.getView(R.id.tv_classify_name);
        LinearLayout llCourseClassify=(LinearLayout)helper.getView(R.id.ll_classify_bg);

        if (item != null) {

            helper.setText(R.id.tv_classify_name, item.getCourseName());


            // Padding is set after the background in both branches, so the 20 dp left inset holds
            // whichever background a recycled row had before.
            if (item.isSelected()){
                tvCourseClassify.setBackgroundResource(R.drawable.ic_classify_selected);
                tvCourseClassify.setPadding(DisplayUtil.dip2px(mContext,20f),0,0,0);
                llCourseClassify.setBackgroundColor(Color.WHITE);
            }else {
                // A colour of 0 is fully transparent, which clears the drawable set when this row
                // was last bound as selected.
                tvCourseClassify.setBackgroundColor(0);
                tvCourseClassify.setPadding(DisplayUtil.dip2px(mContext,20f),0,0,0);
                llCourseClassify.setBackgroundColor(mContext.getResources().getColor(R.color.bg_all));
            }

        }

    }
}
