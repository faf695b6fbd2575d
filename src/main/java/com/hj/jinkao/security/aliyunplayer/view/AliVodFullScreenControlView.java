/*
 * Builds and drives the full-screen control overlay of a video player: a header bar, a center area
 * for seek and definition tips, and a footer with play, seek, speed and definition controls, all
 * created in code. Clicks are forwarded to the owning AliVodPlayerView, and player callbacks for
 * state, position, duration, definition and speed flow back in to update the widgets. The flags
 * toolsIsShow and isSeek are shared by the slide animations, the 3.5-second auto-hide Timer, the
 * seek-bar listener and the position updates. liveModel rebuilds the layout into a live-stream
 * variant once. The context must be an Activity, because it is cast to one in several places.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodMusicDefinition;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.enums.EAliVodVideoDefinition;
import com.hj.jinkao.security.aliyunplayer.model.AliVodDefinitionModel;
import com.hj.jinkao.security.aliyunplayer.utils.AppUtils;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.utils.TimeFormater;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodDefinitionPopupWindow;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodFullScreenMorePopupWindow;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodSharePopupWindow;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodSpeedPopupWindow;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodSwitchItemPopupWindow;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.AliVodTimerPopupWindow;
import com.hj.jinkao.security.aliyunplayer.view.popwindow.LiveSwitchItemPopupWindow;
import com.hj.jinkao.security.aliyunplayer.widgets.DrawableTextView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * Description:全屏控制界面
 * </p>
 */
public class AliVodFullScreenControlView extends AliVodBaseControl {
    /**
     * Top bar. It is only translated by animations and never removed, so toolsIsShow, not its
     * visibility, tells whether it is on screen.
     */
    private RelativeLayout headerLayout;
    private AliVodImageButtonView headerBtnBack, headerBtnShare, headerBtnMore, headerBtnMusic;
    private TextView headerVideoTitle;
    private TextView footerTvSpeed;
    private TextView footerTvSwitchItems;
    private RelativeLayout footerLayout;
    private AliVodImageButtonView footerBtnPlay, footerBtnMiniScreen, footerBtnNext;
    private TextView footerTvPlayedTime, footerTvVideoTime, footerTvDefinition;
    private SeekBar footerSeekBar;
    private RelativeLayout seekBarRelativeLayout;

    /**
     * Tip box shown while a definition switch is in progress. It is hidden again two seconds after
     * the result arrives.
     */
    private LinearLayout centerDefinitionLayout;
    private TextView centerTvSeekTime;
    private AliVodImageButtonView centerAsk;
    private AliVodImageButtonView centerGift;
    private TextView centerDefinitionTvTip;
    /**
     * Popups are created once in initHeaderLayout and initFooterLayout and reused. clearPopWindow
     * assumes they already exist.
     */
    private AliVodDefinitionPopupWindow definitionPopupWindow;
    private AliVodSpeedPopupWindow speedPopupWindow;
    private AliVodSwitchItemPopupWindow switchItemPopupWindow;
    /**
     * Holds the live-only column of the ask and gift buttons. It stays null until liveModel runs,
     * which is why the show and hide animations check it.
     */
    private LiveSwitchItemPopupWindow liveSwitchItemPopupWindow;
    private AliVodFullScreenMorePopupWindow aliVodFullScreenMorePopupWindow;
    private AliVodTimerPopupWindow timerPopupWindow;
    private AliVodSharePopupWindow aliVodSharePopupWindow;
    private LinearLayout llLiveRight;
    private ImageView centerDefinitionImage;
    /**
     * One shared Timer runs every auto-hide task. The tasks fire on the Timer thread, not the UI
     * thread.
     */
    private Timer animationTimer;
    private TimerTask animationTimerTask;
    /**
     * Set on the first liveModel call so that the live conversion, which removes and adds views,
     * happens only once.
     */
    private boolean isEnablelive = false;
    private DrawableTextView footerBtnPeople;
    private TextView tvDanMu;
    private AliVodImageButtonView ivDanMu;
    /**
     * Cached Activity used to post UI work from Timer threads.
     */
    private Activity activity;

    /**
     * True when the last MediaInfo gave at least one VOD track whose definition maps to a known
     * music or video definition.
     */
    private boolean isHaveVodDefintion;

    /**
     * The context must be an Activity: it is cast here, and DensityUtil also gets it as an
     * Activity. initView runs before activity is assigned, but the auto-hide task it schedules
     * reads activity only when it fires 3500 ms later.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodFullScreenControlView(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context, aliVodPlayerView);
        initView();
        activity = (Activity) getContext();
    }

    /**
     * seekTime is in seconds, the same unit as the seek bar's progress. For example, seekTime 125
     * sets the progress to 125 and formats 125000 ms for the center tip.
     */
    @Override
    public void updateSeekTipView(final int seekTime) {
        footerSeekBar.setProgress(seekTime);
        centerTvSeekTime.setText(TimeFormater.formatMs(seekTime * 1000L));
        centerTvSeekTime.setVisibility(View.VISIBLE);
    }

