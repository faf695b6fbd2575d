/*
 * Binds each course-and-subject result to one list row by copying six text values from the item
 * into six TextViews. The views are looked up by id in the row layout given to the constructor.
 * The adapter library calls convert once per row, taking items from the list handed to the
 * constructor.
 */
package com.hj.jinkao.security.study.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.bean.CourseAndSubjectBean;

import java.util.List;

public class CfaStudyExamParsingAdapter extends BaseQuickAdapter<CourseAndSubjectBean.ResultBean, BaseViewHolder> {
    public CfaStudyExamParsingAdapter(int layoutResId, List<CourseAndSubjectBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAndSubjectBean.ResultBean item) {
        TextView tvCourse = helper.getView(R.id.tv_course);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTeacher = helper.getView(R.id.tv_teacher);
        TextView tvClassHour = helper.getView(R.id.tv_class_hour);
        TextView tvKnowledgePoint = helper.getView(R.id.tv_knowledge_point);
        TextView tvNameChinese = helper.getView(R.id.tv_name_chinese);

        helper.getLayoutPosition();
        getData().size();
        // The subject name has leading and trailing whitespace trimmed before display, while the
        // other five values are shown as given.
        tvCourse.setText(item.getSubjectName().trim());
        tvTitle.setText(item.getEngName());
        tvTeacher.setText(item.getTeacherdesp());
        tvClassHour.setText(item.getChousdesp());
        tvKnowledgePoint.setText(item.getPointsdesp());
        tvNameChinese.setText(item.getNamedesp());
    }
}
