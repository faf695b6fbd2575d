/*
 * Fills one row per teacher with a remotely loaded head image, the name and the description text.
 */
package com.hj.jinkao.security.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.course.bean.CourseClassTeacher;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<CourseClassTeacher, BaseViewHolder> {

    public TeacherAdapter(int layoutResId, List<CourseClassTeacher> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassTeacher item) {
        // The image view is looked up before the null check. Nothing is written into a row whose
        // teacher is null, so such a row keeps whatever its recycled view showed.
        ImageView imageView=(ImageView)helper.getView(R.id.iv_teacher_head);

        if (item != null) {

            ImageLoader.loadNormalImg(mContext, item.getTeacherImg(),imageView);
            helper.setText(R.id.tv_teacher_name, item.getTeacherName());
            helper.setText(R.id.tv_teacher_info, item.getDescription());
        }

    }
}
