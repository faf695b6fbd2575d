/*
 * Builds the full-screen "more" overlay: a row of action buttons, a row of playback speeds taken
 * from the EAliVodSpeed values, and a row of share buttons. Each clickable view gets an
 * OnItemClick carrying a string id, and its onClick dispatches on that id to the matching
 * AliVodPlayerView method and then dismisses. The loop id is handled differently: it toggles the
 * loop state and relabels the button while the popup stays open. show() reads the player config to
 * refresh speed, music, timer, scale-fit and loop states before displaying. A tap on the dimmed
 * background closes the popup.
 */
package com.hj.jinkao.security.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.utils.TimeFormater;
import com.hj.jinkao.security.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.security.aliyunplayer.view.AliVodImageTextView;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AliVodFullScreenMorePopupWindow extends PopupWindow {
    private Context context;
    /**
     * Filled in enum order while the speed row is built; show() finds the highlighted entry by
     * matching each label's text against the current speed's description.
     */
    List<TextView> speeds = new ArrayList<TextView>();
    AliVodImageTextView loop;
    AliVodImageTextView timer;
    AliVodImageTextView music;
    AliVodImageTextView scaleFit;
    AliVodImageTextView download;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private RelativeLayout layout;

    /**
     * The context must be an Activity, because initView casts it to get the display metrics.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodFullScreenMorePopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        this.initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initView() {
        this.setOutsideTouchable(true);
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics((Activity)context);
        // Uses the larger dimension as width and the smaller as height, so the popup is always
        // landscape-shaped: metrics of 1080 x 1920 give a 1920 wide, 1080 high window.
        if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
            this.setWidth(displayMetrics.heightPixels);
            this.setHeight(displayMetrics.widthPixels);
        } else {
            this.setWidth(displayMetrics.widthPixels);
            this.setHeight(displayMetrics.heightPixels);
        }
        this.setBackgroundDrawable(null);
        layout = new RelativeLayout(context);
        // The translucent root fills the popup and is also the click target that dismisses it, as
        // set up in initListener.
        layout.setBackgroundColor(Color.parseColor("#80000000"));
        this.setContentView(layout);

        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The centred column keeps 50 dp clear on the left and right edges.
        layoutParams1.setMargins(DisplayUtil.dip2px(context, 50), 0, DisplayUtil.dip2px(context, 50),0);
        layout.addView(layout1, layoutParams1);

        LinearLayout layout2 = new LinearLayout(context);
        layout2.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout1.addView(layout2, layoutParams2);

        download = new AliVodImageTextView(context);
        int status = 0;
        switch (status) {
            case 0:
                download.setText("下载");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 1:
                download.setText("下载中");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 2:
                download.setText("已暂停");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 3:
                download.setText("已下载");
                download.setTextColor(context.getResources().getColor(R.color.color_EA425A));
                download.setImage(R.drawable.alivod_more_download_selected);
                break;
        }
        download.setImageSize(25, 28);
        download.setOnClickListener(new OnItemClick("download"));
        // Each of the five action buttons gets weight 1 and a 50 dp height, so they share the
        // row's width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 50));
        layoutParams.weight = 1;
        layout2.addView(download, layoutParams);

        music = new AliVodImageTextView(context);
        music.setText("音频播放");
        music.setImageSize(27, 29);
        music.setImage(R.drawable.alivod_more_music);
        music.setOnClickListener(new OnItemClick("music"));
        layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 50));
        layoutParams.weight = 1;
        layout2.addView(music, layoutParams);

        loop =  new AliVodImageTextView(context);
        loop.setText("顺序播放");
        loop.setImageSize(25, 28);
        loop.setImage(R.drawable.alivod_more_order);
        loop.setOnClickListener(new OnItemClick("loop"));
        layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 50));
        layoutParams.weight = 1;
        layout2.addView(loop, layoutParams);

        timer = new AliVodImageTextView(context);
        timer.setText("定时关闭");
        timer.setImageSize(28, 28);
        timer.setImage(R.drawable.alivod_more_timer);
        timer.setOnClickListener(new OnItemClick("timer"));
        layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 50));
        layoutParams.weight = 1;
        layout2.addView(timer, layoutParams);

        scaleFit = new AliVodImageTextView(context);
        scaleFit.setText("全屏观影");
        scaleFit.setImageSize(24, 24);
        scaleFit.setImage(R.drawable.alivod_more_scale_fit);
        scaleFit.setOnClickListener(new OnItemClick("scaleFit"));
        layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 50));
        layoutParams.weight = 1;
        layout2.addView(scaleFit, layoutParams);

        LinearLayout layout3 = new LinearLayout(context);
        layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // A 56 dp gap separates the action row from the speed row; the same gap is used again
        // before the share row.
        layoutParams2.topMargin = DensityUtil.dip2px(context, 56);
        layout1.addView(layout3, layoutParams2);
        layout3.setGravity(Gravity.CENTER);

        AliVodImageTextView speed = new AliVodImageTextView(context);
        speed.setText("播放速度");
        speed.setImageSize(24, 25);
        speed.setImage(R.drawable.alivod_more_speed);
        layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 50), DensityUtil.dip2px(context, 50));
        layoutParams.weight = 1;
        layout3.addView(speed, layoutParams);
        // Each speed's id embeds its rate as text after "speed:", and onClick parses it back: a
        // rate of 1.5 would give id "speed:1.5", which parses to 1.5f and is looked up with
        // EAliVodSpeed.getSpeed.
        for (EAliVodSpeed aliVodSpeed : EAliVodSpeed.values()) {
            TextView textView = new TextView(context);
            textView.setText(aliVodSpeed.getDesc());
            // setTextSize(float) is in scaled pixels, so the speed labels follow the user's font
            // scale.
            textView.setTextSize(22);
            textView.setTextColor(Color.WHITE);
            textView.setOnClickListener(new OnItemClick("speed:" + aliVodSpeed.getSpeed()));
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layout3.addView(textView, layoutParams);
            speeds.add(textView);
        }

        LinearLayout layout4 = new LinearLayout(context);
        layout4.setGravity(Gravity.CENTER);
        layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.topMargin = DensityUtil.dip2px(context, 56);
        layout1.addView(layout4, layoutParams2);

        AliVodImageTextView wechatFriend = new AliVodImageTextView(context);
        wechatFriend.setText("微信好友");
        wechatFriend.setImageSize(46, 46);
        wechatFriend.setImage(R.drawable.alivod_more_wechat_friend);
        wechatFriend.setOnClickListener(new OnItemClick("wechatFriend"));
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout4.addView(wechatFriend, layoutParams);

        AliVodImageTextView wechatSpace = new AliVodImageTextView(context);
        wechatSpace.setText("朋友圈");
        wechatSpace.setImage(R.drawable.alivod_more_wechat_space);
        wechatSpace.setImageSize(46, 46);
        wechatSpace.setOnClickListener(new OnItemClick("wechatSpace"));
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the second share button carries a margin, giving a 101 dp gap between the two
        // centred buttons.
        layoutParams.leftMargin = DensityUtil.dip2px(context, 101);
        layout4.addView(wechatSpace, layoutParams);

        // Runs last because the listener is attached to the root layout created above.
        this.initListener();
    }

    /**
     * 重置下载按钮的显示状态
     */
    public void resetVideoDownShow() {
        int status = 0;
        switch (status) {
            case 0:
                download.setText("下载");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 1:
                download.setText("下载中");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 2:
                download.setText("已暂停");
                download.setTextColor(Color.WHITE);
                download.setImage(R.drawable.alivod_more_download);
                break;
            case 3:
                download.setText("已下载");
                download.setTextColor(context.getResources().getColor(R.color.color_EA425A));
                download.setImage(R.drawable.alivod_more_download_selected);
                break;
        }
    }

    /**
     * Returns the download button so callers outside the popup can change its label or image.
     */
    public AliVodImageTextView getDownLoadBtn() {
        return this.download;
    }

    public void initListener() {
        // Only clicks that reach the background dismiss; the buttons have their own listeners and
        // take their clicks first.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One instance is made per clickable view; the id string given at construction is the only
     * thing that decides which player action runs.
     */
    public class OnItemClick implements View.OnClickListener {
        private String id;

        public OnItemClick(String id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            AliVodPlayerView aliVodPlayerView = aliVodFullScreenControlView.getAliVodPlayerView();
            // A rate that fails to parse, or that matches no enum value, is ignored; the popup
            // still falls through to dismiss().
            if (id.startsWith("speed:")) {
                try {
                    float rate = Float.parseFloat(id.replace("speed:", ""));
                    EAliVodSpeed aliVodSpeed = EAliVodSpeed.getSpeed(rate);
                    if (aliVodSpeed != null) {
                        aliVodFullScreenControlView.getAliVodPlayerView().onControlSpeed(aliVodSpeed);
                    }
                } catch (Exception e) {
                }
            } else if (id.equals("download")) {
                aliVodPlayerView.onControlDownload(v);
            } else if (id.equals("music")) {
                aliVodPlayerView.onControlMusic();
            } else if (id.equals("timer")) {
                aliVodPlayerView.onControlTimer();
            } else if (id.equals("loop")) {
                // Passes the negation of the current loop flag. The early return keeps the popup
                // open so the user sees the new label that switchLoopView draws from the config.
                aliVodPlayerView.onControlLoop(!aliVodPlayerView.getPlayerConfig().isLoop());
                switchLoopView();
                return;
            } else if (id.equals("scaleFit")) {
                aliVodPlayerView.onControlScaletFit();
            }  else if (id.equals("wechatFriend")) {
                aliVodPlayerView.onFullScreenControlShareWechatFriend();
            } else if (id.equals("wechatSpace")) {
                aliVodPlayerView.onFullScreenControlShareWechatSpace();
            }
            dismiss();
        }
    }

    private void switchLoopView() {
        // Reads the loop flag back from the config rather than tracking it locally, so the label
        // matches the player's state whenever the popup is shown or loop is toggled.
        AliVodPlayerConfig playerConfig = aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig();
        if (playerConfig.isLoop()) {
            loop.setText("循环播放");
            loop.getTextView().setTextColor(Color.parseColor("#E9425A"));
            loop.setImage(R.drawable.alivod_more_loop);
        } else {
            loop.setText("顺序播放");
            loop.getTextView().setTextColor(Color.WHITE);
            loop.setImage(R.drawable.alivod_more_order);
        }
    }

    public void show() {
        AliVodPlayerConfig config = aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig();
        for (TextView textView : speeds) {
            // The current speed's description is compared with each label's text, so the config's
            // speed must be set before show() is called.
            if (textView.getText().equals(config.getAliVodSpeed().getDesc())) {
                textView.setTextColor(Color.parseColor("#E9425A"));
            } else {
                textView.setTextColor(Color.WHITE);
            }
        }
        if (config.isMusic()) {
            music.setImage(R.drawable.alivod_more_music_seleted);
        } else {
            music.setImage(R.drawable.alivod_more_music);
        }

        // Any timer other than CANCEL shows that timer's description with the selected icon; later
        // ticks replace the text through onAliVodPlayerTimerChange.
        if (config.getAliVodTimer() != EAliVodTimer.CANCEL) {
            timer.setText(config.getAliVodTimer().getDesc());
            timer.setImage(R.drawable.alivod_more_timer_selected);
        } else {
            timer.setText("定时关闭");
            timer.setImage(R.drawable.alivod_more_timer);
        }

        // The scale-fit button's label and icon always reflect the current state, replacing the
        // text set in initView.
        if (config.isScaleFit()) {
            scaleFit.setImage(R.drawable.alivod_btn_miniscreen);
            scaleFit.setText("正常比例");
        } else {
            scaleFit.setImage(R.drawable.alivod_btn_fullscreen);
            scaleFit.setText("全屏播放");
        }
        
        switchLoopView();
        // Anchors to the control view's window at the left edge with no offset; the window size
        // set in initView makes it cover the screen.
        this.showAtLocation(aliVodFullScreenControlView, Gravity.LEFT, 0, 0);
    }

    public void onAliVodPlayerTimerChange(int countDownTime) {
        timer.setText(TimeFormater.formatMs(countDownTime * 1000L));
    }
}
