/*
 * Binds a two-level RecyclerView list in which chapter rows expand to show their video rows, using
 * BaseMultiItemQuickAdapter's item types and its expand and collapse support. The constructor maps
 * each view type to a layout, and convert casts each item by that type, so type 1 items must be
 * ChapterItem and type 2 items must be CourseSubjectChapterVideosBean. Clicking a chapter either
 * toggles its loaded videos or posts a RequestChapterVideoEvent on the default EventBus so a
 * subscriber can fetch them. Clicking a video posts a VideoItemChoOnClickEvent. Each bean's
 * playing flag, watched time and download state decide how its video row looks.
 */
package com.hj.jinkao.security.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.RequestChapterVideoEvent;
import com.hj.jinkao.security.my.bean.VideoItemChoOnClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频 章节
 */

public class CourseSubjectChapterChoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type for chapter rows; convert casts any item reporting this type to ChapterItem, so
     * only ChapterItem may carry it.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Registers one layout per view type and hands the list to the base adapter as the row data.
     */
    public CourseSubjectChapterChoAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_CHAPTER, R.layout.item_course_subject_chapter_cho);
        addItemType(TYPE_VIDEO, R.layout.item_course_subject_chapter_video_cho);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        if (item != null) {
            // The view type comes from each item's MultiItemEntity type, so the cast in each case
            // below depends on which item class reports that type.
            switch (helper.getItemViewType()) {
                case CourseSubjectChapterChoAdapter.TYPE_CHAPTER:

                    final ChapterItem chapterItem = (ChapterItem) item;

                    // The arrow icon is picked from the chapter's expanded flag at bind time, so
                    // it matches whatever state the chapter had when the row was last bound.
                    helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName())
                            .setImageResource(R.id.iv_show, chapterItem.isExpanded() ? R.mipmap.ic_close__cfa : R.mipmap.ic_open_m_cfa)
                            .setText(R.id.tv_course_num, chapterItem.getmChapterName());

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens rather than captured at
                            // bind time, because expanding or collapsing other chapters shifts the
                            // rows after them.
                            int pos = helper.getAdapterPosition();

                            // A chapter whose videos are already loaded as sub-items toggles in
                            // place; with null or empty sub-items nothing can be expanded, so the
                            // chapter's position and id are posted instead and the videos can be
                            // requested for it.
                            if ((chapterItem.getSubItems() != null) && (chapterItem.getSubItems().size() > 0)) {
                                if (chapterItem.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }
                            } else {
                                EventBus.getDefault().post(new RequestChapterVideoEvent(pos, chapterItem.getmChapterId()));
                            }
                        }
                    });

                    break;
                case CourseSubjectChapterChoAdapter.TYPE_VIDEO:

                    final CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) item;

                    helper.setText(R.id.tv_num, bean.getOrderNo() + ".");

                    String videoName = bean.getExampointName();
                    // Names of 18 or more characters are cut to their first 15 plus "...", so a
                    // 20-character name shows as 18 characters, while a 17-character name is left
                    // whole.
                    if (bean.getExampointName().length() >= 18) {
                        videoName = videoName.substring(0, 15) + "...";
                    }
                    helper.setText(R.id.tv_video_name, videoName);

                    View vExam = helper.getView(R.id.v_dot_exam);


                    // The playing item gets the btn_normal colour on its name and number and the
                    // focused dot; every other item is set back to font_normal and the normal dot,
                    // so a recycled view does not keep an earlier highlight.
                    if (bean.isPalying()) {
                        helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.btn_normal));
                        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.btn_normal));
                        vExam.setBackgroundResource(R.drawable.dot_exam_focused);
                    } else {
                        helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.font_normal));
                        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.font_normal));
                        vExam.setBackgroundResource(R.drawable.dot_exam_normal);
                    }

                    helper.setText(R.id.tv_total_time, toMin(bean.getVideototaltime()));


                    // The watched-time tip needs both the watched time and the total duration; if
                    // either is null the tip is hidden.
                    if ((bean.getMaxseetime() == null) || (bean.getVideototaltime() == null)) {
                        helper.setVisible(R.id.tv_tip_see, false);

                    } else {

                        helper.setVisible(R.id.tv_tip_see, true);
                        float seeTime = Float.valueOf(bean.getMaxseetime());
                        int videoTotal = Integer.valueOf(bean.getVideototaltime());


                        // A video counts as finished once the watched time exceeds 80% of the
                        // total, truncated to an int. For a total of "600" the threshold is 480,
                        // so "481" shows 已学完 and "480" falls through to the watched-time text.
                        if (seeTime > ((int) (videoTotal * 0.8))) {
                            helper.setText(R.id.tv_tip_see, "已学完");
                        } else {
                            // When the watched time formats to "0分钟", the tip is set empty rather
                            // than showing zero minutes.
                            if ("0分钟".equals(toMin(bean.getMaxseetime()))) {
                                helper.setText(R.id.tv_tip_see, "");
                            } else {
                                helper.setText(R.id.tv_tip_see, "已学习" + toMin(bean.getMaxseetime()));
                            }
                        }

                    }


                    // Download state "2" shows both the download icon and the location label; any
                    // other value, including null, hides both.
                    if ("2".equals(bean.getDownLoadState())) {
                        helper.setVisible(R.id.iv_down, true);
                        helper.setVisible(R.id.tv_location, true);
                    } else {
                        helper.setVisible(R.id.tv_location, false);
                        helper.setVisible(R.id.iv_down, false);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event carries the bean's ids, its name and the row's current
                            // adapter position for whichever subscriber plays the video.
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


                    break;
            }
        }
    }

    /**
     * Divides the value by 60, formats the result with DecimalFormatUtils.DoubleFormat with 0 as
     * its second argument, and appends 分钟. Null yields "0分钟", and a non-numeric string makes
     * Float.valueOf throw NumberFormatException.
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
