/*
 * Builds a set of overlay screens for a video player in code and shows one at a time as the
 * content of this popup, laid over the given AliVodPlayerView. The screens are load failure,
 * mobile-data warning, network error, "about to play", buffering progress, and four course-status
 * panels. The constructor builds every layout once. Each show method then dismisses any current
 * overlay, sizes the popup to the player view, swaps in its layout and shows it at the player's
 * top. Buttons on the overlays call back into the player view to replay, leave fullscreen, go
 * back, buy, or play on mobile data. The isShowMobileNetWork flag makes dismiss do nothing while
 * the mobile-data warning is up, until the user picks one of its buttons.
 */
package com.hj.jinkao.security.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.utils.VideoUtils;
import com.hj.jinkao.security.aliyunplayer.view.AliVodImageButtonView;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.security.aliyunplayer.view.DYLoadingView;
import com.fenvera.commonlibrary.utils.ToastUtils;

/**
 * 提示窗口
 */
public class AliVodPlayerTipPopupWindow extends PopupWindow {

    //---------------视频加载失败相关UI变量-------------------------
    private Context context;
    /**
     * Root of the load-failure screen. It is built by initShowVideoLoadError and reused by every
     * showVideoLoadError call.
     */
    private RelativeLayout showVideoLoadErrorLayout;
    /**
     * Message line of the load-failure screen, kept as a field so setTipErrorText can change it
     * after construction.
     */
    private TextView tipErrorText;
    /**
     * Player this popup covers. It supplies the popup's size, its screen position and the
     * fullscreen state, and it receives every button action.
     */
    private AliVodPlayerView aliVodPlayerView;
    //---------------视频加载中相关UI变量-------------------------
    private RelativeLayout showVideoLoadingRelativeLayout = null;
    /**
     * Title line of the "about to play" screen, rewritten by each showVideoLoading call.
     */
    private TextView showVideoLoadingRelativeLayoutTitle;
    /**
     * Animation of the "about to play" screen. It is started in showVideoLoading and stopped only
     * in dismiss.
     */
    private DYLoadingView showVideoLoadingRelativeLayoutLoadingView;
    //---------------提示用户正在使用移动流量相关UI变量-------------------------
    private RelativeLayout showMobileNetWorkRelativeLayout;
    /**
     * True from showMobileNetWork until one of that screen's two buttons is pressed. While true,
     * dismiss does nothing, so other show methods cannot close the warning through their dismiss
     * call.
     */
    private boolean isShowMobileNetWork = false;
    //---------------网络错误相关UI变量-------------------------
    private RelativeLayout showNetWorkErrorRelativeLayout;
    //---------------加载百分比相关UI变量-------------------------
    private RelativeLayout showLoadingProgressRelativeLayout;
    /**
     * Animation of the buffering screen. It is started in showLoadingProgress and stopped in
     * dismiss.
     */
    private DYLoadingView showLoadingProgressRelativeLayoutLoadingView;
    /**
     * Text under the buffering animation. Both showLoadingProgress and
     * updateShowLoadingProgressRelativeLayoutTip change it, the latter without reshowing the
     * popup.
     */
    private TextView showLoadingProgressRelativeLayoutTip;

    //---------------返回按钮-------------------------
    private AliVodImageButtonView headerBtnBack;

    //-----------------试听课程相关UI变量-------------------------
    private final RelativeLayout notBuyCourseLayout;
    private final RelativeLayout tryListenerCourseLayout;
    private final RelativeLayout coursePlayCompleteLayout;
    private final RelativeLayout liveVideoPlayCompleteLayout;