    /**
     * Ends a drag. isSeek is cleared first so CurrentPosition updates move the bar again. The
     * player gets milliseconds (seekTime 90 becomes 90000), the tip is hidden, and the auto-hide
     * countdown restarts so the bars leave 3.5 s after the drag.
     */
    @Override
    public void stopSeekTime(final int seekTime) {
        isSeek = false;
        aliVodPlayerView.onControlSeekTo(seekTime * 1000L);
        centerTvSeekTime.setVisibility(View.INVISIBLE);
        footerSeekBar.setProgress(seekTime);
        startToolsAnimationTimer();
    }

    /**
     * Stops any running slide on the header and footer and cancels the pending auto-hide task. The
     * Timer itself stays alive for later tasks.
     */
    public void clearToolsAnimation() {
        headerLayout.clearAnimation();
        headerLayout.invalidate();
        footerLayout.clearAnimation();
        footerLayout.invalidate();
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    /**
     * Slides the bars back in only if toolsIsShow says they are hidden. Calling it while they are
     * shown only clears animations and cancels the pending hide.
     */
    @Override
    public void showToolsAnimation() {
        clearToolsAnimation();
        if (toolsIsShow == false) {
            // The header starts one full height above its place (negative Y) and slides down to 0.
            // setFillAfter keeps each end position because the views are never really moved.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -headerLayout.getHeight(), 0);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            headerLayout.startAnimation(translateAnimation);
            translateAnimation = new TranslateAnimation(0, 0, footerLayout.getHeight(), 0);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(true);
            footerLayout.startAnimation(translateAnimation);
            toolsIsShow = true;
            if (llLiveRight != null) {
                // The live column enters from its own width to the right.
                translateAnimation = new TranslateAnimation(llLiveRight.getWidth(), 0, 0, 0);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                llLiveRight.startAnimation(translateAnimation);
            }
        }
    }

    /**
     * Can be called from a Timer thread, so the work is posted to the UI thread. It does not check
     * toolsIsShow, so it replays the slide-out even when the bars are already hidden.
     */
    @Override
    public void hideToolsAnimation(Activity activity) {
        // Does nothing while the user drags the seek bar, so the bars stay up during a seek.
        if (isSeek == false) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -headerLayout.getHeight());
                    translateAnimation.setDuration(500);
                    translateAnimation.setFillAfter(true);
                    headerLayout.startAnimation(translateAnimation);
                    translateAnimation = new TranslateAnimation(0, 0, 0, footerLayout.getHeight());
                    translateAnimation.setDuration(500);
                    translateAnimation.setFillAfter(true);
                    footerLayout.startAnimation(translateAnimation);
                    toolsIsShow = false;
                    // The lock button is hidden together with the bars.
                    lockView.setVisibility(GONE);
                    if (llLiveRight != null) {
                        translateAnimation = new TranslateAnimation(0, llLiveRight.getWidth(), 0, 0);
                        translateAnimation.setDuration(500);
                        translateAnimation.setFillAfter(true);
                        llLiveRight.startAnimation(translateAnimation);
                    }
                }
            });
        }
    }

    /**
     * Hides at once and drops any pending auto-hide so the task cannot replay the slide later.
     */
    @Override
    public void hideToolsAnimation() {
        hideToolsAnimation(activity);
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
    }

    /**
     * Restarts the 3.5-second countdown after which the bars slide out.
     */
    @Override
    public void startToolsAnimationTimer() {
        // A TimerTask cannot be scheduled twice, so the old one is cancelled and a new one is
        // built each time. Without the cancel, two hides could overlap.
        if (animationTimerTask != null) {
            animationTimerTask.cancel();
        }
        animationTimerTask = new TimerTask() {
            @Override
            public void run() {
                hideToolsAnimation(activity);
                // Cancels this one-shot task. The shared Timer keeps running.
                cancel();
            }
        };
        animationTimer.schedule(animationTimerTask, 3500);
    }

    /**
     * Turns the VOD layout into the live layout on the UI thread. The isEnablelive flag makes
     * later calls no-ops.
     */
    @Override
    public void liveModel(boolean isLive) {
        activity.runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                if (!isEnablelive) {
                    isEnablelive = true;
                    // Removes every VOD-only control: the seek tip, both time labels, the speed,
                    // next and switch-items controls, the seek bar container, and the header's
                    // more and share buttons. The fields still hold the detached views.
                    removeView(centerTvSeekTime);
                    footerLayout.removeView(footerTvVideoTime);
                    footerLayout.removeView(footerTvSwitchItems);
                    footerLayout.removeView(footerTvPlayedTime);
                    footerLayout.removeView(footerTvSpeed);
                    footerLayout.removeView(footerBtnNext);
                    footerLayout.removeView(seekBarRelativeLayout);
                    headerLayout.removeView(headerBtnMore);
                    headerLayout.removeView(headerBtnShare);
                    addDanMuEditText();
                    // The definition label becomes plain white text with no background for live
                    // use.
                    footerTvDefinition.setTextColor(getContext().getResources().getColor(R.color.white));
                    footerTvDefinition.setBackground(null);
                    footerBtnMiniScreen.setDrawable(R.drawable.live_small);
                    // The music toggle is 51x22 dp, aligned right with a 70 dp margin. Its icon
                    // size changes with its selected state (see initLiveHeaderListener).
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dip2px(51), dip2px(22));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = dip2px(70);
                    headerBtnMusic = new AliVodImageButtonView(getContext());
                    headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                    headerBtnMusic.setDrawable(R.drawable.sel_live_back_groud_play_bg);
                    headerLayout.addView(headerBtnMusic, layoutParams);
                    // Order matters: setTitlePeople measures the title that already exists, and
                    // initLiveHeaderListener uses centerAsk and centerGift, so initRightView must
                    // run first.
                    setTitlePeople();
                    initRightView();
                    initLiveHeaderListener();
                }
            }
        });
    }

    /**
     * Adds the viewer-count badge to the header, starting at "0", and places it after the title by
     * measuring both views.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setTitlePeople() {
        footerBtnPeople = new DrawableTextView(getContext());
        footerBtnPeople.setGravity(13);
        footerBtnPeople.setBackground(getContext().getResources().getDrawable(R.drawable.shape_live_people_num_bg));
        footerBtnPeople.drawDrawable(getContext().getResources().getDrawable(R.drawable.live_people_num), dip2px(12), dip2px(12), 1, dip2px(6));

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        footerBtnPeople.setText("0");
        footerBtnPeople.setTextSize(13);
        footerBtnPeople.setTextColor(getContext().getResources().getColor(R.color.white));
        // UNSPECIFIED specs return each view's natural width. They are not yet laid out, so
        // getWidth would give 0.
        int w = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerVideoTitle.measure(w, h);
        int h1 = headerVideoTitle.getMeasuredWidth();
        int w1 = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h11 = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        footerBtnPeople.measure(w1, h11);
        int h2 = footerBtnPeople.getMeasuredWidth();
        // The left margin is 18 dp plus the title width plus the badge width. With dip2px(18) =
        // 36, a 300 px title and an 80 px badge, that is 416 px. setHeaderVideoTitle recomputes
        // this with 10 dp when the title changes.
        layoutParams1.leftMargin = dip2px(18) + h1 + h2;
        layoutParams1.height = DisplayUtil.dip2px(AppUtils.getmInstance().getContext(), 22);
        headerLayout.addView(footerBtnPeople, layoutParams1);
    }

    /**
     * Builds a 63 dp wide vertical column, centered at the right edge, holding the ask button and,
     * 20 dp below it, the gift button.
     */
    private void initRightView() {
        llLiveRight = new LinearLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dip2px(63), LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        llLiveRight.setOrientation(LinearLayout.VERTICAL);
        layoutParams.rightMargin = dip2px(18);
        addView(llLiveRight, layoutParams);
        centerAsk = new AliVodImageButtonView(getContext());
        centerAsk.setDrawable(R.drawable.live_wen_gray);
        centerAsk.setImageSize(dip2px(42), dip2px(42));
        llLiveRight.addView(centerAsk);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(dip2px(63), LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = dip2px(20);
        centerGift = new AliVodImageButtonView(getContext());
        centerGift.setDrawable(R.drawable.ic_gift_gray);
        centerGift.setImageSize(dip2px(42), dip2px(42));
        llLiveRight.addView(centerGift, layoutParams1);
    }

    /**
     * Wires the live-only buttons. It must run after liveModel has created headerBtnMusic and
     * after initRightView has created centerAsk and centerGift.
     */
    private void initLiveHeaderListener() {
        headerBtnMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection first, so the branch below sees the new state. Selected uses
                // a 25x24 dp icon and shows the music overlay; unselected uses 34x23 dp and hides
                // it.
                headerBtnMusic.setSelected(!headerBtnMusic.isSelected());
                View relativeLayout = aliVodPlayerView.getMusicRelativeLayout();
                if (headerBtnMusic.isSelected()) {
                    headerBtnMusic.setImageSize(dip2px(25), dip2px(24));
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(VISIBLE);
                    }
                } else {
                    headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(INVISIBLE);
                    }
                }
                // The player is told only after the local UI has switched. onControlMusic can then
                // resync the button from the player config.
                aliVodPlayerView.onControlMusic();
                aliVodPlayerView.switchLiveMusic();
            }
        });
        // The listener is attached only if a share button object exists.
        if (headerBtnShare != null) {
            headerBtnShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    aliVodSharePopupWindow.showAsDropDown(v);
                }
            });
        }
        centerAsk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onAskClick();
            }
        });
        centerGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onGiftClick();
            }
        });
    }

    /**
     * Sets the label text directly and does not touch the enabled state, unlike setVideoQuality.
     */
    public void setFooterTvDefinition(String string) {
        footerTvDefinition.setText(string);
    }

    /**
     * Cancels the pending auto-hide before hiding so that no slide runs on an invisible view.
     */
    @Override
    public void hide() {
        clearToolsAnimation();
        setVisibility(INVISIBLE);
    }

    /**
     * Shows the view, slides the bars in if hidden, and starts a fresh 3.5 s auto-hide countdown.
     */
    @Override
    public void show() {
        setVisibility(VISIBLE);
        showToolsAnimation();
        startToolsAnimationTimer();
    }

    /**
     * A double tap goes to the same player action as the play/pause button.
     */
    @Override
    public void doubleClick() {
        aliVodPlayerView.onControlPlay();
    }

    /**
     * Before liveModel the badge does not exist, so counts are dropped.
     */
    @Override
    public void setLivePeopleNumber(int number) {
        if (footerBtnPeople != null) {
            footerBtnPeople.setText(number + "");
        }
    }

    /**
     * Syncs the music toggle with the player's config. It uses the same icon sizes and overlay
     * visibility as the click handler, without notifying the player again. It uses headerBtnMusic,
     * which liveModel creates.
     */
    @Override
    public void onControlMusic() {
        playerConfig = aliVodPlayerView.getPlayerConfig();
        if (playerConfig != null) {
            headerBtnMusic.setSelected(playerConfig.isMusic());
            View relativeLayout = aliVodPlayerView.getMusicRelativeLayout();
            if (headerBtnMusic.isSelected()) {
                headerBtnMusic.setImageSize(dip2px(25), dip2px(24));
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(VISIBLE);
                }
            } else {
                headerBtnMusic.setImageSize(dip2px(34), dip2px(23));
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Builds the header, then the center, then the footer. Later children draw on top in a
     * RelativeLayout. Finally it creates the shared Timer and starts the first auto-hide
     * countdown.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initView() {
        initHeaderLayout();
        initCenterView();
        initFooterLayout();
        animationTimer = new Timer();
        startToolsAnimationTimer();
    }

    /**
     * The header is full width (-1 is MATCH_PARENT) and 51 dp tall, with 29 dp of top padding
     * above its buttons and title.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initHeaderLayout() {
        headerLayout = new RelativeLayout(getContext());
        headerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_video_bg_up));
        headerLayout.setPadding(0, dip2px(29), 0, 0);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, dip2px(51));
        addView(headerLayout, layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(dip2px(41), dip2px(20));
        layoutParams1.leftMargin = dip2px(15);
        layoutParams1.topMargin = dip2px(2);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack = new AliVodImageButtonView(getContext());
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        headerLayout.addView(headerBtnBack, layoutParams1);
        headerVideoTitle = new TextView(getContext());
        // The title's maximum width comes from the display's heightPixels minus the 56 dp left
        // margin and a further 140 dp. With 1080 px, dip2px(56) = 112 and dip2px(140) = 280, the
        // cap is 688 px; longer titles end in an ellipsis.
        DisplayMetrics metrixs = DensityUtil.getDisplayMetrics((Activity) getContext());
        int titleMax = metrixs.heightPixels - dip2px(56) - dip2px(140);
        headerVideoTitle.setMaxWidth(titleMax);
        headerVideoTitle.setSingleLine();
        headerVideoTitle.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams headerVideoTitleLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        headerVideoTitleLayoutParams.leftMargin = dip2px(56);
        // Placeholder text until setHeaderVideoTitle is called.
        headerVideoTitle.setText("视频标题");
        headerVideoTitle.setTextSize(16);
        headerVideoTitle.setTextColor(Color.WHITE);
        headerLayout.addView(headerVideoTitle, headerVideoTitleLayoutParams);
        // The more-popup is created here, so clearPopWindow, onAliVodPlayerTimerChange and
        // getDownLoadBtn all need initHeaderLayout to have run.
        aliVodFullScreenMorePopupWindow = new AliVodFullScreenMorePopupWindow(getContext(), this);
        initHeaderListener();
    }

    /**
     * Uses GONE, so the share button takes no space.
     */
    public void hideShare() {
        if (headerBtnShare != null) {
            headerBtnShare.setVisibility(GONE);
        }
    }

    /**
     * The back button leaves full screen through the same player call as the mini-screen button.
     */
    public void initHeaderListener() {
        headerBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlFullScreen();
            }
        });
    }

    /**
     * Builds the centered seek-time tip and the definition-switch box at the top center. Both
     * start invisible.
     */
    public void initCenterView() {
        centerTvSeekTime = new TextView(getContext());
        RelativeLayout.LayoutParams centerTvSeekTimeLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        centerTvSeekTimeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerTvSeekTime.setText("00:00:00/00:00:00");
        centerTvSeekTime.setTextColor(Color.WHITE);
        centerTvSeekTime.setTextSize(20);
        centerTvSeekTime.setVisibility(View.INVISIBLE);
        addView(centerTvSeekTime, centerTvSeekTimeLayoutParams);

        centerDefinitionLayout = new LinearLayout(getContext());
        centerDefinitionLayout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams centerDefinitionLayoutParams = new RelativeLayout.LayoutParams(-2, dip2px(34));
        centerDefinitionLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // CENTER_IN_PARENT together with ALIGN_PARENT_TOP keeps the box centered horizontally but
        // pins it to the top, 21 dp down.
        centerDefinitionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        centerDefinitionLayoutParams.topMargin = dip2px(21);
        centerDefinitionLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        centerDefinitionLayout.setPadding(dip2px(13), dip2px(8), dip2px(13), dip2px(8));
        centerDefinitionLayout.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition_layout));
        addView(centerDefinitionLayout, centerDefinitionLayoutParams);

        centerDefinitionImage = new ImageView(getContext());
        ViewGroup.LayoutParams centerDefinitionImageLayoutParams = new ViewGroup.LayoutParams(dip2px(17), dip2px(17));
        centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_ing));
        centerDefinitionLayout.addView(centerDefinitionImage, centerDefinitionImageLayoutParams);

        centerDefinitionTvTip = new TextView(getContext());
        centerDefinitionTvTip.setTextSize(13);
        // Default tip text. showCenterDefinitionLayout replaces the highlighted part with the
        // chosen definition's description.
        centerDefinitionTvTip.setText(Html.fromHtml("您正在切换 <font color='#55AFFF'>高清视频</font>,  请稍后...."));
        centerDefinitionTvTip.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams centerDefinitionTvTipLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        centerDefinitionTvTipLayoutParams.leftMargin = dip2px(9);
        centerDefinitionLayout.addView(centerDefinitionTvTip, centerDefinitionTvTipLayoutParams);
    }

    /**
     * Builds the 118 dp footer at the bottom: time labels on top, the seek bar below them, then a
     * button row. It then creates the popups and attaches the listeners.
     */
    public void initFooterLayout() {
        footerLayout = new RelativeLayout(getContext());
        footerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_video_bg_down));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, dip2px(118));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(footerLayout, layoutParams);

        footerTvPlayedTime = new TextView(getContext());
        footerTvPlayedTime.setText("00:00:00");
        RelativeLayout.LayoutParams tvPlayedTimeLayoutParams = new RelativeLayout.LayoutParams(dip2px(100), dip2px(17));
        footerTvPlayedTime.setTextSize(12);
        footerTvPlayedTime.setGravity(Gravity.LEFT);
        footerTvPlayedTime.setTextColor(Color.parseColor("#ffffffff"));
        tvPlayedTimeLayoutParams.leftMargin = dip2px(34);
        footerLayout.addView(footerTvPlayedTime, tvPlayedTimeLayoutParams);

        footerTvVideoTime = new TextView(getContext());
        footerTvVideoTime.setText("00:00:00");
        RelativeLayout.LayoutParams tvVideoTimeLayoutParams = new RelativeLayout.LayoutParams(dip2px(100), -1);
        tvVideoTimeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvVideoTimeLayoutParams.rightMargin = dip2px(28);
        footerTvVideoTime.setTextSize(12);
        footerTvVideoTime.setGravity(Gravity.RIGHT);
        footerTvVideoTime.setTextColor(Color.parseColor("#ffffffff"));
        footerLayout.addView(footerTvVideoTime, tvVideoTimeLayoutParams);

        int startMargin = dip2px(29);
        int endMargin = dip2px(25);
        DisplayMetrics metrixs = DensityUtil.getDisplayMetrics((Activity) getContext());
        // The seek bar width is the display's heightPixels minus the 29 dp start margin and the 25
        // dp end margin. With 1080 px, 58 and 50, that is 972 px.
        int layoutWidth = metrixs.heightPixels - startMargin - endMargin;

        seekBarRelativeLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams seekBarRelativeParams = new RelativeLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekBarRelativeParams.leftMargin = startMargin;
        seekBarRelativeParams.topMargin = dip2px(12);
        footerLayout.addView(seekBarRelativeLayout, seekBarRelativeParams);

        footerSeekBar = new SeekBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        RelativeLayout.LayoutParams seekBarLayoutParams = new RelativeLayout.LayoutParams(-1, dip2px(15));
        seekBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        seekBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        seekBarLayoutParams.topMargin = dip2px(29);
        footerSeekBar.setPadding(dip2px(7), 0, dip2px(7), 0);
        footerSeekBar.setProgress(0);
        footerSeekBar.setIndeterminate(false);
        // The max stays 0 until onAliVodPlayerVideoChangeListener sets it to the duration in
        // seconds. Until then the bar cannot move.
        footerSeekBar.setMax(0);
        footerSeekBar.setSecondaryProgress(0);
        footerSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.alivod_fullscreen_seekbar_drawable));
        footerSeekBar.setThumb(getResources().getDrawable(R.drawable.alivod_fullscreen_seekbar_thumb));
        seekBarRelativeLayout.addView(footerSeekBar, seekBarLayoutParams);

        RelativeLayout.LayoutParams playLayoutParams = new RelativeLayout.LayoutParams(dip2px(50), dip2px(28));
        playLayoutParams.leftMargin = dip2px(18);
        playLayoutParams.topMargin = dip2px(59);
        footerBtnPlay = new AliVodImageButtonView(getContext());
        footerBtnPlay.setImageSize(dip2px(20), dip2px(28));
        footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
        footerLayout.addView(footerBtnPlay, playLayoutParams);

        RelativeLayout.LayoutParams footerBtnNextLayoutParams = new RelativeLayout.LayoutParams(dip2px(35), dip2px(20));
        footerBtnNextLayoutParams.leftMargin = dip2px(87);
        footerBtnNextLayoutParams.topMargin = dip2px(66);
        footerBtnNext = new AliVodImageButtonView(getContext());
        footerBtnNext.setImageSize(dip2px(15), dip2px(20));
        footerBtnNext.setDrawable(R.drawable.alivod_btn_next);
        footerLayout.addView(footerBtnNext, footerBtnNextLayoutParams);

        RelativeLayout.LayoutParams btnMiniScrrenLayoutParams = new RelativeLayout.LayoutParams(dip2px(40), dip2px(20));
        btnMiniScrrenLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        btnMiniScrrenLayoutParams.topMargin = dip2px(67);
        btnMiniScrrenLayoutParams.rightMargin = dip2px(18);
        footerBtnMiniScreen = new AliVodImageButtonView(getContext());
        footerBtnMiniScreen.setImageSize(dip2px(20), dip2px(20));
        footerBtnMiniScreen.setDrawable(R.drawable.alivod_btn_miniscreen);
        footerLayout.addView(footerBtnMiniScreen, btnMiniScrrenLayoutParams);

        // Right-aligned controls are laid out by right margin: mini-screen at 18 dp, definition at
        // 95 dp, speed at 168 dp, all 67 dp from the footer top.
        RelativeLayout.LayoutParams footerBtnDefinitionLayoutParams = new RelativeLayout.LayoutParams(dip2px(50), dip2px(20));
        footerBtnDefinitionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        footerBtnDefinitionLayoutParams.topMargin = dip2px(67);
        footerBtnDefinitionLayoutParams.rightMargin = dip2px(95);
        footerTvDefinition = new TextView(getContext());
        footerTvDefinition.setText("流畅");
        footerTvDefinition.setTextColor(Color.parseColor("#55AFFF"));
        footerTvDefinition.setTextSize(12);
        footerTvDefinition.setGravity(Gravity.CENTER);
        footerTvDefinition.setBackground(getResources().getDrawable(R.drawable.alivod_fullscreen_definition));
        footerLayout.addView(footerTvDefinition, footerBtnDefinitionLayoutParams);

        RelativeLayout.LayoutParams footerTvSpeedLayoutParams = new RelativeLayout.LayoutParams(dip2px(28), dip2px(20));
        footerTvSpeedLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        footerTvSpeedLayoutParams.topMargin = dip2px(67);
        footerTvSpeedLayoutParams.rightMargin = dip2px(168);
        footerTvSpeed = new TextView(getContext());
        footerTvSpeed.setText("倍速");
        footerTvSpeed.setTextColor(Color.WHITE);
        footerTvSpeed.setTextSize(14);
        footerTvSpeed.setGravity(Gravity.CENTER);
        footerLayout.addView(footerTvSpeed, footerTvSpeedLayoutParams);

        // The switch-item popups take the player view rather than this control, so their actions
        // go straight to the player.
        definitionPopupWindow = new AliVodDefinitionPopupWindow(getContext(), this, null);
        speedPopupWindow = new AliVodSpeedPopupWindow(getContext(), this);
        switchItemPopupWindow = new AliVodSwitchItemPopupWindow(getContext(), aliVodPlayerView);
        liveSwitchItemPopupWindow = new LiveSwitchItemPopupWindow(getContext(), aliVodPlayerView);
        timerPopupWindow = new AliVodTimerPopupWindow(getContext(), this);
        initFooterListener();
    }

    /**
     * Live-only row placed where the next button and seek area used to be. It holds a toggle that
     * starts selected and a tappable hint box.
     */
    public void addDanMuEditText() {
        LinearLayout llDanMu = new LinearLayout(getContext());
        RelativeLayout.LayoutParams danMuParams = new RelativeLayout.LayoutParams(dip2px(216), dip2px(28));
        danMuParams.leftMargin = dip2px(92);
        danMuParams.topMargin = dip2px(59);
        footerLayout.addView(llDanMu, danMuParams);

        ivDanMu = new AliVodImageButtonView(getContext());
        ivDanMu.setImageSize(dip2px(25), dip2px(21));
        ivDanMu.setDrawable(R.drawable.sel_dan_mu_btn);
        ivDanMu.setSelected(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        llDanMu.addView(ivDanMu, params);

        tvDanMu = new TextView(getContext());
        tvDanMu.setHint("弹幕内容");
        tvDanMu.setPadding(dip2px(9), dip2px(5), dip2px(3), dip2px(5));
        tvDanMu.setTextSize(13);
        tvDanMu.setGravity(Gravity.CENTER_VERTICAL);
        tvDanMu.setBackground(getContext().getResources().getDrawable(R.drawable.shape_danmu_bg));
        LinearLayout.LayoutParams etDanMuParams = new LinearLayout.LayoutParams(dip2px(216), dip2px(28));
        etDanMuParams.gravity = Gravity.CENTER_VERTICAL;
        etDanMuParams.leftMargin = dip2px(31);
        etDanMuParams.leftMargin = dip2px(10);
        llDanMu.addView(tvDanMu, etDanMuParams);
        // The listeners reference tvDanMu and ivDanMu, so they are attached only after both views
        // exist.
        initDanMuListener();
    }

    private void initDanMuListener() {
        tvDanMu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodPlayerView.onSendDanMuClick();
            }
        });
        // The toggle flips its selection and reports the new state to the player.
        ivDanMu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDanMu.setSelected(!ivDanMu.isSelected());
                aliVodPlayerView.onDanMuIsOpen(ivDanMu.isSelected());
            }
        });
    }

    /**
     * Dismisses the popups created in initView. The live switch-item popup and the share popup are
     * not closed here.
     */
    public void clearPopWindow() {
        definitionPopupWindow.dismiss();
        speedPopupWindow.dismiss();
        switchItemPopupWindow.dismiss();
        timerPopupWindow.dismiss();
        aliVodFullScreenMorePopupWindow.dismiss();
    }

    public void initFooterListener() {
        footerBtnPlay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlPlay();
            }
        });
        footerBtnMiniScreen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlFullScreen();
            }
        });
        // Plays the next item, then resets the download entry shown in the more-popup.
        footerBtnNext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                aliVodPlayerView.onControlPlayNext();
                aliVodPlayerView.resetVideoDownShow();
            }
        });
        footerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reacts only between onStartTrackingTouch and stopSeekTime. Programmatic
                // setProgress calls from position updates therefore never change seekTime or show
                // the tip.
                if (isSeek) {
                    AliVodFullScreenControlView.this.seekTime = progress;
                    AliVodFullScreenControlView.this.seekTime = progress;
                    updateSeekTipView(AliVodFullScreenControlView.this.seekTime);
                }
            }

            // Captures the starting progress so that a tap without movement still seeks to a valid
            // second, and sets isSeek to pause position updates and auto-hide.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                centerTvSeekTime.setVisibility(View.VISIBLE);
                seekTime = seekBar.getProgress();
                isSeek = true;
            }

            // Commits the last tracked second; see stopSeekTime.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                stopSeekTime(seekTime);
            }
        });
        footerTvDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For live streams the switch is handed to the player view. For VOD the popup
                // opens 220 dp above the label, and the bars are hidden at once with their pending
                // timer cancelled.
                if (aliVodPlayerView.getPlayerConfig().isLive()) {
                    aliVodPlayerView.switchLiveDefinition(v);
                } else {
                    definitionPopupWindow.showAsDropDown(v, 0, -DisplayUtil.dip2px(getContext(), 220));
                    clearToolsAnimation();
                    hideToolsAnimation(activity);
                }
            }
        });
        // Opens the speed popup and hides the bars right away, cancelling the pending auto-hide.
        footerTvSpeed.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                speedPopupWindow.showAsDropDown(v);
                clearToolsAnimation();
                hideToolsAnimation(activity);
            }
        });
    }

    /**
     * The timer popup is anchored to the mini-screen button, and the bars are hidden the same way
     * as for other popups.
     */
    public void showTimerPopupWindow() {
        timerPopupWindow.showAsDropDown(footerBtnMiniScreen);
        clearToolsAnimation();
        hideToolsAnimation(activity);
    }

    /**
     * Only the started state shows the pause icon. Every other state shows the play icon.
     */
    public void onAliVodPlayerStateChangedListener(int newState) {
        if (newState == IPlayer.started) {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_pause);
        } else {
            footerBtnPlay.setDrawable(R.drawable.alivod_btn_play);
        }
    }

    /**
     * Position callbacks arrive in milliseconds and are turned into whole seconds for the seek
     * bar.
     */
    public void onAliVodPlayerInfoListener(InfoBean infoBean) {
        switch (infoBean.getCode()) {
            case CurrentPosition:
                // For example, 65500 ms gives playedTime 65. The label still formats the exact
                // 65500 ms. Both updates are skipped while dragging so the user's thumb is not
                // pulled back.
                playedTime = (int) (infoBean.getExtraValue() / 1000);
                if (!isSeek) {
                    footerSeekBar.setProgress(playedTime);
                    footerTvPlayedTime.setText(TimeFormater.formatMs(infoBean.getExtraValue()));
                }
                break;
            // The buffered position becomes the seek bar's secondary progress, also in seconds.
            case BufferedPosition:
                footerSeekBar.setSecondaryProgress((int) infoBean.getExtraValue() / 1000);
                break;
            default:
                break;
        }
    }

    /**
     * The duration in ms becomes the bar's max in seconds: 3600000 ms gives 3600. The definition
     * list is then rebuilt from the same MediaInfo.
     */
    public void onAliVodPlayerVideoChangeListener(long duration, MediaInfo mediaInfo) {
        videoDuration = (int) (duration / 1000);
        footerTvVideoTime.setText(TimeFormater.formatMs(duration));
        footerSeekBar.setMax(videoDuration);
        onChangeDefinitionList(mediaInfo);
    }

    /**
     * Keeps only VOD tracks whose definition maps to a known entry. The music enum is used when
     * the config is in music mode, otherwise the video enum. A null MediaInfo leaves the popup's
     * list unchanged.
     */
    public void onChangeDefinitionList(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            List<TrackInfo> trackInfoes = mediaInfo.getTrackInfos();
            List<AliVodDefinitionModel> results = new ArrayList<>();
            for (TrackInfo trackInfo : trackInfoes) {
                if (trackInfo.getType().equals(TrackInfo.Type.TYPE_VOD)) {
                    if (aliVodPlayerView.getPlayerConfig().isMusic()) {
                        if (EAliVodMusicDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                            results.add(new AliVodDefinitionModel(trackInfo));
                        }
                    } else {
                        if (EAliVodVideoDefinition.getDefinition(trackInfo.getVodDefinition()) != null) {
                            results.add(new AliVodDefinitionModel(trackInfo));
                        }
                    }
                }
            }
            // An empty result still goes to the popup, which then gets an empty list.
            if (results.size() == 0) {
                isHaveVodDefintion = false;
            } else {
                isHaveVodDefintion = true;
            }

            definitionPopupWindow.setDefinition(results);
        }
    }

    /**
     * Shows the chosen speed's description in place of the default label.
     */
    public void onAliVodPlayerSpeedChange(EAliVodSpeed aliVodSpeed) {
        footerTvSpeed.setText(aliVodSpeed.getDesc());
    }

    /**
     * Shows the switching tip with the target definition's description, then asks the player to
     * switch. The result comes back through onAliVodPlayerDefinitionChangeListener.
     */
    public void showCenterDefinitionLayout(final AliVodDefinitionModel aliVodDefinitionModel) {
        centerDefinitionLayout.setVisibility(View.VISIBLE);
        centerDefinitionTvTip.setText(Html.fromHtml("您正在切换 <font color='#55AFFF'>" + aliVodDefinitionModel.getDefinitionDesc() + "</font>,  请稍后...."));
        aliVodPlayerView.onControlChangeDefinition(aliVodDefinitionModel);
    }

    /**
     * The footer label shows the requested definition whether or not the switch succeeded. Only
     * success swaps the tip icon. The tip is then hidden after 2000 ms.
     */
    public void onAliVodPlayerDefinitionChangeListener(AliVodDefinitionModel aliVodDefinitionModel, boolean isSuccess) {
        footerTvDefinition.setText(aliVodDefinitionModel.getDefinitionDesc());
        if (isSuccess) {
            centerDefinitionImage.setBackground(getResources().getDrawable(R.drawable.alivod_definition_success));
            centerDefinitionTvTip.setText(Html.fromHtml("您已切换到 <font color='#55AFFF'>" + aliVodDefinitionModel.getDefinitionDesc() + "</font>"));
        } else {
            centerDefinitionTvTip.setText(Html.fromHtml("切换 <font color='#55AFFF'>" + aliVodDefinitionModel.getDefinitionDesc() + "</font>" + " 模式失败，请稍后重试"));
        }
        // A private one-shot Timer is used so this delay does not disturb the shared auto-hide
        // Timer. timer.cancel() in the task ends the Timer thread after its single run.
        final Timer timer = new Timer();
        TimerTask centerDefinitionTimerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        centerDefinitionLayout.setVisibility(INVISIBLE);
                        // Inside the Runnable, cancel() resolves to the enclosing TimerTask,
                        // because Runnable has no such method.
                        cancel();
                    }
                });
            }
        };
        timer.schedule(centerDefinitionTimerTask, 2000);
    }

    /**
     * Changing the title changes its measured width, so the viewer badge is moved. This only
     * happens after liveModel has created it.
     */
    public void setHeaderVideoTitle(String title) {
        headerVideoTitle.setText(title);
        if (footerBtnPeople != null) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
            headerVideoTitle.measure(w, h);
            int h1 = headerVideoTitle.getMeasuredWidth();
            int w1 = View.MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
            int h11 = View.MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
            footerBtnPeople.measure(w1, h11);
            int h2 = footerBtnPeople.getMeasuredWidth();
            // The margin here is 10 dp plus the title and badge widths. With dip2px(10) = 20, 300
            // px and 80 px, that is 400 px.
            layoutParams1.leftMargin = dip2px(10) + h1 + h2;
            layoutParams1.height = DisplayUtil.dip2px(getContext(), 22);
            footerBtnPeople.setLayoutParams(layoutParams1);
        }
    }

    /**
     * Passes the remaining timer value through to the more-popup.
     */
    public void onAliVodPlayerTimerChange(int remindTime) {
        aliVodFullScreenMorePopupWindow.onAliVodPlayerTimerChange(remindTime);
    }

    public AliVodPlayerView getAliVodPlayerView() {
        return aliVodPlayerView;
    }

    public void resetVideoDownShow() {
        aliVodFullScreenMorePopupWindow.resetVideoDownShow();
    }

    public AliVodImageTextView getDownLoadBtn() {
        return aliVodFullScreenMorePopupWindow.getDownLoadBtn();
    }

    /**
     * The 本地 quality label disables the definition button, and any other value re-enables it.
     * TextUtils.equals also accepts null, which enables the button.
     */
    public void setVideoQuality(String videoQuality) {
        if (TextUtils.equals(videoQuality, "本地")) {
            footerTvDefinition.setEnabled(false);
        } else {
            footerTvDefinition.setEnabled(true);
        }
        footerTvDefinition.setText(videoQuality);
    }

    /**
     * Before liveModel there is no music toggle and nothing changes. After it, the definition
     * label is hidden while music is selected.
     */
    public void switchLiveMusic() {
        if (headerBtnMusic != null) {
            if (headerBtnMusic.isSelected()) {
                footerTvDefinition.setVisibility(GONE);
            } else {
                footerTvDefinition.setVisibility(VISIBLE);
            }
        }
    }
}
