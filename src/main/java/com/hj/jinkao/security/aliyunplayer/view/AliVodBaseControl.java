/*
 * Abstract base for player control overlays that keeps the seek position, played time and duration
 * used by gesture handling, and adds a lock button over the controls. At construction it takes the
 * config from the owning AliVodPlayerView, installs an AliVodGestureControlListener on itself and
 * adds the lock button. Selecting the lock calls the subclass's hideToolsAnimation and unselecting
 * it calls showToolsAnimation, so subclasses supply the animation, show and hide, seek tip and
 * live-mode behaviour.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodGestureControlListener;
import com.hj.jinkao.security.aliyunplayer.model.AliVodPlayerConfig;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.fenvera.commonlibrary.utils.DisplayUtil;

/**
 * 控制器抽象基类
 * <p/>
 *
 * 定义了控制器关键方法
 *
 */
public abstract class AliVodBaseControl extends RelativeLayout {
    /** 是否正在拖动Seek **/
    protected boolean isSeek;

    /** 拖动Seek时间点 **/
    protected int seekTime;

    /** 播放时间点 **/
    protected int playedTime;

    /** 视频时长 **/
    protected int videoDuration;

    /**
     * Captured once in the constructor, so a config later set on the player view is not seen here.
     */
    public AliVodPlayerConfig playerConfig;
    protected AliVodPlayerView aliVodPlayerView;
    public ImageView lockView;
    protected boolean toolsIsShow;
    protected int dip2px(int dpValue) {
        return DensityUtil.dip2px(getContext(), dpValue);
    }

    protected int sp2px(float spValue) {
        return DensityUtil.sp2px(getContext(), spValue);
    }

    public AliVodBaseControl(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.aliVodPlayerView = aliVodPlayerView;
        // The player view's config must already be set when this control is constructed, or this
        // field stays null.
        this.playerConfig = aliVodPlayerView.getPlayerConfig();

        // Made clickable, and the gesture listener is given this control so it can drive the
        // abstract methods and seek fields.
        setClickable(true);
        setOnTouchListener(new AliVodGestureControlListener(this));
        addLockView();
    }

    private void addLockView() {
        lockView = new ImageView(getContext());
        LayoutParams centerLockViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLockViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // Sizes in dp: a 25dp left margin and a 40x40dp box with 10dp padding on every side, which
        // leaves a 20x20dp area for the icon, centred vertically.
        centerLockViewLayoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 25);
        centerLockViewLayoutParams.width = DisplayUtil.dip2px(getContext(), 40);
        centerLockViewLayoutParams.height = DisplayUtil.dip2px(getContext(), 40);
        lockView.setPadding(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10));
        lockView.setImageDrawable(getResources().getDrawable(R.drawable.select_video_lock_bg));
        lockView.setBackground(getResources().getDrawable(R.drawable.shape_round_lock_video_bg));
        addView(lockView, centerLockViewLayoutParams);
        // The click listener is set only after lockView has been created above.
        initListener();
    }

    private void initListener() {
        lockView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state marks the lock: the first tap selects it and hides the tools,
                // the next tap clears it and shows them again.
                lockView.setSelected(!lockView.isSelected());
                if (lockView.isSelected()){
                    hideToolsAnimation();
                } else {
                    showToolsAnimation();
                }
            }
        });
    }

    /**
     * 处理点击事件
     */
    public abstract void doubleClick();

    /**
     * 更新快进控制器
     *
     * @param progress
     */
    public abstract void updateSeekTipView(int progress);

    /**
     * 展示主控制器
     */
    public abstract void show();

    /**
     * 隐藏主控制器
     */
    public abstract void hide();

    /**
     * 隐藏主控制器的于屏幕两侧的控制条
     */
    public abstract void hideToolsAnimation();

    /**
     * 显示主控制器的于屏幕两侧的控制条
     */
    public abstract void showToolsAnimation();

    /**
     * 隐藏主控制器的于屏幕两侧的控制条
     */
    public abstract void hideToolsAnimation(Activity activity);

    /**
     * 开启两侧控制条自动隐藏模式
     */
    public abstract void startToolsAnimationTimer();

    /**
     * 设置快进时间点
     *
     * @param seekTime
     */
    public abstract void stopSeekTime(int seekTime);

    /**
     * 获取操作状态
     * @return
     */
    public boolean isSeek() {
        return isSeek;
    }

    /**
     * 设置状态
     * @param seek
     */
    public void setSeek(boolean seek) {
        isSeek = seek;
    }

    /**
     * 获取快进时间点
     * @return
     */
    public int getSeekTime() {
        return seekTime;
    }

    /**
     * 设置快进时间点
     * @param seekTime
     */
    public void setSeekTime(int seekTime) {
        // No range check is made; callers choose the unit and keep it in step with playedTime and
        // videoDuration.
        this.seekTime = seekTime;
    }

    /**
     * 获取播放时间
     * @return
     */
    public int getPlayedTime() {
        return playedTime;
    }

    /**
     * 设置播放时间点
     * @param playedTime
     */
    public void setPlayedTime(int playedTime) {
        this.playedTime = playedTime;
    }

    /**
     * 获取播放总时间
     * @return
     */
    public int getVideoDuration() {
        return videoDuration;
    }
    /**
     * 设置总时间
     * @param videoDuration
     */
    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }


    /**
     * 是否直播
     * @param isLive
     */
    public abstract void liveModel(boolean isLive);

    /**
     * 设置直播人数
     * @param liveClickNum
     */
    public abstract void setLivePeopleNumber(int liveClickNum);

    /**
     * 切换声音
     */
    public abstract void onControlMusic();
}
