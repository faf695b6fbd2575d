/*
 * Shows a daily knowledge card and lets the user share it as an image. initView sizes a status-bar
 * spacer and requests the card, with this activity as the callback. onBefore and onAfter show and
 * close the loading indicator around that request. onSuccess parses the reply and records an
 * analytics event at most once per day. It then fills two copies of the card texts, the visible
 * card and the rlIconShare copy, and loads the background image into both. Each share option
 * captures rlIconShare as a bitmap at tap time, so what is shared is whatever that view holds
 * then.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.bean.ClockRequesBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.hj.jinkao.security.utils.UmengShareUtils;
import com.hj.jinkao.security.widgets.ClockShareDialog;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ScreenshotUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhuge.analysis.stat.ZhugeSDK;

/**
 * Implements MyStringCallback so it can be passed as the listener to NetworkRequestAPI calls;
 * replies are told apart by the request ID in each callback.
 */
public class NewClockActivity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_icon_share)
    RelativeLayout rlIconShare;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_bg_share)
    ImageView ivBgShare;
    @BindView(R.id.tv_month_share)
    TextView tvMonthShare;
    @BindView(R.id.tv_tip_share)
    TextView tvTipShare;
    @BindView(R.id.tv_th_share)
    TextView tvThShare;
    @BindView(R.id.tv_now_time_share)
    TextView tvNowTimeShare;
    @BindView(R.id.tv_title_share)
    TextView tvTitleShare;
    @BindView(R.id.tv_content_share)
    TextView tvContentShare;
    @BindView(R.id.iv_qr_code_share)
    ImageView ivQrCodeShare;
    @BindView(R.id.ll_qr_code_share)
    LinearLayout llQrCodeShare;
    @BindView(R.id.tv_study_data)
    TextView tvStudyData;
    @BindView(R.id.tv_gold_coin)
    TextView tvGoldCoin;
    @BindView(R.id.cv_study_info)
    CardView cvStudyInfo;

    //自定义的打卡分享框
    private ClockShareDialog clockShareDialog;

    /**
     * Starts the screen with no extras; everything it shows comes from the card request made in
     * initView.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewClockActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clock);
        //全透明状态栏
        setStatusBarColor(this, 0);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        //设置背景
        mybar.setBackgroundColor(Color.TRANSPARENT);
        //根据状态栏的高度，设置vStatusBar的高度
        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        // The spacer gets exactly the status bar height, so the layout below it is pushed down by
        // that amount, e.g. 72 px on a device whose status bar is 72 px tall.
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        vStatusBar.setLayoutParams(statusParams);
        //初始化进度条
        initLoadingDialog("数据加载中...");
        //获取知识卡片信息
        NetworkRequestAPI.getKnowLedgeCardInfo(this, this);
    }

    @Override
    protected void initListener() {
        // The dialog is built on the first tap and reused afterwards, so its share listener is
        // registered once and every later tap just shows it again.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享按钮点击
                if (clockShareDialog == null) {
                    clockShareDialog = new ClockShareDialog(NewClockActivity.this);
                    clockShareDialog.setOnColckShareClick(new ClockShareDialog.OnColckShareClick() {
                        @Override
                        public void onWXClick() {
                            // Each option captures rlIconShare at the moment of the tap; WEIXIN,
                            // WEIXIN_CIRCLE and save differ only in what is done with the same
                            // bitmap.
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            new UmengShareUtils(NewClockActivity.this, NewClockActivity.this).shareImg(bitmap, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void onWxCircle() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            new UmengShareUtils(NewClockActivity.this, NewClockActivity.this).shareImg(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }

                        @Override
                        public void onSave() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            new UmengShareUtils(NewClockActivity.this, NewClockActivity.this).saveImage(bitmap);
                        }
                    });
                    clockShareDialog.show();
                } else {
                    clockShareDialog.show();
                }
            }
        });

        //左边TitleBar点击事件
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View view) {
                // Closes the screen and also removes it from ActivityManager's list.
                finish();
                ActivityManager.getInstance().killActivity(NewClockActivity.this);
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onClose(View view) {

            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        // closeLoading in onAfter undoes this for the same request.
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Only request ID 1141 is handled; a reply for any other ID is ignored.
        switch (requestID) {
            case 1141://获取卡片信息
                // A null bean means the JSON could not be turned into ClockRequesBean and ends in
                // the parse-failure toast at the bottom.
                ClockRequesBean clockRequesBean = JsonUtils.GsonToBean(s, ClockRequesBean.class);
                if (clockRequesBean != null) {
                    String stateCode = clockRequesBean.getStateCode();
                    String message = clockRequesBean.getMsg();
                    // getEorrInfoByStateCode maps the server state code to a result string:
                    // "success" fills the card, "9" opens the logout dialog with the server
                    // message, and any other result shows that message as a toast. It is called a
                    // second time with the same arguments for the "9" check.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        //打卡成功统计
                        String dayTime = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                        // The day of the last tracked event is stored under "is_up_clock"; the
                        // first success on a given day records the event and stores that day, and
                        // later successes the same day find an equal value and skip it.
                        String lastTime = (String) SharePreferencesUtil.getData(this, "is_up_clock", "");
                        if (!dayTime.equals(lastTime)) {
                            //如果历史时间与当前时间不一致，则说明今天还没打卡，需要统计
                            ZhugeSDK.getInstance().track(this, "完成知识打卡");
                            //同时保存今天日期
                            SharePreferencesUtil.saveData(this, "is_up_clock", dayTime);
                        }
                        // Without a card body nothing is filled and the user gets the
                        // parse-failure toast, although the daily event above has already been
                        // counted.
                        if (clockRequesBean.getKnowledgeCard() != null) {
                            //学习天数
                            tvStudyData.setText(clockRequesBean.getKnowledgeCard().getLearnDay());
                            //年月日
                            tvTh.setText(clockRequesBean.getKnowledgeCard().getDayStr());
                            tvMonth.setText(clockRequesBean.getKnowledgeCard().getMonthStr());
                            tvNowTime.setText(clockRequesBean.getKnowledgeCard().getDateStr());
                            tvTitle.setText(clockRequesBean.getKnowledgeCard().getTitle());
                            tvContent.setText(clockRequesBean.getKnowledgeCard().getContent());

                            // The shared image is taken from rlIconShare, not from the visible
                            // card, so these fields must mirror the ones above; the learning days
                            // are set only on the visible card.
                            tvThShare.setText(clockRequesBean.getKnowledgeCard().getDayStr());
                            tvMonthShare.setText(clockRequesBean.getKnowledgeCard().getMonthStr());
                            tvNowTimeShare.setText(clockRequesBean.getKnowledgeCard().getDateStr());
                            tvTitleShare.setText(clockRequesBean.getKnowledgeCard().getTitle());
                            tvContentShare.setText(clockRequesBean.getKnowledgeCard().getContent());

                            // The visible card and its background are fixed at 70% of screen
                            // height, e.g. a 1920 px screen gives (int)(1920 * 0.7) = 1344 px.
                            int tmep = (int) (ScreenUtils.getScreenHeight(this) * 0.7);
                            rlIcon.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tmep));
                            ivBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tmep));

                            // The local share background serves as both placeholder and error
                            // image, so ivBg shows it while loading or when the URL fails.
                            ImageLoader.loadNormalImgWithPlaceholderOrError(this, clockRequesBean.getKnowledgeCard().getImageUrl(), R.mipmap.ic_clock_cfa_share_bg, R.mipmap.ic_clock_cfa_share_bg, ivBg);

                            ViewTreeObserver viewTreeObserver = rlIconShare.getViewTreeObserver();
                            // reset[1] marks that the share background has been sized; it sits in
                            // an array so the anonymous listener can change it.
                            final boolean[] reset = {false,false};
                            // rlIconShare's real height is only known after layout, so sizing
                            // waits for a global layout pass; the listener stays registered but
                            // does nothing after its first run.
                            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if(!reset[1]){
                                        int tmep = (int) (ScreenUtils.getScreenHeight(NewClockActivity.this) * 0.7);
                                        // If the share card is taller than 70% of the screen, e.g.
                                        // 1500 px against 1344, the background takes the card's
                                        // exact width and height; otherwise it keeps full width
                                        // and takes the card's height.
                                        if(rlIconShare.getHeight() > tmep){
                                            //大于屏幕高度70的时候,要拉伸图片填充满全部
                                            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(rlIconShare.getWidth(), rlIconShare.getHeight()));
                                            ImageLoader.loadNormalImgWithPlaceholderOrError(NewClockActivity.this, clockRequesBean.getKnowledgeCard().getImageUrl(), R.mipmap.ic_clock_cfa_share_bg, R.mipmap.ic_clock_cfa_share_bg, ivBgShare);
                                        }else{
                                            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlIconShare.getHeight()));
                                            ImageLoader.loadNormalImgWithPlaceholderOrError(NewClockActivity.this, clockRequesBean.getKnowledgeCard().getImageUrl(), R.mipmap.ic_clock_cfa_share_bg, R.mipmap.ic_clock_cfa_share_bg, ivBgShare);
                                        }
                                        // Set only after the image load has started, so later
                                        // layout passes, including any that the new layout params
                                        // trigger, skip this block.
                                        reset[1] = true;
                                    }
                                }
                            });

                        } else {
                            showToast("解析失败，请重试");
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        // Uses the server message from the reply as the dialog text.
                        CommonDialogUtils.CreateLoginOutDialog(this, message);
                    } else {
                        showToast(message);
                    }
                } else {
                    showToast("解析失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // The failure message is shown as it is, and the card views stay empty.
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows started from the dialog receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
