/*
 * Renders a sectioned list of live rooms. Header entries show a section title, and content entries
 * show one order's room image, name, price, live status with time, and replay state. Each entry is
 * a LiveStudySection: its header field feeds convertHead and its wrapped order bean t feeds
 * convert, and the adapter library picks which to call from the entry's header flag. Taps on the
 * replay and live buttons are passed on to the adapter's child-click callback instead of being
 * handled here.
 */
package com.hj.jinkao.security.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.study.bean.LiveStudySection;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class LiveStudyAdapter extends BaseSectionQuickAdapter<LiveStudySection, BaseViewHolder> {

    public LiveStudyAdapter(int layoutResId, int sectionHeadResId, List<LiveStudySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LiveStudySection item) {
        if(item!=null){
            // Header rows only carry the section title text.
            helper.setText(R.id.tv_course_class,item.header);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveStudySection item) {
        if (item != null) {

            ImageView imageView = helper.getView(R.id.iv_recommend);
            ImageView ivStatusMyLive = helper.getView(R.id.iv_status_my_live);
            TextView tvStatusMyLive = helper.getView(R.id.tv_state_my_live);

            LinearLayout llLiving = helper.getView(R.id.ll_liveing);
            LinearLayout llOrder = helper.getView(R.id.ll_order);
            if (item != null) {
                ImageLoader.loadNormalImg(mContext, item.t.getRoomImgUrl(), imageView);
                helper.setText(R.id.tv_title_my_live, item.t.getRoomname());

                // Only null, an empty string or the exact string "0" count as free and are shown
                // in green. Anything else is parsed as a BigDecimal and rounded half-up to two
                // places, so "12.5" shows as 12.50 and "3.456" as 3.46.
                if (item.t.getMoney() == null || "".equals(item.t.getMoney()) || "0".equals(item.t.getMoney())) {
                    helper.setText(R.id.tv_class_my_live, "免费");
                    helper.setTextColor(R.id.tv_class_my_live,mContext.getResources().getColor(R.color.tv_green));
                } else {
                    helper.setText(R.id.tv_class_my_live, String.valueOf(new BigDecimal(item.t.getMoney()).setScale(2,BigDecimal.ROUND_HALF_UP)));
                    helper.setTextColor(R.id.tv_class_my_live,mContext.getResources().getColor(R.color.tv_red));
                }


                // Status "1" shows the living badge, and "0" hides it while keeping its space. Any
                // other status hides the badge and clears the time text.
                if ("1".equals(item.t.getLiveStatus())) {
                    llLiving.setVisibility(View.VISIBLE);
                    String time;
                    // A time longer than 16 characters is cut to the characters at indexes 5 to
                    // 15, so for a 19-character value the first five and the last three characters
                    // are dropped.
                    if (item.t.getLiveTime().length()>16){
                        time = item.t.getLiveTime().substring(5, 16);
                    }else{
                        time = item.t.getLiveTime();
                    }
                    helper.setText(R.id.tv_time_my_live,time);

                } else if ("0".equals(item.t.getLiveStatus())) {
                    llLiving.setVisibility(View.INVISIBLE);
                    String time;
                    if (item.t.getLiveTime().length()>16){
                        // Here the cut keeps indexes 0 to 15, so a longer value loses only what
                        // follows its sixteenth character.
                        time = item.t.getLiveTime().substring(0, 16);
                    }else{
                        time = item.t.getLiveTime();
                    }
                    helper.setText(R.id.tv_time_my_live, time);
                } else {
                    llLiving.setVisibility(View.INVISIBLE);
                    helper.setText(R.id.tv_time_my_live, "");
                }

                // A missing or empty subject id means there is nothing to replay, so the button is
                // greyed with the hint color and says no replay is available yet.
                if (item.t.getSubjectId()==null || item.t.getSubjectId().equals("")){
                    helper.setTextColor(R.id.tv_play,mContext.getResources().getColor(R.color.font_hint));
                    helper.setText(R.id.tv_play, "暂无回放");
                }else {
                    helper.setTextColor(R.id.tv_play,mContext.getResources().getColor(R.color.font_normal));
                    helper.setText(R.id.tv_play, "学习回放");
                }


                // Registering these ids sends taps on the two buttons to the adapter's item child
                // click listener, which the owner sets.
                helper.addOnClickListener(R.id.tv_play);
                helper.addOnClickListener(R.id.tv_live);
            }

        }


    }


}