    /**
     * API 17 is required because the layouts use View.generateViewId and setTextAlignment.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodPlayerTipPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        // All fields used by the show methods are filled in here, and the show methods do not
        // null-check them, so they are only usable after construction. Because
        // initShowVideoLoading, initShowLoadingProgress and each initCourseStatusView call all
        // assign the headerBtnBack field, the call order decides which back button that field ends
        // up holding: the one from the type 3 panel.
        super(context);
        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;
        // The popup draws no background of its own. Each layout supplies its own background, or
        // none in the buffering case.
        setBackgroundDrawable(null);
        // With clipping off, the window may extend past the screen edges. This matters when the
        // popup is sized to a player that is partly off screen.
        setClippingEnabled(false);

        //视频加载失败
        initShowVideoLoadError();
        //使用移动流量
        initShowMobileNetWork();
        //网络错误
        initShowNetWorkError();
        //视频加载中
        initShowVideoLoading();
        //加载百分比
        initShowLoadingProgress();

        //没有购买
        notBuyCourseLayout = initCourseStatusView(0);
        //试听课程播放完毕
        tryListenerCourseLayout = initCourseStatusView(1);
        //课程播放完毕
        coursePlayCompleteLayout = initCourseStatusView(2);
        //直播回放播放完毕
        liveVideoPlayCompleteLayout = initCourseStatusView(3);
    }

    //----------------------初始化视频加载失败相关图层-----------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initShowVideoLoadError() {
        // Layout tree: a RelativeLayout root with the tip background, a vertical LinearLayout
        // centred in it holding the message and the reload button, and a back button pinned at the
        // top left.
        showVideoLoadErrorLayout = new RelativeLayout(context);
        showVideoLoadErrorLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        center.setOrientation(LinearLayout.VERTICAL);
        //此处上边距留出 返回按钮地位置
        center.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        // Centring the column in the root keeps the message and button in the middle of the popup,
        // which has the player's full size.
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showVideoLoadErrorLayout.addView(center, centerLayoutParams);

        tipErrorText = new TextView(context);
        // A runtime id is generated for the message view so that later layout rules can refer to
        // it. This is one of the API 17 calls behind the annotation.
        tipErrorText.setId(View.generateViewId());
        tipErrorText.setTextColor(Color.WHITE);
        tipErrorText.setTextSize(16);
        tipErrorText.setText("视频加载失败，请稍后重试");
        RelativeLayout.LayoutParams tipTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tipTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        center.addView(tipErrorText, tipTextLayoutParams);

        //重新加载按钮
        TextView button = new TextView(context);
        button.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        button.setText("重新加载");
        button.setTextColor(Color.WHITE);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setHeight(DensityUtil.dip2px(context, 22));
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The reload button box is 99 by 35 dp, the same size as the action buttons on the other
        // screens.
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        buttonLayoutParams.addRule(RelativeLayout.BELOW, tipErrorText.getId());
        buttonLayoutParams.topMargin = DensityUtil.dip2px(context, 39);
        center.addView(button, buttonLayoutParams);
        //返回按钮
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(dip2px(41),
                dip2px(20));
        backLayoutParams.leftMargin = dip2px(10);
        backLayoutParams.topMargin = dip2px(37);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // This local variable shadows the headerBtnBack field, so building this screen leaves the
        // field untouched.
        AliVodImageButtonView headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showVideoLoadErrorLayout.addView(headerBtnBack, backLayoutParams);

        // On this screen the back button first leaves fullscreen when the player is fullscreen,
        // and then always calls onMiniControlBack as well.
        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                }

                //音频播放播放时直接返回
                aliVodPlayerView.onMiniControlBack();
            }
        });
        //重新加载
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry loading is handed entirely to the player's rePlay.
                aliVodPlayerView.rePlay();
            }
        });

    }

    /**
     * Because the layout is reused, text set here also shows on every later showVideoLoadError
     * until it is replaced.
     */
    public void setTipErrorText(String errorText){
        tipErrorText.setText(errorText);
    }

    //显示视频加载错误
    public void showVideoLoadError() {

        // PopupWindow ignores showAtLocation and setContentView while it is already showing, so
        // the current overlay is dismissed first. The exception is the mobile-data warning, where
        // dismiss does nothing.
        if (this.isShowing()) {
            dismiss();
        }

        //指定宽度
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());

