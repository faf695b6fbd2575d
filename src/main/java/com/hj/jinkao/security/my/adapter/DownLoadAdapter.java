/*
 * Binds the download list, whose chapter rows expand into video rows. Each video row shows a
 * download state, size, progress ring, duration and watched-time tip. A chapter click toggles the
 * chapter's loaded videos or posts a RequestChapterVideoWithDownEvent so a subscriber can load
 * them. A video click posts a DownloadVideoItemOnclickEvent, and taps on the delete icon are
 * reported through the base adapter's item-child click listener. The bean's download state string,
 * "0" to "4", decides which controls are visible and what the status texts say.
 */
package com.hj.jinkao.security.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.ChapterItem;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.hj.jinkao.security.my.bean.DownloadVideoItemOnclickEvent;
import com.hj.jinkao.security.my.bean.RequestChapterVideoWithDownEvent;
import com.hj.jinkao.security.utils.ParamsUtil;
import com.hj.jinkao.security.widgets.CircleProgress.DonutProgress;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 下载
 *
 */

public class DownLoadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Row types for this adapter; convert casts type 1 items to ChapterItem and type 2 items to
     * CourseSubjectChapterVideosBean.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Each view type gets its own layout; an item reporting any other type has no layout
     * registered here.
     */
    public DownLoadAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_down_subject_chapter);
        addItemType(TYPE_VIDEO, R.layout.item_course_down_subject_chapter_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        if (item != null) {
            switch (helper.getItemViewType()) {
                case DownLoadAdapter.TYPE_CHAPTER:

                    final ChapterItem chapterItem = (ChapterItem) item;

                    helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName());

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time, so the position stays correct after other
                            // chapters expand or collapse.
                            int pos = helper.getAdapterPosition();
                            // With sub-items present the chapter toggles. With none, its position
                            // and id are posted so the videos can be fetched and attached under
                            // it.
                            if ((chapterItem.getSubItems() != null) && (chapterItem.getSubItems().size() > 0)) {
                                if (chapterItem.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }
                            } else {
                                EventBus.getDefault().post(new RequestChapterVideoWithDownEvent(pos, chapterItem.getmChapterId()));
                            }
                        }
                    });

                    break;
                case DownLoadAdapter.TYPE_VIDEO:

                    final CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) item;

                    helper.setText(R.id.tv_num, bean.getOrderNo() + ".");


                    String videoName = bean.getExampointName();
                    // Names longer than 15 characters keep their first 13 plus "...", so a
                    // 16-character name still shows as 16 characters, while a name of exactly 15
                    // is left whole.
                    if (bean.getExampointName().length() > 15) {
                        videoName = videoName.substring(0, 13) + "...";
                    }
                    helper.setText(R.id.tv_video_name, videoName);

                    // State "0" shows the size, the start icon and the progress ring, with the
                    // duration in minutes as the progress text; the delete icon stays hidden.
                    if ("0".equals(bean.getDownLoadState())) {
                        // The size text is cleared when videosize3 is null or empty, and otherwise
                        // it must parse as an int.
                        if ((bean.getVideosize3() != null) && (!"".equals(bean.getVideosize3()))) {
                            int videoSize = Integer.valueOf(bean.getVideosize3());
                            helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(videoSize) + "M");
                        } else {
                            helper.setText(R.id.tv_state_or_size, "");
                        }
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_cfa_down);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.donut_progress, true);
                        DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                        donutProgress.setProgress(bean.getDownPress());

                        helper.setText(R.id.tv_press, toMin(bean.getVideototaltime()));


                    } else if ("1".equals(bean.getDownLoadState())) {

                        if ((bean.getVideosize3() != null) && (!"".equals(bean.getVideosize3()))) {
                            int videoSize = Integer.valueOf(bean.getVideosize3());
                            helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(videoSize) + "M");
                        } else {
                            helper.setText(R.id.tv_state_or_size, "");
                        }

                        // State "1" differs from "0" in its stop icon and in showing
                        // getDownPressText as the progress text; that text is written only when it
                        // is non-null.
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_cfa_down);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.donut_progress, true);
                        DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                        donutProgress.setProgress(bean.getDownPress());

                        if (bean.getDownPressText() != null) {
                            helper.setText(R.id.tv_press, bean.getDownPressText());
                        }

                    } else if ("2".equals(bean.getDownLoadState())) {
                        // 已下载 本地
                        helper.setVisible(R.id.iv_delete, true);
                        // In state "2" the state icon and the ring are hidden and the delete icon
                        // is shown; progress is still written to the hidden ring, and the progress
                        // text shows the duration.
                        helper.setVisible(R.id.iv_down_state, false);
                        helper.setVisible(R.id.donut_progress, false);

                        helper.setText(R.id.tv_state_or_size, "本地");
                        DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                        donutProgress.setProgress(bean.getDownPress());

                        helper.setText(R.id.tv_press, toMin(bean.getVideototaltime()));

                    } else if ("3".equals(bean.getDownLoadState())) {
                        // 等待下载

                        if ((bean.getVideosize3() != null) && (!"".equals(bean.getVideosize3()))) {
                            int videoSize = Integer.valueOf(bean.getVideosize3());
                            helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(videoSize) + "M");
                        } else {
                            helper.setText(R.id.tv_state_or_size, "");
                        }

                        // State "3" uses the wait icon and a fixed 等待下载 progress text instead of
                        // the duration.
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_wait_down_cfa);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.donut_progress, true);
                        DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                        donutProgress.setProgress(bean.getDownPress());

                        helper.setText(R.id.tv_press, "等待下载");

                    } else if ("4".equals(bean.getDownLoadState())) {
                        // State "4" renders exactly like "0": size, start icon, ring and duration.
                        // A state outside "0" to "4", or null, matches no branch and leaves these
                        // views as they are.
                        if ((bean.getVideosize3() != null) && (!"".equals(bean.getVideosize3()))) {
                            int videoSize = Integer.valueOf(bean.getVideosize3());
                            helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(videoSize) + "M");
                        } else {
                            helper.setText(R.id.tv_state_or_size, "");
                        }
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_cfa_down);
                        helper.setVisible(R.id.iv_delete, false);
                        helper.setVisible(R.id.iv_down_state, true);
                        helper.setVisible(R.id.donut_progress, true);
                        DonutProgress donutProgress = helper.getView(R.id.donut_progress);
                        donutProgress.setProgress(bean.getDownPress());

                        helper.setText(R.id.tv_press, toMin(bean.getVideototaltime()));
                    }


                    // Playing rows get the btn_normal colour and the focused dot; all others are
                    // reset to font_normal and the normal dot on every bind.
                    View vExam = helper.getView(R.id.v_dot_exam);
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


                    // The tip is hidden unless both the watched time and the total duration are
                    // present.
                    if ((bean.getMaxseetime() == null) || (bean.getVideototaltime() == null)) {
                        helper.setVisible(R.id.tv_tip_see, false);

                    } else {

                        helper.setVisible(R.id.tv_tip_see, true);
                        // Both values are parsed as ints, and the threshold is 80% of the total,
                        // truncated. A total of 600 gives 480, so a watched value of 481 shows
                        // 已学完. Lower values show the watched minutes, with no blank case, so a
                        // watched value of 30 reads 已学习0分钟.
                        int seeTime = Integer.valueOf(bean.getMaxseetime());
                        int videoTotal = Integer.valueOf(bean.getVideototaltime());
                        videoTotal = (int) (videoTotal * 0.8);

                        if (seeTime > videoTotal) {
                            helper.setText(R.id.tv_tip_see, "已学完");
                        } else {
                            helper.setText(R.id.tv_tip_see, "已学习" + toMin(bean.getMaxseetime()));
                        }

                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This event has no alivid field; it carries the bean's ids, its name
                            // and the row's current adapter position.
                            EventBus.getDefault().post(
                                    new DownloadVideoItemOnclickEvent(
                                            bean.getExampointId(),
                                            bean.getCcvid(),
                                            bean.getExampointName(),
                                            helper.getAdapterPosition()
                                    )
                            );
                        }
                    });

                    // Registers the delete icon as a child view, so its taps go to the adapter's
                    // OnItemChildClickListener rather than to the row listener above.
                    helper.addOnClickListener(R.id.iv_delete);

                    break;
            }
        }
    }

    /**
     * Integer parsing and integer division truncate, so "119" gives 1分钟 and "59" gives 0分钟. Null
     * gives "0分钟", and a value with a decimal point makes Integer.valueOf throw
     * NumberFormatException.
     */
    private String toMin(String value) {
        String result = "0分钟";
        if (value != null) {
            int minute = Integer.valueOf(value);
            minute = minute / 60;
            result = minute + "分钟";
        }

        return result;
    }
}
