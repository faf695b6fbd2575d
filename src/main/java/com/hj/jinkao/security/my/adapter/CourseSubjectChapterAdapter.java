/*
 * Binds an expandable course outline with two row kinds: chapter headers and the video rows under
 * them. Tapping a chapter expands or collapses it when its videos are already attached. When no
 * videos are attached, it posts an event asking for them. Tapping a video finishes any running
 * player activity and posts an event describing the chosen video. Video rows show a playing
 * highlight, the duration and progress in minutes, and a downloaded marker.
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
import com.hj.jinkao.security.my.bean.VideoItemOnClickEvent;
import com.hj.jinkao.security.my.ui.ChoicenessCoursePlayerAliActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 我的课程-课程详情-章节
 */
public class CourseSubjectChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * An entity's item type must match its class: TYPE_CHAPTER rows are cast to ChapterItem and
     * TYPE_VIDEO rows to CourseSubjectChapterVideosBean. A mismatch throws ClassCastException.
     */
    public static final int TYPE_CHAPTER = 1;
    public static final int TYPE_VIDEO = 2;

    public CourseSubjectChapterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_subject_chapter);
        addItemType(TYPE_VIDEO, R.layout.item_course_subject_chapter_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item != null) {
            switch (helper.getItemViewType()) {
                case TYPE_CHAPTER:
                    final ChapterItem chapterItem = (ChapterItem) item;
                    // The arrow icon follows isExpanded(), so it flips after expand or collapse
                    // rebinds the row.
                    helper.setText(R.id.tv_course_subject_chapter_name, chapterItem.getmChapterName())
                            .setImageResource(R.id.iv_show, chapterItem.isExpanded() ? R.mipmap.ic_close__cfa : R.mipmap.ic_open_m_cfa);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not bind time, because expanding
                            // or collapsing other chapters shifts positions.
                            int pos = helper.getAdapterPosition();
                            // Expand or collapse only applies when sub-items exist. A chapter with
                            // a null or empty list instead posts its position and chapter id for a
                            // subscriber to load the videos.
                            if (chapterItem.getSubItems() != null && chapterItem.getSubItems().size() > 0) {
                                if (chapterItem.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }
                            } else {
                                // no videos loaded yet for this chapter: ask for them
                                EventBus.getDefault().post(new RequestChapterVideoEvent(pos, chapterItem.getmChapterId()));
                            }
                        }
                    });
                    break;
                case TYPE_VIDEO:
                    final CourseSubjectChapterVideosBean bean = (CourseSubjectChapterVideosBean) item;
                    helper.setText(R.id.tv_num, bean.getOrderNo() + ".");
                    String title = bean.getExampointName();
                    // Names of 18 or more characters are cut to 15 plus "...". A 20-character name
                    // becomes 18 characters, while names of 16 or 17 characters are shown whole.
                    if (bean.getExampointName().length() >= 18) {
                        title = title.substring(0, 15) + "...";
                    }
                    helper.setText(R.id.tv_video_name, title);
                    View dotView = helper.getView(R.id.v_dot_exam);
                    // Both branches set both text colours and the dot background, so a recycled
                    // row never keeps a playing highlight.
                    if (bean.isPalying()) {
                        helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.btn_normal));
                        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.btn_normal));
                        dotView.setBackgroundResource(R.drawable.dot_exam_focused);
                    } else {
                        helper.setTextColor(R.id.tv_video_name, mContext.getResources().getColor(R.color.font_normal));
                        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.font_normal));
                        dotView.setBackgroundResource(R.drawable.dot_exam_normal);
                    }

                    helper.setText(R.id.tv_total_time, toMin(bean.getVideototaltime()));
                    if (bean.getMaxseetime() != null && bean.getVideototaltime() != null) {
                        helper.setVisible(R.id.tv_tip_see, true);
                        // maxseetime is parsed as a float, but the total is parsed as an integer,
                        // so a total string with a decimal point throws NumberFormatException.
                        float cun = Float.valueOf(bean.getMaxseetime());
                        int total = Integer.valueOf(bean.getVideototaltime());
                        // more than 80% watched counts as finished
                        if (cun > (int) (total * 0.8)) {
                            helper.setText(R.id.tv_tip_see, "已学完");
                        } else {
                            // When the watched time converts to "0分钟", the tip is blanked instead
                            // of showing zero minutes.
                            if ("0分钟".equals(toMin(bean.getMaxseetime()))) {
                                helper.setText(R.id.tv_tip_see, "");
                            } else {
                                helper.setText(R.id.tv_tip_see, "已学习" + toMin(bean.getMaxseetime()));
                            }
                        }
                    } else {
                        helper.setVisible(R.id.tv_tip_see, false);
                    }
                    // Only the download state "2" shows the download icon and location label;
                    // every other value, including null, hides both.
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
                            // Any player activity held in the static instance field is finished
                            // before the event is posted. The posted event carries the video's
                            // ids, its name, its current position and the alivid.
                            if (ChoicenessCoursePlayerAliActivity.instance != null) {
                                ChoicenessCoursePlayerAliActivity.instance.finish();
                            }
                            EventBus.getDefault().post(new VideoItemOnClickEvent(bean.getExampointId(), bean.getCcvid(), bean.getExampointName(), helper.getAdapterPosition(), bean.getAlivid()));

                        }
                    });

                    break;
            }
        }
    }

    /**
     * Treats the string as seconds, divides it by 60 and formats the result with 0 decimal places,
     * adding "分钟". For example, "600" gives 10.0 minutes. A null input gives "0分钟", and a
     * non-numeric input throws NumberFormatException.
     */
    private String toMin(String i) {
        String result;
        if (i != null) {
            float d = Float.valueOf(i) / 60;
            result = DecimalFormatUtils.DoubleFormat(d, 0) + "分钟";
        } else {
            result = "0分钟";
        }
        return result;
    }
}