        setContentView(showVideoLoadErrorLayout);
        // In fullscreen the popup sits at y 0. Otherwise it is offset by the player's top in the
        // window. For example, a player whose top is 200 px down the window gives y 200.
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());

        }
    }

    //-------------------视频加载中相关图层（该视频即将播放...）----------------------------------------------------------------------

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initShowVideoLoading() {
        // Same structure as the load-failure screen: tip background, a centred vertical column,
        // and a back button at the top left.
        showVideoLoadingRelativeLayout = new RelativeLayout(context);
        showVideoLoadingRelativeLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showVideoLoadingRelativeLayout.addView(center, centerLayoutParams);

        TextView labelText = new TextView(context);
        labelText.setText("即将播放");
        // Grey caption shown above the video title.
        labelText.setTextColor(Color.parseColor("#999999"));
        labelText.setTextSize(14);
        ViewGroup.LayoutParams labelTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        center.addView(labelText, labelTextLayoutParams);

        showVideoLoadingRelativeLayoutTitle = new TextView(context);
        showVideoLoadingRelativeLayoutTitle.setId(View.generateViewId());
        showVideoLoadingRelativeLayoutTitle.setTextColor(Color.WHITE);
        showVideoLoadingRelativeLayoutTitle.setTextSize(16);
        // The title is limited to two lines, and longer titles are cut off with an ellipsis at the
        // end.
        showVideoLoadingRelativeLayoutTitle.setLines(2);
        showVideoLoadingRelativeLayoutTitle.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams tipTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tipTextLayoutParams.topMargin = DensityUtil.dip2px(context, 8);
        tipTextLayoutParams.leftMargin = DensityUtil.dip2px(context, 20);
        tipTextLayoutParams.rightMargin = DensityUtil.dip2px(context, 20);
        center.addView(showVideoLoadingRelativeLayoutTitle, tipTextLayoutParams);

        // The animation gets three colours and sits in a 99 by 35 dp box 15 dp below the title.
        showVideoLoadingRelativeLayoutLoadingView = new DYLoadingView(context);
        showVideoLoadingRelativeLayoutLoadingView.setColors(Color.parseColor("#00AAD0"),
                Color.parseColor("#EE4B4D"), Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        buttonLayoutParams.topMargin = DensityUtil.dip2px(context, 15);
        center.addView(showVideoLoadingRelativeLayoutLoadingView, buttonLayoutParams);

        //返回按钮
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(dip2px(41),
                dip2px(20));
        backLayoutParams.topMargin = dip2px(37);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Unlike the local back buttons of the error screens, this one is stored in the
        // headerBtnBack field. Later init methods overwrite that field.
        headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showVideoLoadingRelativeLayout.addView(headerBtnBack, backLayoutParams);

        // Here the back button either leaves fullscreen or goes back, never both in one tap.
        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                } else {
                    //音频播放播放时直接返回
                    aliVodPlayerView.onMiniControlBack();
                }
            }
        });

    }

    /**
     * Every hide goes through this override, including the dismiss at the start of each show
     * method. When the mobile-data flag is set, nothing is hidden and no animation is stopped.
     */
    @Override
    public void dismiss() {
        if (!isShowMobileNetWork) {
            super.dismiss();
            // Both animations are stopped whichever screen was showing, so neither keeps running
            // behind a hidden popup. The null checks guard calls made before the views exist.
            if (showVideoLoadingRelativeLayoutLoadingView != null) {
                showVideoLoadingRelativeLayoutLoadingView.stop();
            }

            if (showLoadingProgressRelativeLayoutLoadingView != null) {
                showLoadingProgressRelativeLayoutLoadingView.stop();
            }
        }
    }

    /**
     * 显示视屏加载中
     *
     * @param title
     */
    public void showVideoLoading(String title) {

        if (this.isShowing()) {
            dismiss();
        }

        //指定宽度
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());

        showVideoLoadingRelativeLayoutTitle.setText(title);
        // The animation keeps running until the next dismiss.
        showVideoLoadingRelativeLayoutLoadingView.start();
        setContentView(showVideoLoadingRelativeLayout);
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    //-----------------------------网络错误-----------------------------------------------

    private void initShowNetWorkError() {
        // Same structure as the other screens, with a 44 dp icon, a grey caption and a reload
        // button stacked in the centred column.
        showNetWorkErrorRelativeLayout = new RelativeLayout(context);
        showNetWorkErrorRelativeLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showNetWorkErrorRelativeLayout.addView(center, centerLayoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setBackground(context.getResources().getDrawable(R.drawable.alivod_netword_error));
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 44),
                DensityUtil.dip2px(context, 44));
        center.addView(imageView, imageViewLayoutParams);

        TextView labelText = new TextView(context);
        labelText.setText("世界上最遥远的距离就是断网");
        labelText.setTextColor(Color.parseColor("#999999"));
        labelText.setTextSize(14);
        LinearLayout.LayoutParams labelTextLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacing in the column: 14 dp above the caption and 24 dp above the button.
        labelTextLayoutParams.topMargin = DensityUtil.dip2px(context, 14);
        center.addView(labelText, labelTextLayoutParams);

        //重新加载按钮
        TextView button = new TextView(context);
        button.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        button.setText("重新加载");
        button.setTextColor(Color.WHITE);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setHeight(DensityUtil.dip2px(context, 22));
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        buttonLayoutParams.topMargin = DensityUtil.dip2px(context, 24);
        center.addView(button, buttonLayoutParams);

        //返回按钮
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(dip2px(41),
                dip2px(20));
        backLayoutParams.leftMargin = dip2px(10);
        backLayoutParams.topMargin = dip2px(37);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showNetWorkErrorRelativeLayout.addView(headerBtnBack, backLayoutParams);

        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves fullscreen if needed, and then always calls onMiniControlBack as well.
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                }
                //音频播放播放时直接返回
                aliVodPlayerView.onMiniControlBack();
            }
        });

        //重新加载
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after a network error uses the same rePlay call as retrying a load
                // failure.
                aliVodPlayerView.rePlay();
            }
        });
    }


    /**
     * Shows the network error screen using the same steps as the other show methods: dismiss, size
     * to the player, swap content, then place by fullscreen state.
     */
    public void showNetWorkError() {

        if (this.isShowing()) {
            dismiss();
        }

        //指定宽度
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());

        setContentView(showNetWorkErrorRelativeLayout);

        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());

        }
    }


    //----------------------正在使用移动网络-----------------------------------------------------

    /**
     * 如果用户手机设置中限制使用移动流量 需要初始化此视图
     */
    private void initShowMobileNetWork() {

        // This screen uses a translucent black colour instead of the tip drawable, so the video
        // remains faintly visible behind the warning.
        showMobileNetWorkRelativeLayout = new RelativeLayout(context);
        showMobileNetWorkRelativeLayout.setBackgroundColor(Color.parseColor("#80000000"));
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showMobileNetWorkRelativeLayout.addView(center, centerLayoutParams);

        TextView labelText = new TextView(context);
        labelText.setText("您在使用移动流量播放 继续播放将产生流量费用");
        labelText.setTextColor(Color.WHITE);
        labelText.setTextSize(16);
        labelText.setGravity(Gravity.CENTER);

        // The message gets a fixed 176 by 56 dp box with centred text, so the long sentence wraps
        // onto several lines.
        LinearLayout.LayoutParams labelTextLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 176),
                DensityUtil.dip2px(context, 56));
        center.addView(labelText, labelTextLayoutParams);

        // Horizontal row holding the two choices side by side, 26 dp below the message.
        LinearLayout buttonLayout = new LinearLayout(context);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin = DensityUtil.dip2px(context, 26);
        center.addView(buttonLayout, buttonLayoutParams);

        //始终允许按钮
        TextView tvAllowed = new TextView(context);
        tvAllowed.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        tvAllowed.setText("始终允许");
        tvAllowed.setTextColor(Color.WHITE);
        tvAllowed.setTextSize(15);
        tvAllowed.setGravity(Gravity.CENTER);
        tvAllowed.setHeight(DensityUtil.dip2px(context, 22));
        LinearLayout.LayoutParams tvAllowedLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        buttonLayout.addView(tvAllowed, tvAllowedLayoutParams);

        //继续播放按钮
        TextView tvReload = new TextView(context);
        tvReload.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_white_bg));
        tvReload.setText("继续播放");
        tvReload.setTextColor(Color.WHITE);
        tvReload.setTextSize(15);
        tvReload.setGravity(Gravity.CENTER);
        tvReload.setHeight(DensityUtil.dip2px(context, 22));
        LinearLayout.LayoutParams tvReloadLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));

        // A 40 dp gap separates the two choices.
        tvReloadLayoutParams.leftMargin = DensityUtil.dip2px(context, 40);
        buttonLayout.addView(tvReload, tvReloadLayoutParams);


        //返回按钮
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(dip2px(41),
                dip2px(20));
        backLayoutParams.leftMargin = dip2px(10);
        backLayoutParams.topMargin = dip2px(37);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showMobileNetWorkRelativeLayout.addView(headerBtnBack, backLayoutParams);

        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                }
                //音频播放播放时直接返回
                aliVodPlayerView.onMiniControlBack();
            }
        });
        //继续播放
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be cleared before dismiss, because dismiss does nothing while it
                // is true. Here the player is told to play for this time only (false) before the
                // popup closes.
                isShowMobileNetWork = false;
                aliVodPlayerView.doOnMobileNetWorkPlay(false);
                dismiss();
            }
        });

        //始终允许
        tvAllowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowMobileNetWork = false;
                // The permission to play on mobile data is stored through VideoUtils before the
                // player is told, and the popup is dismissed first. Passing true tells
                // doOnMobileNetWorkPlay that the user chose to allow it always.
                VideoUtils.getInstance().setCan4GPlay(true);
                dismiss();
                aliVodPlayerView.doOnMobileNetWorkPlay(true);  //继续播放在此方法中做
            }
        });
    }

    /**
     * 弹出使用移动网络提示
     */
    public void showMobileNetWork() {

        if (this.isShowing()) {
            dismiss();
        }

        // The flag is set only after the preceding dismiss, so a screen already showing can still
        // be closed. From here on, dismiss holds this warning on screen.
        isShowMobileNetWork = true;

        //指定宽度
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());

        setContentView(showMobileNetWorkRelativeLayout);

        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    //----------------------显示加载进度-----------------------------------------------------

    public void updateShowLoadingProgressRelativeLayoutTip(String temp) {
        showLoadingProgressRelativeLayoutTip.setText(temp);
    }

    /**
     * 初始化加载进度视图
     */
    private void initShowLoadingProgress() {
        // This root gets no background, and the popup has none either, so the player stays visible
        // around the buffering animation.
        showLoadingProgressRelativeLayout = new RelativeLayout(context);
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showLoadingProgressRelativeLayout.addView(center, centerLayoutParams);

        showLoadingProgressRelativeLayoutLoadingView = new DYLoadingView(context);
        showLoadingProgressRelativeLayoutLoadingView.setColors(Color.parseColor("#00AAD0"),
                Color.parseColor("#EE4B4D"), Color.parseColor("#ffffff"));
        // The animation uses wrap_content here, unlike the fixed 99 by 35 dp box on the "about to
        // play" screen.
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        center.addView(showLoadingProgressRelativeLayoutLoadingView, imageViewLayoutParams);

        showLoadingProgressRelativeLayoutTip = new TextView(context);
        // Default text, replaced on every showLoadingProgress call.
        showLoadingProgressRelativeLayoutTip.setText("缓冲中....");
        showLoadingProgressRelativeLayoutTip.setTextColor(Color.WHITE);
        showLoadingProgressRelativeLayoutTip.setTextSize(14);
        LinearLayout.LayoutParams labelTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelTextLayoutParams.topMargin = DensityUtil.dip2px(context, 14);
        center.addView(showLoadingProgressRelativeLayoutTip, labelTextLayoutParams);

        //返回按钮
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(dip2px(41),
                dip2px(20));
        backLayoutParams.leftMargin = dip2px(10);
        backLayoutParams.topMargin = dip2px(37);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Overwrites the headerBtnBack field that initShowVideoLoading set.
        headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showLoadingProgressRelativeLayout.addView(headerBtnBack, backLayoutParams);

        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves fullscreen if needed, then always calls onMiniControlBack.
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                }
                //音频播放播放时直接返回
                aliVodPlayerView.onMiniControlBack();
            }
        });
    }

    /**
     * 显示加载百分比
     *
     * @param temp
     */
    public void showLoadingProgress(String temp) {
        // The context is cast to Activity, so it must be one. When that activity is finishing,
        // this call does nothing at all, not even dismiss the current overlay.
        if (context != null && !((Activity) context).isFinishing()) {
            if (this.isShowing()) {
                dismiss();
            }

            //指定宽度
            this.setWidth(aliVodPlayerView.getWidth());
            this.setHeight(aliVodPlayerView.getHeight());

            // Starts the animation and sets the text before the layout is swapped in.
            showLoadingProgressRelativeLayoutLoadingView.start();
            showLoadingProgressRelativeLayoutTip.setText(temp);
            setContentView(showLoadingProgressRelativeLayout);

            if (aliVodPlayerView.isFullScreen) {
                showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
            } else {
                showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
            }
        }
    }

    //-----------------------试听课程相关图层-------------------------------------------------------------------------

    /**
     * 初始化试听课程界面(课程已播放完毕图层)
     *
     * @param type 0:没有购买  1：试听课程已结束  2：课程已全部播放完毕 3:直播回放已全部播放完毕
     * @return
     */
    public RelativeLayout initCourseStatusView(int type) {
        // The type selects the texts. Types 0 and 1 get two buttons, while types 2 and 3 have no
        // right-hand text, and their buy button is hidden further down. Any other type leaves all
        // three texts null, and TextView shows null as empty text.
        String title = null, left = null, right = null;
        switch (type) {
            case 0:
                title = "您还未购买该课程,您可以";
                left = "继续逛逛";
                right = "立即购买";
                break;
            case 1:
                title = "试听课程已播放完毕";
                left = "继续逛逛";
                right = "立即购买";
                break;
            case 2:
                title = "课程已全部播放完毕";
                left = "继续逛逛";
                break;
            case 3:
                title = "直播回放已全部播放完毕";
                left = "继续逛逛";
                break;
            default:
                break;
        }

        RelativeLayout showCourseStatusViewRelativeLayout = new RelativeLayout(context);
        // The root is padded 29 dp at the top, and the back button adds a 2 dp margin, instead of
        // the 37 dp top margin used on the other screens.
        showCourseStatusViewRelativeLayout.setPadding(0, dip2px(29), 0, 0);
        showCourseStatusViewRelativeLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));
        //返回按钮
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(dip2px(41),
                dip2px(20));
        backLayoutParams.topMargin = dip2px(2);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Each call reassigns the headerBtnBack field, so after the constructor it holds the type
        // 3 panel's back button.
        headerBtnBack = new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11), dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showCourseStatusViewRelativeLayout.addView(headerBtnBack, backLayoutParams);

        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setPadding(0, DensityUtil.dip2px(context, 32), 0, 0);
        // The column fills the width here, unlike the other screens, so the centred title can use
        // the whole popup width.
        RelativeLayout.LayoutParams centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showCourseStatusViewRelativeLayout.addView(center, centerLayoutParams);

        TextView labelText = new TextView(context);
        labelText.setText("温馨提示");
        labelText.setTextColor(Color.parseColor("#999999"));
        labelText.setTextSize(14);
        ViewGroup.LayoutParams labelTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        center.addView(labelText, labelTextLayoutParams);

        TextView titleText = new TextView(context);
        // A null title from an unknown type displays as empty.
        titleText.setText(title);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(16);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.topMargin = DensityUtil.dip2px(context, 8);
        center.addView(titleText, titleTextLayoutParams);

        LinearLayout buttonLayout = new LinearLayout(context);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin = DensityUtil.dip2px(context, 26);
        center.addView(buttonLayout, buttonLayoutParams);

        //继续逛逛
        TextView tvAllowed = new TextView(context);
        tvAllowed.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        tvAllowed.setText(left);
        tvAllowed.setTextColor(Color.WHITE);
        tvAllowed.setTextSize(15);
        tvAllowed.setGravity(Gravity.CENTER);
        tvAllowed.setHeight(DensityUtil.dip2px(context, 22));
        LinearLayout.LayoutParams tvAllowedLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        buttonLayout.addView(tvAllowed, tvAllowedLayoutParams);

        //立即购买
        TextView tvReload = new TextView(context);
        tvReload.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_white_bg));
        // For types 2 and 3 this text is null, but the button is hidden just below.
        tvReload.setText(right);
        tvReload.setTextColor(Color.WHITE);
        tvReload.setTextSize(15);
        tvReload.setGravity(Gravity.CENTER);
        tvReload.setHeight(DensityUtil.dip2px(context, 22));
        LinearLayout.LayoutParams tvReloadLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 99),
                DensityUtil.dip2px(context, 35));
        tvReloadLayoutParams.leftMargin = DensityUtil.dip2px(context, 40);
        buttonLayout.addView(tvReload, tvReloadLayoutParams);

        // Course or replay finished: nothing is left to buy, so only the left button remains.
        if (type == 2 || type == 3) {
            tvReload.setVisibility(View.GONE);
        }

        // The left button leaves fullscreen if needed and then always goes back.
        tvAllowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                }
                //音频播放播放时直接返回
                aliVodPlayerView.onMiniControlBack();
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying is handled entirely by the player view.
                aliVodPlayerView.onClickBuyCourse();
            }
        });
        // On these panels the back button either leaves fullscreen or goes back, not both.
        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aliVodPlayerView.getIsFullScreen()) {
                    aliVodPlayerView.fullScreen();
                } else {
                    //音频播放播放时直接返回
                    aliVodPlayerView.onMiniControlBack();
                }
            }
        });

        return showCourseStatusViewRelativeLayout;
    }

    /**
     * Converts dp to pixels with this popup's context. For example, dip2px(41) gives the back
     * button width.
     */
    protected int dip2px(int dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * @param type 0:没有购买  1：试听课程已结束  2：课程已全部播放完毕 3:直播回放已全部播放完毕
     */
    public void showCourseStatusView(int type) {

        if (this.isShowing()) {
            dismiss();
        }
        // As in the other show methods, the popup is sized to the player at the moment of the
        // call.
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());

        switch (type) {
            case 0:
                setContentView(notBuyCourseLayout);
                break;
            case 1:
                setContentView(tryListenerCourseLayout);
                break;
            case 2:
                setContentView(coursePlayCompleteLayout);
                break;
            case 3:
                setContentView(liveVideoPlayCompleteLayout);
                break;
            default:
                break;
        }

        // Placement follows the same fullscreen rule as the other show methods.
        if (aliVodPlayerView.isFullScreen) {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());

        }
    }

    //---------------内部方法--------------------

    private int getViewY() {
        int y = 0;
        if (aliVodPlayerView != null) {
            int location[] = new int[2];
            aliVodPlayerView.getLocationInWindow(location);//获取在窗口内的坐标
            int x = location[0];
            y = location[1];
        }
        return y;
    }
}
