/*
 * Binds a flat list of CourseSubjectChapterVideosBean rows to the layout passed to the
 * constructor. Each row is labelled as a subject by its 1-based position and shows the bean's
 * order number, name and duration in minutes. The playing bean's name is coloured color_home_blue
 * and the others font_normal. Tapping a row posts a VideoItemChoOnClickEvent on the default
 * EventBus with the bean's ids, its name and the row's current adapter position.
 */
package com.hj.jinkao.security.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.VideoItemChoOnClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频 章节
 */

public class CourseSubjectChapterChoNewAdapter extends BaseQuickAdapter<CourseSubjectChapterVideosBean, BaseViewHolder> {


    public CourseSubjectChapterChoNewAdapter(int layoutResId, List<CourseSubjectChapterVideosBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CourseSubjectChapterVideosBean bean) {
        if (bean != null) {


            helper.setText(R.id.tv_num, bean.getOrderNo() + ".");

            String videoName = bean.getExampointName();

            // Layout position starts at 0, so the first row reads 科目1 and the second reads 科目2.
            int position = helper.getLayoutPosition() + 1;
            helper.setText(R.id.tv_course, "科目" + (position));
            helper.setText(R.id.tv_video_name, videoName);


            // One of the two colours is set on every bind, so a recycled view never keeps the
            // highlight of a previously playing item.
            if (bean.isPalying()) {
                helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.color_home_blue));
            } else {
                helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.font_normal));
            }

            helper.setText(R.id.tv_total_time, toMin(bean.getVideototaltime()));


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at tap time, so it reflects the row's place
                    // after any inserts or removals.
                    EventBus.getDefault().post(
                            new VideoItemChoOnClickEvent(
                                    bean.getExampointId(),
                                    bean.getCcvid(),
                                    bean.getExampointName(),
                                    helper.getAdapterPosition(),
                                    bean.getAlivid()
                            )
                    );


                }
            });


        }
    }

    /**
     * Null gives "0分钟"; otherwise the parsed value is divided by 60 (e.g. "600" becomes 10) before
     * DecimalFormatUtils.DoubleFormat formats it with 0 as its second argument and 分钟 is appended.
     */
    private String toMin(String videoTotalTime) {
        String result = "0分钟";
        if (videoTotalTime != null) {
            float t = Float.valueOf(videoTotalTime);
            float tt = t / 60;
            result = DecimalFormatUtils.DoubleFormat(tt, 0) + "分钟";
        }

        return result;
    }
}
