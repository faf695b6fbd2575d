/*
 * Shows knowledge cards in a ViewPager, loaded page by page from the network, and keeps a hidden
 * share layout filled from the selected card so it can be captured as a bitmap and shared or
 * saved. initView builds an empty adapter and calls loadData, and the request comes back through
 * this class's own callbacks: onBefore and onAfter show and hide the loading dialog, and onSuccess
 * parses the reply, prepends the cards to dataList and positions the pager. Selecting position 0
 * increments pageNo and requests another page, so each later page ends up in front of the cards
 * already shown. The share views are refreshed from dataList both after a load and on every page
 * selection.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.hj.jinkao.security.my.adapter.NewClockViewPagerAdapter;
import com.hj.jinkao.security.my.bean.ClockReques2Bean;
import com.hj.jinkao.security.my.bean.ClockReques2Bean.KnowledgeCardBean;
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
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ScreenshotUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own network callback, so every request started by loadData reports back to onBefore,
 * onSuccess, onError and onAfter here.
 */
public class NewClock2Activity extends BaseActivity implements MyStringCallback {

    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_study_data)
    TextView tvStudyData;
    @BindView(R.id.tv_gold_coin)
    TextView tvGoldCoin;
    @BindView(R.id.cv_study_info)
    CardView cvStudyInfo;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.rl_icon_share)
    RelativeLayout rlIconShare;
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

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ClockShareDialog clockShareDialog;

    private NewClockViewPagerAdapter newClockViewPagerAdapter;
    /**
     * The adapter is handed this same list, so prepending to it and calling notifyDataSetChanged
     * is enough to refresh the pager.
     */
    private List<KnowledgeCardBean> dataList;
    /**
     * Starts at 1 and is only incremented in onPageSelected just before a new load; onSuccess uses
     * it to choose which card to open on.
     */
    private int pageNo = 1;

    /**
     * Launches the screen with no extras, because all of its data comes from the network request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewClock2Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clock2);
        // Colour 0 is fully transparent in ARGB.
        setStatusBarColor(this, 0);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Colour 0 makes the title bar transparent so the background image shows behind it.
        mybar.setBackgroundColor(0);
        // Gives the placeholder view the status bar's height so the content below it starts under
        // the system status bar.
        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        vStatusBar.setLayoutParams(statusParams);
        viewPager.setOffscreenPageLimit(0);
        // The list is empty here and is only filled when the first response arrives in onSuccess.
        dataList = new ArrayList<>();
        newClockViewPagerAdapter = new NewClockViewPagerAdapter(this);
        viewPager.setAdapter(newClockViewPagerAdapter);
        viewPager.setOnPageChangeListener(new PagerChangedListener());
        newClockViewPagerAdapter.setData(dataList);
        newClockViewPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(dataList.size() - 1);
        // The dialog must exist before loadData, because onBefore calls showLoading as soon as the
        // request starts.
        initLoadingDialog("数据加载中...");
        loadData();
    }

    private void loadData() {
        // Passes this activity both as the context and as the callback, so the reply is handled by
        // onSuccess or onError below.
        NetworkRequestAPI.getKnowLedgeCardInfoNew(this, pageNo, this);

    }

    @Override
    protected void initListener() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built only on the first click and reused afterwards. Each option
                // captures rlIconShare at the moment it is tapped, so the image holds whatever
                // card setShareLayoutData last wrote into the share layout.
                if (clockShareDialog == null) {
                    clockShareDialog = new ClockShareDialog(NewClock2Activity.this);
                    clockShareDialog.setOnColckShareClick(new ClockShareDialog.OnColckShareClick() {
                        @Override
                        public void onWXClick() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            new UmengShareUtils(NewClock2Activity.this, NewClock2Activity.this).shareImg(bitmap, SHARE_MEDIA.WEIXIN);
                        }

                        @Override
                        public void onWxCircle() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            new UmengShareUtils(NewClock2Activity.this, NewClock2Activity.this).shareImg(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }

                        @Override
                        public void onSave() {
                            Bitmap bitmap = ScreenshotUtils.getViewBp(rlIconShare);
                            new UmengShareUtils(NewClock2Activity.this, NewClock2Activity.this).saveImage(bitmap);
                        }
                    });
                    clockShareDialog.show();
                } else {
                    clockShareDialog.show();
                }
            }
        });
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Finishes the screen and also removes it from the shared ActivityManager.
                NewClock2Activity.this.finish();
                ActivityManager.getInstance().killActivity(NewClock2Activity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    public void onBefore(int requestID) {
        // Paired with onAfter, which closes the same loading dialog once the request ends.
        showLoading();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Only requestID 1141 is handled; replies for any other id are ignored.
        switch (requestID) {
            case 1141:
                LogUtils.e(s);
                // A null result means the JSON could not be parsed, which leads to the toast in
                // the outer else.
                ClockReques2Bean clockReques2Bean = JsonUtils.GsonToBean(s, ClockReques2Bean.class);
                if (clockReques2Bean != null) {
                    String stateCode = clockReques2Bean.getStateCode();
                    String message = clockReques2Bean.getMsg();
                    // The state code is mapped to "success", to "9" (which opens the logout dialog
                    // with the server message) or to anything else (which shows that message as a
                    // toast).
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
                        // Sends the analytics event at most once per calendar day. For example, if
                        // "is_up_clock" holds yesterday's date, the event is tracked and today's
                        // date is stored, so later loads on the same day skip it.
                        String dayTime = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
                        String lastTime = (String) SharePreferencesUtil.getData(this, "is_up_clock", "");
                        if (!dayTime.equals(lastTime)) {
                            ZhugeSDK.getInstance().track(this, "完成知识打卡");
                            SharePreferencesUtil.saveData(this, "is_up_clock", dayTime);
                        }
                        List<KnowledgeCardBean> knowledgeCard = clockReques2Bean.getKnowledgeCard();
                        // A non-null but empty list does nothing; only a null list shows the
                        // parse-failure toast.
                        if (knowledgeCard != null && !knowledgeCard.isEmpty()) {
                            // Only reset[1] is read, by the layout listener below, so that its
                            // body runs once.
                            final boolean[] reset = {false, false};
                            // The header and its background are both set to 70% of the screen
                            // height, e.g. 1344 px on a 1920 px tall screen.
                            int tmep = (int) (ScreenUtils.getScreenHeight(this) * 0.7);
                            rlIcon.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tmep));
                            ivBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tmep));
                            // The header background always uses the first card of the latest
                            // response, with the same drawable as placeholder and error image.
                            ImageLoader.loadNormalImgWithPlaceholderOrError(
                                    this,
                                    knowledgeCard.get(0).getImageUrl(),
                                    R.mipmap.ic_clock_cfa_share_bg,
                                    R.mipmap.ic_clock_cfa_share_bg,
                                    ivBg);
                            // Inserting each card at index 0 reverses the response and puts it in
                            // front of the existing cards. For example, dataList [x, y] plus
                            // response [a, b] becomes [b, a, x, y].
                            for (int i = 0; i < knowledgeCard.size(); i++) {
                                dataList.add(0, knowledgeCard.get(i));
                            }
                            newClockViewPagerAdapter.setData(dataList);
                            newClockViewPagerAdapter.notifyDataSetChanged();
                            // The first page opens on the last (newest) card. Later pages land on
                            // the card that was at index 0 before the prepend.
                            if (pageNo == 1) {
                                viewPager.setCurrentItem(dataList.size() - 1, false);
                            } else {
                                viewPager.setCurrentItem(knowledgeCard.size(), false);
                            }
                            // The learning-day count comes from the first card of the latest
                            // response, not from the card being shown.
                            tvStudyData.setText(String.valueOf(knowledgeCard.get(0).getLearnDay()));
                            // These reads depend on the pager having been positioned just above,
                            // so the share layout matches the visible card.
                            tvThShare.setText(dataList.get(viewPager.getCurrentItem()).getDayStr());
                            tvMonthShare.setText(dataList.get(viewPager.getCurrentItem()).getMonthStr());
                            tvNowTimeShare.setText(dataList.get(viewPager.getCurrentItem()).getDateStr());
                            tvTitleShare.setText(dataList.get(viewPager.getCurrentItem()).getTitle());
                            tvContentShare.setText(dataList.get(viewPager.getCurrentItem()).getContent());

                            // Size the share background once the share layout has been measured
                            rlIconShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (!reset[1]) {
                                        int tmep = (int) (ScreenUtils.getScreenHeight(NewClock2Activity.this) * 0.7);
                                        // If the share layout is taller than 70% of the screen,
                                        // the image takes its exact width and height. Otherwise it
                                        // fills the parent's width at the layout's height. For
                                        // example, with a 1920 px screen the limit is 1344 px.
                                        if (rlIconShare.getHeight() > tmep) {
                                            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(rlIconShare.getWidth(), rlIconShare.getHeight()));
                                            ImageLoader.loadNormalImgWithPlaceholderOrError(
                                                    NewClock2Activity.this,
                                                    dataList.get(viewPager.getCurrentItem()).getImageUrl(),
                                                    R.mipmap.ic_clock_cfa_share_bg,
                                                    R.mipmap.ic_clock_cfa_share_bg,
                                                    ivBgShare);
                                        } else {
                                            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlIconShare.getHeight()));
                                            ImageLoader.loadNormalImgWithPlaceholderOrError(
                                                    NewClock2Activity.this,
                                                    dataList.get(viewPager.getCurrentItem()).getImageUrl(),
                                                    R.mipmap.ic_clock_cfa_share_bg,
                                                    R.mipmap.ic_clock_cfa_share_bg,
                                                    ivBgShare);
                                        }
                                        // Keeps later layout passes from resizing the image and
                                        // reloading it.
                                        reset[1] = true;
                                    }
                                }
                            });
                        } else if (knowledgeCard == null) {
                            // Same message as when the whole reply fails to parse.
                            showToast("解析失败，请重试");
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, this))) {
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
        // Shows the error message as it is; the loading dialog is still closed in onAfter.
        showToast(message);
    }

    @Override
    public void onAfter(int requestID) {
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share API so the share started from the dialog can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Drives both the loading of more pages and the syncing of the share layout as the user
     * swipes.
     */
    class PagerChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reaching the first page loads the next (older) page of cards
            if (position == 0) {
                // Asks the adapter to destroy every position, passing null as the item object,
                // inside a startUpdate/finishUpdate pair before the next page is requested.
                newClockViewPagerAdapter.startUpdate(viewPager);
                for (int i = 0; i < newClockViewPagerAdapter.getCount(); i++) {
                    newClockViewPagerAdapter.destroyItem(viewPager, i, null);
                }
                newClockViewPagerAdapter.finishUpdate(viewPager);
                // The new cards are prepended in onSuccess, which then moves the pager to the card
                // that was at position 0.
                pageNo++;
                loadData();
            }
            // Runs for every selection, including position 0, so the share layout shows the
            // current first card until the new page arrives.
            setShareLayoutData(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * position must be a valid index into dataList. Unlike the listener in onSuccess, this reads
     * rlIconShare's current size directly, so it relies on the layout having already been
     * measured.
     */
    private void setShareLayoutData(int position) {
        tvThShare.setText(dataList.get(position).getDayStr());
        tvMonthShare.setText(dataList.get(position).getMonthStr());
        tvNowTimeShare.setText(dataList.get(position).getDateStr());
        tvTitleShare.setText(dataList.get(position).getTitle());
        tvContentShare.setText(dataList.get(position).getContent());
        final boolean[] zs = {false, false};
        // Uses the same 70%-of-screen threshold and sizing rule as the layout listener registered
        // in onSuccess.
        int tmep = (int) (ScreenUtils.getScreenHeight(this) * 0.7);
        if (rlIconShare.getHeight() > tmep) {
            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(rlIconShare.getWidth(), rlIconShare.getHeight()));
            ImageLoader.loadNormalImgWithPlaceholderOrError(
                    this,
                    dataList.get(position).getImageUrl(),
                    R.mipmap.ic_clock_cfa_share_bg,
                    R.mipmap.ic_clock_cfa_share_bg,
                    ivBgShare);
        } else {
            ivBgShare.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlIconShare.getHeight()));
            ImageLoader.loadNormalImgWithPlaceholderOrError(
                    this,
                    dataList.get(position).getImageUrl(),
                    R.mipmap.ic_clock_cfa_share_bg,
                    R.mipmap.ic_clock_cfa_share_bg,
                    ivBgShare);
        }
    }
}
