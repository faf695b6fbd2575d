/*
 * Binds the three-level module, reading and point list for the playback screen; level 0 and 1 rows
 * behave as in the download adapter but post requests without a stage id. Level 2 rows are either
 * videos (type 1) or exercises (type 2), and each branch rebuilds the name's layout params, icons
 * and labels so a recycled row shows nothing left over from the other kind. Video rows show
 * duration, watched time against an 80% threshold, playing colour, a downloaded marker and an
 * error marker. Any point tap posts a PlayVideoOnclickEvent with the adapter position, except when
 * that video is already playing. Taps on the exercise labels are reported as item-child clicks.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.security.cfa.event.GetPointByModleIdRequestEvent;
import com.hj.jinkao.security.cfa.event.GetReadingByModleIdRequestEvent;
import com.hj.jinkao.security.cfa.event.PlayVideoOnclickEvent;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Registers the playback-row layout for level 2; levels 0 and 1 reuse the same layouts as the
     * download list.
     */
    public VideoListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_list_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_video_list_level_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_video_list_level_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item == null) {
            return;
        }
        // View type picks the cast, so an item whose type disagrees with its class would fail the
        // cast below.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final VideoListItemLevel0 level0 = (VideoListItemLevel0) item;
                if(level0.getVideoListModleBean()!=null){
                    helper.setText(R.id.tv_moudle_name, level0.getVideoListModleBean().getMname())
                            .setImageResource(R.id.iv_open_or_close, level0.isExpanded() ? R.mipmap.ic_close__cfa : R.mipmap.ic_open_m_cfa);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                                if (level0.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }

                            } else {
                                // Unlike the download adapter, the request carries only the
                                // module's mid.
                                EventBus.getDefault().post(new GetReadingByModleIdRequestEvent(level0.getVideoListModleBean().getMid()));
                            }

                        }
                    });
                }
                break;
            case TYPE_LEVEL_1:
                final VideoListItemLevel1 level1 = (VideoListItemLevel1) item;
                if(level1.getVideoListReadsBean()!=null){
                    helper.setText(R.id.tv_reading_name, level1.getVideoListReadsBean().getRname())
                            .setImageResource(R.id.iv_open_or_close, level1.isExpanded() ? R.mipmap.ic_close__cfa : R.mipmap.ic_open_m_cfa);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (level1.getSubItems() != null && level1.getSubItems().size() > 0) {
                                if (level1.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }

                            } else {
                                EventBus.getDefault().post(new GetPointByModleIdRequestEvent(level1.getVideoListReadsBean().getReadingid()));
                            }
                        }
                    });
                }
                break;
            case TYPE_LEVEL_2:
                final VideoListItemLevel2 level2 = (VideoListItemLevel2) item;
                if(level2.getVideoListVideosBean()!=null){
                    helper.setText(R.id.tv_point_name, level2.getVideoListVideosBean().getPname());
                    // Kept so each branch can replace its layout params; the two kinds need
                    // different widths and right-hand neighbours.
                    TextView tvPointName = helper.getView(R.id.tv_point_name);
                    if(1 == (level2.getVideoListVideosBean().getType())){//视频
                        // Built fresh on every bind because a recycled holder may still carry
                        // exercise params. Wrap-content width with a 35dp right margin leaves room
                        // for the duration and status labels.
                        RelativeLayout.LayoutParams pointLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        pointLayoutParams.topMargin = DisplayUtil.dip2px(mContext, 3);
                        pointLayoutParams.leftMargin = DisplayUtil.dip2px(mContext, 10);
                        pointLayoutParams.rightMargin = DisplayUtil.dip2px(mContext, 35);
                        pointLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_point_type);
                        tvPointName.setLayoutParams(pointLayoutParams);

                        // Total time goes through toMin, so "90" seconds becomes the formatted
                        // value of 1.5 followed by "分钟".
                        helper.setText(R.id.tv_time_or_num, toMin(level2.getVideoListVideosBean().getVideototaltime()));
                        // The watched label is shown only when both times exist; otherwise it is
                        // hidden with setVisible(false), which keeps its space in the layout.
                        if(level2.getVideoListVideosBean().getMaxseetime()!=null && level2.getVideoListVideosBean().getVideototaltime()!=null){
                            helper.setVisible(R.id.tv_learned_time,true);
                            //看过的时长超过总时长的80%就当做已经学完
                            float maxseetime = Float.valueOf(level2.getVideoListVideosBean().getMaxseetime());
                            // Total time is parsed as an int, so a decimal string throws, while
                            // watched time is parsed as a float.
                            int totaltime = Integer.valueOf(level2.getVideoListVideosBean().getVideototaltime());
                            // The threshold is truncated before comparing. For totaltime 125,
                            // 125*0.8 = 100.0 gives 100; maxseetime 100.5 counts as finished, but
                            // exactly 100 does not.
                            if(maxseetime> (int)(totaltime*0.8)){
                                helper.setText(R.id.tv_learned_time, "已学完");
                            }else {
                                //学习时长显示为0分钟时不显示文字
                                if("0分钟".equals(toMin(level2.getVideoListVideosBean().getMaxseetime()))){
                                    helper.setText(R.id.tv_learned_time, "");
                                }else {
                                    helper.setText(R.id.tv_learned_time, "已学习"+toMin(level2.getVideoListVideosBean().getMaxseetime()));
                                }

                            }
                        }else {
                            helper.setVisible(R.id.tv_learned_time,false);
                        }
                        // The playing point is coloured btn_normal and every other point
                        // font_normal, so recycled rows lose a stale highlight.
                        if(level2.getVideoListVideosBean().isPlaying()){
                            helper.setTextColor(R.id.tv_point_name,mContext.getResources().getColor(R.color.btn_normal));
                        }else {
                            helper.setTextColor(R.id.tv_point_name,mContext.getResources().getColor(R.color.font_normal));
                        }

                        // Only state "2" shows the downloaded marker; any other state, including
                        // null, removes it with setGone so it takes no space.
                        if("2".equals(level2.getVideoListVideosBean().getDownLoadState())){
                            helper.setVisible(R.id.tv_video_download, true);
                        }else {
                            helper.setGone(R.id.tv_video_download,false);
                        }
                        //隐藏试题类型
                        helper.setGone(R.id.tv_exam_type_1,false);
                        helper.setGone(R.id.tv_exam_type_2,false);

                        //当isbad为1的时候说明视频出错了
                        if("1".equals(level2.getVideoListVideosBean().getIsbad())){
                            helper.setVisible(R.id.iv_error_point, true);
                            TextView textView = helper.getView(R.id.tv_video_download);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_error_point);
                            layoutParams.rightMargin = DisplayUtil.dip2px(mContext,3);
                            textView.setLayoutParams(layoutParams);

                        }else {
                            helper.setGone(R.id.iv_error_point, false);
                            TextView textView = helper.getView(R.id.tv_video_download);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.rightMargin = DisplayUtil.dip2px(mContext,20);
                            textView.setLayoutParams(layoutParams);
                        }


                        helper.setImageResource(R.id.iv_point_type, R.mipmap.ic_point_type_video_cfa);
                    }else if(2 == (level2.getVideoListVideosBean().getType())){//试题
                        //试题需要隐藏看过视频的信息
                        RelativeLayout.LayoutParams pointLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        pointLayoutParams.topMargin = DisplayUtil.dip2px(mContext, 3);
                        pointLayoutParams.leftMargin = DisplayUtil.dip2px(mContext, 10);
                        pointLayoutParams.rightMargin = DisplayUtil.dip2px(mContext, 3);
                        pointLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_point_type);
                        pointLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_exam_type_2);
                        tvPointName.setLayoutParams(pointLayoutParams);
                        helper.setImageResource(R.id.iv_point_type, R.mipmap.ic_point_cfa_type_exam);
                        // Error and download markers never apply to exercises and are removed with
                        // setGone, which covers holders last bound as videos.
                        helper.setGone(R.id.iv_error_point, false);
                        helper.setGone(R.id.tv_video_download,false);
                        if(level2.getVideoListVideosBean().isPlaying()){
                            helper.setTextColor(R.id.tv_point_name,mContext.getResources().getColor(R.color.btn_normal));
                        }else {
                            helper.setTextColor(R.id.tv_point_name,mContext.getResources().getColor(R.color.font_normal));
                        }
                        //显示试题的个数
                        if(!"".equals(level2.getVideoListVideosBean().getWhichOne()) && !"".equals(level2.getVideoListVideosBean().getTotalQues())){
                            helper.setText(R.id.tv_time_or_num, level2.getVideoListVideosBean().getWhichOne()+"/"+level2.getVideoListVideosBean().getTotalQues()+"道");
                        }

                        // Exercise labels are shown here and hidden with setGone in the video
                        // branch; a type that is neither 1 nor 2 changes neither.
                        helper. setVisible(R.id.tv_exam_type_1,true);
                        helper. setVisible(R.id.tv_exam_type_2,true);

                        //隐藏已学完
                        helper.setVisible(R.id.tv_learned_time,false);
                    }
                    // The click branch tests only for type 1, so any other type, including an
                    // unknown one, is treated like an exercise and always posts.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //如果当前的item不是正在播放的，那么就重新加载这个视频
                            if(level2.getVideoListVideosBean().getType() == 1){
                                // Tapping the video that is already playing posts nothing, so
                                // playback is not restarted.
                                if(!level2.getVideoListVideosBean().isPlaying()){
                                    // The position is read when the tap happens, so rows expanded
                                    // or collapsed above it since binding do not shift the index
                                    // that is sent.
                                    EventBus.getDefault().post(new PlayVideoOnclickEvent(helper.getAdapterPosition()));
                                }
                            }else {
                                EventBus.getDefault().post(new PlayVideoOnclickEvent(helper.getAdapterPosition()));
                            }

                        }
                    });

                    // These labels report through the adapter's item-child click listener,
                    // separate from the row tap above.
                    helper.addOnClickListener(R.id.tv_exam_type_1);
                    helper.addOnClickListener(R.id.tv_exam_type_2);


                }
                break;
            default:
                break;
        }
    }

    /**
     * Divides seconds by 60 as a float and passes the quotient with 0 as the second argument to
     * DecimalFormatUtils.DoubleFormat, then appends "分钟". Null gives "0分钟", and a non-numeric
     * string makes Float.valueOf throw NumberFormatException.
     */
    private String toMin(String videoTotalTime) {
        String resultTime = "0分钟";
        if(videoTotalTime!=null){
            float time = Float.valueOf(videoTotalTime);
            float time60 = time/60;
            resultTime = DecimalFormatUtils.DoubleFormat(time60, 0)+"分钟";
        }
        return resultTime;
    }
}
