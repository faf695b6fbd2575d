/*
 * Builds and drives the small-screen control overlay for an AliVodPlayerView: a header bar with a
 * back button, a centred seek-time tip, and a footer with play, played time, seek bar, total time
 * and fullscreen, all created in code and forwarding clicks and seeks to the player view. The bars
 * slide in and out with translate animations, and a Timer hides them 3500 ms after each restart.
 * Player callbacks feed the seek bar, which works in whole seconds, plus the time labels and the
 * play/pause icon. A one-time liveModel call rebuilds the bars for live playback: it drops the
 * seek views and adds a music toggle, a viewer count, a title and a definition selector. The drag,
 * visibility and timing state (isSeek, seekTime, toolsIsShow, playedTime, videoDuration,
 * playerConfig, lockView) is inherited from AliVodBaseControl.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.utils.AppUtils;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.utils.TimeFormater;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodDefinitionPopupWindow;
import com.hj.jinkao.security.aliyunplayer.widgets.DrawableTextView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AliVodMiniScreenControlView extends AliVodBaseControl {
    // Header 控件
    private AliVodImageButtonView headerBtnBack;//返回
    private AliVodImageButtonView headerBtnShare;//分享
    private TextView headerVideoTitle;//视频标题
    private AliVodImageButtonView headerBtnMusic;//音乐模式
    // Footer 控件
    private AliVodImageButtonView footerBtnPlay;//播放
    private TextView footerTvPlayedTime;//已播放时间
    private TextView footerTvVideoTime;//总时间
    private SeekBar footerSeekBar;//播放条
    private AliVodImageButtonView footerBtnFullScreen;//全屏
    private RelativeLayout seekBarRelativeLayout;
    private TextView centerTvSeekTime;//更新播放进度时候显示的时间

    //Header 控件Layout
    private RelativeLayout headerLayout;
    //Footer 控件Layout
    private RelativeLayout footerLayout;

    //动画刷新工具栏
    private Timer animationTimer;
    /**
     * The single pending auto-hide task; each restart cancels the previous one so that only one
     * hide is ever queued.
     */
    private TimerTask animationTimerTask;

    //清晰度选择
    private TextView footerTvDefinition;
    private AliVodDefinitionPopupWindow definitionPopupWindow;//清晰度选择的View

    /**
     * One-shot guard so liveModel rebuilds the layout only on its first run; later calls add no
     * duplicate views.
     */
    private boolean isEnableLive = false;

    private DrawableTextView footerBtnPeople;//人数
    /**
     * Set by onChangeDefinitionList to whether at least one track matched the music or video
     * definition enums.
     */
    private boolean isHaveVodDefintion;

    // Context
    private Activity activity;

    /**
     * initView runs before activity is assigned. The first hide task reads activity only when it
     * fires 3500 ms later, by which time the constructor has finished.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodMiniScreenControlView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context, aliVodPlayerView);
        initView();
        // The context must be an Activity. initFooterLayout already casts the same context, so a
        // non-Activity context fails there first.
        activity = (Activity) getContext();
    }


    /**
     * 进度条刷新
     *
     * @param seekTime 当前要更新的进度值
     */
    @Override
    public void updateSeekTipView(int seekTime) {
        // Progress is in seconds, because the seek bar's max is set to the duration divided by
        // 1000.
        footerSeekBar.setProgress(seekTime);
        // Seconds go back to milliseconds for formatting, for example 75 becomes 75000 ms.
        centerTvSeekTime.setText(TimeFormater.formatMs(seekTime * 1000L));
        centerTvSeekTime.setVisibility(View.VISIBLE);
    }

    /**
     * @param seekTime 拖动停止
     */
    @Override
    public void stopSeekTime(int seekTime) {
        // Clearing isSeek first lets player position updates drive the bar again and allows the
        // auto-hide to run.
        isSeek = false;
        // The player seeks in milliseconds, so the seconds value is scaled by 1000L; the long
        // literal keeps the product from overflowing int.
        aliVodPlayerView.onControlSeekTo(seekTime * 1000L);
        centerTvSeekTime.setVisibility(View.INVISIBLE);
        footerSeekBar.setProgress(seekTime);
        // Dragging kept the bars up, so the 3500 ms hide countdown restarts from release.
        startToolsAnimationTimer();
    }

    /**
     * 清除动画
     */
    public void clearToolsAnimation() {
        // Clearing a fillAfter animation drops its held translation, so each bar snaps back to its
        // laid-out position before any new animation starts.
        headerLayout.clearAnimation();
        headerLayout.invalidate();
        footerLayout.clearAnimation();
        footerLayout.invalidate();
        // Cancels the queued auto-hide so it cannot fire right after the bars are shown; the field
        // itself is not reset.
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    /**
     * 显示工具栏动画
     */
    @Override
    public void showToolsAnimation() {
        clearToolsAnimation();
        // When the bars are already shown, the call only clears animations and cancels the timer,
        // and no countdown is restarted here.
        if (!toolsIsShow) {
            // Header slides down from one full height above its place to 0; fillAfter keeps it at
            // the end position.
            TranslateAnimation headerShowAnimation = new TranslateAnimation(0, 0, -1 * headerLayout.getHeight(), 0);
            headerShowAnimation.setDuration(500);
            headerShowAnimation.setFillAfter(true);
            headerLayout.startAnimation(headerShowAnimation);

            // Footer slides up from one full height below its place to 0.
            TranslateAnimation footerShowAnimation = new TranslateAnimation(0, 0, footerLayout.getHeight(), 0);
            footerShowAnimation.setDuration(500);
            footerShowAnimation.setFillAfter(true);
            footerLayout.startAnimation(footerShowAnimation);
            toolsIsShow = true;
        }
    }

    /**
     * 隐藏工具栏动画
     */
    @Override
    public void hideToolsAnimation(final Activity activity) {
        // Skipped while the user drags the seek bar. The work is posted to the UI thread because
        // the Timer calls this from its background thread.
        if (!isSeek)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reverse of the show animation: the header moves up by its own height and
                    // stays there through fillAfter.
                    TranslateAnimation headerShowAnimation = new TranslateAnimation(0, 0, 0, -1 * headerLayout.getHeight());
                    headerShowAnimation.setDuration(500);
                    headerShowAnimation.setFillAfter(true);
                    headerLayout.startAnimation(headerShowAnimation);

                    TranslateAnimation footerShowAnimation = new TranslateAnimation(0, 0, 0, footerLayout.getHeight());
                    footerShowAnimation.setDuration(500);
                    footerShowAnimation.setFillAfter(true);
                    footerLayout.startAnimation(footerShowAnimation);
                    toolsIsShow = false;

                    // The inherited lockView is hidden together with the bars.
                    lockView.setVisibility(View.GONE);
                }
            });
    }

    public void hideShare() {
        // Guards against headerBtnShare being null, since no assignment to it appears in this
        // class.
        if (headerBtnShare != null) {
            headerBtnShare.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏工具栏动画
     */
    @Override
    public void hideToolsAnimation() {
        // Hides at once and drops any queued hide so it does not run a second time.
        hideToolsAnimation(activity);
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    /**
     * 开启隐藏工具栏动画计时器
     */
    @Override
    public void startToolsAnimationTimer() {
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
        // The task only calls hideToolsAnimation(activity), which itself hops to the UI thread,
        // then cancels itself so it counts as finished.
        animationTimerTask = new TimerTask() {
            @Override
            public void run() {
                hideToolsAnimation(activity);
                cancel();
            }
        };
        // Runs once on the shared Timer thread after 3500 ms; animationTimer must exist first,
        // which initView ensures.
        animationTimer.schedule(animationTimerTask, 3500L);
    }

    /**
     * 获取播放器View
     */
    public AliVodPlayerView getAliVodPlayerView() {
        return aliVodPlayerView;
    }

    /**
     * 直播模式
     */
    @Override
    public void liveModel(boolean isLive) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All live-mode view changes happen inside this guard, on the UI thread.
                if (!isEnableLive) {
                    isEnableLive = true;

                    // The seek tip is removed from this view, while the played time, seek bar and
                    // total time are removed from the footer. Later position callbacks still write
                    // to these detached views, but nothing shows.
                    removeView(centerTvSeekTime);
                    footerLayout.removeView(footerTvVideoTime);
                    footerLayout.removeView(seekBarRelativeLayout);
                    footerLayout.removeView(footerTvPlayedTime);

                    // The music toggle sits at the header's right edge, 50dp in, with the same
                    // 37dp top margin as the back button.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = dip2px(37);
                    params.rightMargin = dip2px(50);
                    // headerBtnMusic 控件
                    headerBtnMusic = new AliVodImageButtonView(getContext());
                    headerBtnMusic.setImageSize(dip2px(25), dip2px(18));
                    headerBtnMusic.setDrawable(R.drawable.sel_live_back_groud_play_bg);
                    headerLayout.addView(headerBtnMusic, params);

                    // 播放键隐藏、添加直播人数、视频标题
                    footerLayout.removeView(footerBtnPlay);

                    // Viewer count label starts at "0" and is updated through setLivePeopleNumber.
                    footerBtnPeople = new DrawableTextView(getContext());
                    footerBtnPeople.setBackground(getContext().getResources().getDrawable(R.drawable.shape_live_people_num_bg));
                    footerBtnPeople.drawDrawable(getContext().getResources().getDrawable(R.drawable.live_people_num), dip2px(12), dip2px(12), 1, dip2px(6));
                    RelativeLayout.LayoutParams footerBtnPeopleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    footerBtnPeopleLayoutParams.leftMargin = dip2px(13);
                    footerBtnPeopleLayoutParams.height = DisplayUtil.dip2px(getContext(), 22);
                    footerLayout.addView(footerBtnPeople, footerBtnPeopleLayoutParams);
                    footerBtnPeople.setText("0");
                    footerBtnPeople.setTextSize(13);
                    footerBtnPeople.setTextColor(getContext().getResources().getColor(R.color.white));

                    //视频标题
                    headerVideoTitle = new TextView(getContext());
                    // The title width is the screen width minus 150dp. For example, if dip2px(150)
                    // gives 450 px, a 1080 px screen leaves 630 px.
                    int mScreenWidth = AppUtils.getScreenWidth(getContext());
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(mScreenWidth - dip2px(150), RelativeLayout.LayoutParams.WRAP_CONTENT);
                    titleParams.leftMargin = dip2px(40);
                    titleParams.topMargin = dip2px(37);
                    // Long titles stay on one line and are cut with a trailing ellipsis.
                    headerVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
                    headerVideoTitle.setSingleLine(true);
                    headerVideoTitle.setText("视频标题");
                    headerVideoTitle.setTextSize(16);
                    headerVideoTitle.setTextColor(Color.WHITE);
                    headerLayout.addView(headerVideoTitle, titleParams);
                    /**
                     * 添加清晰度选择器
                     */
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(dip2px(50), dip2px(20));
                    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    buttonParams.rightMargin = dip2px(50);
                    buttonParams.topMargin = dip2px(10);
                    footerTvDefinition = new TextView(getContext());
                    footerTvDefinition.setText("流畅");
                    footerTvDefinition.setTextColor(Color.parseColor("#ffffff"));
                    footerTvDefinition.setTextSize(12);
                    footerTvDefinition.setGravity(Gravity.CENTER);
                    footerLayout.addView(footerTvDefinition, buttonParams);
                    // The popup starts with null as its second argument; its list is filled later
                    // by onChangeDefinitionList.
                    definitionPopupWindow = new AliVodDefinitionPopupWindow(getContext(), null, AliVodMiniScreenControlView.this);
                    // Live mode swaps in a different fullscreen icon.
                    footerBtnFullScreen.setDrawable(R.drawable.live_full);

                    headerBtnMusic.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the selection first, so the size and visibility branches below
                            // read the new state.
                            headerBtnMusic.setSelected(!headerBtnMusic.isSelected());
                            View musicRelativeLayout = aliVodPlayerView.getMusicRelativeLayout();
                            if (headerBtnMusic.isSelected()) {
                                // Selected (music) icon is 25x24dp and shows the music layout;
                                // unselected is 34x23dp and hides it. onControlMusic applies the
                                // same sizes.
                                headerBtnMusic.setImageSize(dip2px(25), dip2px(24));
                                if (musicRelativeLayout != null) {
                                    musicRelativeLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                                if (musicRelativeLayout != null) {
                                    musicRelativeLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            // The UI is updated locally first, then the player view is told to
                            // switch mode.
                            aliVodPlayerView.onControlMusic();
                            aliVodPlayerView.switchLiveMusic();
                        }
                    });
                    footerTvDefinition.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked label is passed through to the player view.
                            aliVodPlayerView.switchLiveDefinition(v);
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置清晰度
     *
     * @param definition
     */
    public void setFooterTvDefinition(String definition) {
        // footerTvDefinition is created only by liveModel, so this needs liveModel to have run.
        footerTvDefinition.setText(definition);
    }

    /**
     * 设置当前清晰度监听
     *
     * @param aliVodDefinitionModel
     * @param isSuccess
     */
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isSuccess) {
        // The label takes the model's description; this also needs liveModel to have created
        // footerTvDefinition.
        footerTvDefinition.setText(aliVodDefinitionModel.getDefinitionDesc());
    }

    /**
     * 设置视频标题
     *
     * @param videoTitle
     */
    public void setHeaderVideoTitle(String videoTitle) {
        // headerVideoTitle is created only in liveModel, so the title can be set only after live
        // mode is built.
        headerVideoTitle.setText(videoTitle);
    }

    @Override
    public void hide() {
        // Clearing first cancels any queued hide, so no animation runs on an invisible overlay.
        clearToolsAnimation();
        setVisibility(INVISIBLE);
    }

    @Override
    public void show() {
        // Showing only makes the view visible and restarts the 3500 ms countdown; toolsIsShow is
        // not changed here.
        setVisibility(VISIBLE);
        startToolsAnimationTimer();
    }

    @Override
    public void doubleClick() {
    }

    @Override
    public void setLivePeopleNumber(int number) {
        // footerBtnPeople exists only after liveModel, so counts that arrive earlier are dropped.
        if (footerBtnPeople != null) {
            // Concatenating with an empty string turns the int into its decimal text.
            footerBtnPeople.setText("" + number);
        }
    }

    /**
     * 音乐/视频模式
     */
    @Override
    public void onControlMusic() {
        // Unlike the click handler, this sets the selection from the config instead of toggling
        // it. It relies on headerBtnMusic, which liveModel creates.
        playerConfig = aliVodPlayerView.getPlayerConfig();
        if (playerConfig != null) {
            headerBtnMusic.setSelected(playerConfig.isMusic());
            View musicRelativeLayout = aliVodPlayerView.getMusicRelativeLayout();
            if (headerBtnMusic.isSelected()) {
                headerBtnMusic.setImageSize(dip2px(25), dip2px(24));
                if (musicRelativeLayout != null) {
                    musicRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                if (musicRelativeLayout != null) {
                    musicRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initView() {
        // Children are added in this order, so the footer, added last, draws above the centre tip.
        initHeaderLayout();
        initCenterView();
        initFooterLayout();
        //动画刷新工具栏
        animationTimer = new Timer();
        startToolsAnimationTimer();
    }

    /**
     * 初始化头部布局
     */
    public void initHeaderLayout() {
        // headerLayout 控件
        headerLayout = new RelativeLayout(getContext());
        // Header bar is 57dp tall and spans the full width.
        headerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_video_bg_up));
        ViewGroup.LayoutParams headerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(57));
        addView(headerLayout, headerLayoutParams);
        // headerBtnBack 控件
        RelativeLayout.LayoutParams headerBtnBackLayoutParams = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        headerBtnBackLayoutParams.topMargin = dip2px(37);
        headerBtnBackLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack = new AliVodImageButtonView(getContext());
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        // The back button is added to this view, not to headerLayout, so the header's slide
        // animations do not move it.
        addView(headerBtnBack, headerBtnBackLayoutParams);

        // Header 按钮监听
        initHeaderListener();

    }


    /**
     * 初始化Header监听
     */
    public void initHeaderListener() {
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onMiniControlBack();
            }
        });
    }

    /**
     * 初始化中心布局
     */
    public void initCenterView() {
        // The seek tip is centred and stays invisible until a drag starts.
        centerTvSeekTime = new TextView(getContext());
        RelativeLayout.LayoutParams centerTvSeekTimeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerTvSeekTimeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerTvSeekTime.setText("00:00:00/00:00:00");
        centerTvSeekTime.setTextColor(Color.WHITE);
        centerTvSeekTime.setTextSize(20);
        centerTvSeekTime.setVisibility(INVISIBLE);
        addView(centerTvSeekTime, centerTvSeekTimeLayoutParams);
    }

    /**
     * 初始化尾部布局
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initFooterLayout() {
        // footerLayout 控件
        footerLayout = new RelativeLayout(getContext());
        // Footer bar is 41dp tall and pinned to the bottom.
        footerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_video_bg_down));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(41));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(footerLayout, layoutParams);

        //footerBtnPlay 控件
        footerBtnPlay = new AliVodImageButtonView(getContext());
        footerBtnPlay.setImageSize(dip2px(11), dip2px(16));
        footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
        // Play button is 37dp wide at the left; the played-time label uses a 37dp left margin to
        // sit just after it.
        ViewGroup.LayoutParams footerBtnPlayParams = new ViewGroup.LayoutParams(dip2px(37), ViewGroup.LayoutParams.MATCH_PARENT);
        footerLayout.addView(footerBtnPlay, footerBtnPlayParams);
        // footerTvPlayedTime 控件
        footerTvPlayedTime = new TextView(getContext());
        footerTvPlayedTime.setText("00:00");
        RelativeLayout.LayoutParams footerTvPlayedTimeParams = new RelativeLayout.LayoutParams(dip2px(40), RelativeLayout.LayoutParams.MATCH_PARENT);
        footerTvPlayedTime.setTextSize(10);
        footerTvPlayedTime.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        footerTvPlayedTime.setGravity(Gravity.CENTER);
        footerTvPlayedTime.setTextColor(Color.parseColor("#ffffffff"));
        footerTvPlayedTimeParams.leftMargin = dip2px(37);
        footerLayout.addView(footerTvPlayedTime, footerTvPlayedTimeParams);
        // footerTvVideoTime 控件
        footerTvVideoTime = new TextView(getContext());
        footerTvVideoTime.setText("00:00");
        RelativeLayout.LayoutParams footerTvVideoTimeParams = new RelativeLayout.LayoutParams(dip2px(40), RelativeLayout.LayoutParams.MATCH_PARENT);
        footerTvVideoTimeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Total time keeps a 38dp right margin to clear the 38dp fullscreen button.
        footerTvVideoTimeParams.rightMargin = dip2px(38);
        footerTvVideoTime.setTextSize(10);
        footerTvVideoTime.setGravity(Gravity.CENTER);
        footerTvVideoTime.setTextColor(Color.parseColor("#ffffffff"));
        footerLayout.addView(footerTvVideoTime, footerTvVideoTimeParams);
        // footerSeekBar 控件

        int marginLeft = dip2px(100);
        int marginRight = dip2px(100);
        // The seek area width is the full display width minus 100dp on each side. For example, if
        // dip2px(100) is 300 px, a 1080 px display gives 480 px. It uses the display width, not
        // this view's measured width.
        int mSeekBarScreenWidth = DensityUtil.getDisplayMetrics((Activity) getContext()).widthPixels - marginLeft - marginRight;

        seekBarRelativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams seekbarRealParams = new RelativeLayout.LayoutParams(mSeekBarScreenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        seekbarRealParams.leftMargin = marginLeft;

        footerLayout.addView(seekBarRelativeLayout, seekbarRealParams);
        footerSeekBar = new SeekBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        RelativeLayout.LayoutParams footerSeekBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(10));
        footerSeekBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        footerSeekBarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        footerSeekBar.setPadding(dip2px(5), 0, dip2px(5), 0);
        footerSeekBar.setProgress(0);
        footerSeekBar.setIndeterminate(false);
        // Max stays 0 until onAliVodPlayerVideoChangeListener sets the duration in seconds.
        footerSeekBar.setMax(0);
        footerSeekBar.setSecondaryProgress(0);
        footerSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.alivod_miniscreen_seekbar_drawable));
        footerSeekBar.setThumb(getResources().getDrawable(R.drawable.alivod_miniscreen_seekbar_thumb));
        seekBarRelativeLayout.addView(footerSeekBar, footerSeekBarParams);
        // footerBtnStopScreen 控件
        RelativeLayout.LayoutParams footerBtnStopScreenParams = new RelativeLayout.LayoutParams(dip2px(38), RelativeLayout.LayoutParams.MATCH_PARENT);
        footerBtnStopScreenParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        footerBtnFullScreen = new AliVodImageButtonView(getContext());
        footerBtnFullScreen.setImageSize(dip2px(18), dip2px(16));
        footerBtnFullScreen.setDrawable(R.drawable.alivod_btn_fullscreen);
        footerLayout.addView(footerBtnFullScreen, footerBtnStopScreenParams);
        // Footer 布局监听
        initFooterListener();
    }

    public void initFooterListener() {
        footerBtnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlPlay();
            }
        });
        footerBtnFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlFullScreen();
            }
        });
        footerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Acts only during a user drag; position updates from the player do not show the
                // tip.
                if (isSeek) {
                    seekTime = progress;
                    updateSeekTipView(seekTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                centerTvSeekTime.setVisibility(View.VISIBLE);
                // Starting from the current progress means a release without moving seeks to the
                // same second.
                seekTime = seekBar.getProgress();
                isSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release seeks the player, hides the tip and restarts the hide timer through
                // stopSeekTime.
                stopSeekTime(seekTime);
            }
        });

    }

    /**
     * 播放器状态变化监听
     */
    public void onAliVodPlayerStateChangedListener(int newState) {
        // 3：开始播放
        if (newState == 3) {
            // Any state other than 3 shows the play icon.
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_pause);
        } else {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
        }
    }

    /**
     * 播放器错误监听
     */
    public void onAliVodPlayerPlayerError(ErrorInfo errorInfo) {
    }

    /**
     * 播放器信息变化监听
     */
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        switch (infoBean.getCode()) {
            //当前视频的播放位置
            case CurrentPosition:
                // Milliseconds become whole seconds with truncation, for example 75500 becomes 75.
                playedTime = (int) (infoBean.getExtraValue() / 1000);
                // While dragging, the bar and label keep the user's position instead of jumping
                // back.
                if (!isSeek) {
                    footerSeekBar.setProgress(playedTime);
                    footerTvPlayedTime.setText(TimeFormater.formatMs(infoBean.getExtraValue()));
                }
                break;
            //缓冲视频的进度位置
            case BufferedPosition:
                // The buffered position in milliseconds becomes seconds for the secondary
                // progress.
                footerSeekBar.setSecondaryProgress((int) infoBean.getExtraValue() / 1000);
                break;

        }
    }

    /**
     * 播放器视频变化监听
     */
    public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
        // Duration is stored in seconds to match progress units, for example 3725000 ms gives a
        // max of 3725.
        videoDuration = (int) (duration / 1000);
        footerTvVideoTime.setText(TimeFormater.formatMs(duration));
        footerSeekBar.setMax(videoDuration);
        // The definition list is rebuilt only when the config is live.
        if (aliVodPlayerView.getPlayerConfig() != null && aliVodPlayerView.getPlayerConfig().isLive()) {
            onChangeDefinitionList(mediaInfo);
        }
    }

    public void onChangeDefinitionList(MediaInfo mediaInfo) {
        // A null mediaInfo leaves the popup list and isHaveVodDefintion unchanged.
        if (mediaInfo != null) {
            List<TrackInfo> trackInfoes = mediaInfo.getTrackInfos();

            List<AliVodDefinitionModel> mAliVodDefinitionList = new ArrayList<AliVodDefinitionModel>();
            for (TrackInfo trackInfo : trackInfoes) {
                // Only TYPE_VOD tracks count. In music mode a track is kept when its definition
                // maps to the music enum, otherwise when it maps to the video enum.
                if (trackInfo.getType().equals(TrackInfo.Type.TYPE_VOD)) {
                    if (aliVodPlayerView.getPlayerConfig().isMusic()) {//是否是纯音频
                        if (EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                            AliVodDefinitionModel aliVodDefinitionModel = new AliVodDefinitionModel(trackInfo);
                            mAliVodDefinitionList.add(aliVodDefinitionModel);
                        }
                    } else {
                        if (EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                            AliVodDefinitionModel aliVodDefinitionModel = new AliVodDefinitionModel(trackInfo);
                            mAliVodDefinitionList.add(aliVodDefinitionModel);
                        }
                    }
                }
            }
            if (mAliVodDefinitionList.size() == 0) {
                isHaveVodDefintion = false;
            } else {
                isHaveVodDefintion = true;
            }
            // The popup exists only after liveModel; an empty list is still passed to it.
            if (definitionPopupWindow != null) {
                definitionPopupWindow.setDefinition(mAliVodDefinitionList);
            }
        }

    }

    public void switchLiveMusic() {
        // Music mode hides the definition label and video mode shows it; this reads
        // headerBtnMusic, which needs liveModel.
        if (headerBtnMusic.isSelected()) {
            footerTvDefinition.setVisibility(View.GONE);
        } else {
            footerTvDefinition.setVisibility(View.VISIBLE);
        }

    }
}
