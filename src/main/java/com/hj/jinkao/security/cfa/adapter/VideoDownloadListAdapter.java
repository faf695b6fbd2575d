/*
 * Binds a three-level expandable list of modules, readings and points for a download screen, using
 * one layout per item type. Level 0 and level 1 rows toggle expansion when they already have
 * children. Otherwise they post an EventBus request carrying the row's id and the stageId given at
 * construction. Level 2 rows show size and download state, post a DownloadVideoEvent on tap, and
 * expose the delete icon as a child click. Apart from stageId, nothing is kept between binds:
 * every row is rebuilt from its item bean each time convert runs.
 */
package com.hj.jinkao.security.cfa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel0;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel1;
import com.hj.jinkao.security.cfa.bean.VideoListItemLevel2;
import com.hj.jinkao.security.cfa.event.DownloadVideoEvent;
import com.hj.jinkao.security.cfa.event.GetPointByModleIdRequestEventWithDown;
import com.hj.jinkao.security.cfa.event.GetReadingByModleIdRequestEventWithDown;
import com.hj.jinkao.security.utils.ParamsUtil;
import com.hj.jinkao.security.widgets.CircleProgress.DonutProgress;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDownloadListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View-type keys passed to addItemType; each item's type value must match one of them, or
     * convert falls to the default branch and binds nothing.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * Forwarded into every request and download event; it stays null when the one-argument
     * constructor is used.
     */
    private String stageId;
    /**
     * Registers one layout per level; only level 2 differs from VideoListAdapter, using the
     * download-row layout.
     */
    public VideoDownloadListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_video_list_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_video_list_level_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_video_download_list_level_2);
    }

    public VideoDownloadListAdapter(List<MultiItemEntity> data,String stageId) {
       // Delegating here keeps the item-type registration in one place, so both constructors
       // produce the same layouts.
       this(data);
       this.stageId = stageId;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item == null) {
            return;
        }
        // The switch uses the holder's view type rather than an instanceof test, so the casts
        // below assume the item's type matches the class registered for it.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final VideoListItemLevel0 level0 = (VideoListItemLevel0) item;
                if(level0.getVideoListModleBean()!=null){
                    helper.setText(R.id.tv_moudle_name, level0.getVideoListModleBean().getMname())
                            .setImageResource(R.id.iv_open_or_close, level0.isExpanded() ? R.mipmap.ic_close__cfa : R.mipmap.ic_open_m_cfa);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position is read at click time, not bind time, so expands or
                            // collapses above this row since it was bound do not send the wrong
                            // index to collapse/expand.
                            int pos = helper.getAdapterPosition();
                            // Only rows that already hold children toggle; an empty or null child
                            // list means the readings were never loaded, so a request is posted
                            // instead.
                            if (level0.getSubItems() != null && level0.getSubItems().size() > 0) {
                                if (level0.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }

                            } else {
                                // The event carries this module's mid plus stageId; this adapter
                                // does not handle the request it posts.
                                EventBus.getDefault().post(new GetReadingByModleIdRequestEventWithDown(level0.getVideoListModleBean().getMid(),stageId));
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
                                // Same pattern one level down, keyed by the reading's readingid
                                // instead of the module's mid.
                                EventBus.getDefault().post(new GetPointByModleIdRequestEventWithDown(level1.getVideoListReadsBean().getReadingid(),stageId));
                            }
                        }
                    });
                }
                break;
            case TYPE_LEVEL_2:
                final VideoListItemLevel2 itemLevel2 = (VideoListItemLevel2) item;
                if(itemLevel2.getVideoListVideosBean()!=null){
                    helper.setText(R.id.tv_point_name, itemLevel2.getVideoListVideosBean().getPname());
                    // Parsing uses Integer.valueOf, so a non-numeric or decimal size string throws
                    // NumberFormatException. A null or empty size clears the label rather than
                    // leaving a recycled row's text.
                    if(itemLevel2.getVideoListVideosBean().getVideosize3()!=null && !"".equals(itemLevel2.getVideoListVideosBean().getVideosize3())){
                        int size = Integer.valueOf(itemLevel2.getVideoListVideosBean().getVideosize3());
                        helper.setText(R.id.tv_state_or_size, ParamsUtil.byteToM(size)+"M");
                    }else{
                        helper.setText(R.id.tv_state_or_size, "");
                    }
                    // Fetched directly because setProgress is a DonutProgress method the holder
                    // helpers do not wrap.
                    DonutProgress donutProgress = helper.getView(R.id.donut_progress);

                    //下载状态//0未下载 1正在下载 2下载完成 3等待中 4下载暂停
                    if("0".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())){
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_cfa_down);
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state,true);
                        helper.setVisible(R.id.iv_delete,false);
                        helper.setVisible(R.id.donut_progress,true);
                    }else if("1".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())){
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_stop_cfa_down);
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state,true);
                        helper.setVisible(R.id.iv_delete,false);
                        helper.setVisible(R.id.donut_progress,true);

                    }else if("2".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())){
                        // Overwrites the size text set above, so a finished download shows this
                        // label instead of its size. The progress ring is hidden and only the
                        // delete icon stays.
                        helper.setText(R.id.tv_state_or_size, "本地");
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state,false);
                        helper.setVisible(R.id.iv_delete,true);
                        helper.setVisible(R.id.donut_progress,false);
                    }else if("3".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())){
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_wait_down_cfa);
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state,true);
                        helper.setVisible(R.id.iv_delete,false);
                        helper.setVisible(R.id.donut_progress,true);

                    }else if("4".equals(itemLevel2.getVideoListVideosBean().getDownLoadState())){
                        // Shares the start icon with state 0, so a paused row looks the same as
                        // one not yet downloaded; only the stored progress differs.
                        helper.setImageResource(R.id.iv_down_state, R.mipmap.ic_start_cfa_down);
                        donutProgress.setProgress(itemLevel2.getVideoListVideosBean().getDownPress());
                        helper.setVisible(R.id.iv_down_state,true);
                        helper.setVisible(R.id.iv_delete,false);
                        helper.setVisible(R.id.donut_progress,true);

                    }
                    // A state matching none of the five branches sets no icon or visibility, so
                    // the row keeps whatever the recycled holder last showed.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the video's ccvid and point name, with the current adapter
                            // position so the handler can refresh this row after the list has
                            // shifted.
                            EventBus.getDefault().post(new DownloadVideoEvent(stageId,itemLevel2.getVideoListVideosBean().getCcvid(),helper.getAdapterPosition(),itemLevel2.getVideoListVideosBean().getPname()));
                        }
                    });
                    // Delete taps are delivered through the adapter's item-child click listener
                    // rather than this row listener, so they do not post a download event.
                    helper.addOnClickListener(R.id.iv_delete);


                }
                break;
            default:
                break;
        }
    }

    /**
     * Converts a seconds string to whole minutes with integer division. For example "125" gives
     * 125/60 = 2 and so "2分钟". Null gives "0分钟", and a non-integer string throws
     * NumberFormatException.
     */
    private String toMin(String videoTotalTime) {
        String resultTime = "0分钟";
        if(videoTotalTime!=null){
            int time = Integer.valueOf(videoTotalTime);
            int time60 = time/60;
            resultTime = time60+"分钟";
        }
        return resultTime;
    }
}
