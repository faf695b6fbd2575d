/*
 * Statistics calculator screen with two tabs, each a page of a ViewPager backed by OneYuanFragment
 * and TwoYuanFragment. Tapping ll_one or ll_two switches the page and swaps the tab icons. The
 * screen tracks a floating state kept in the "is_float" preference, and the toolbar menu switches
 * it on or off. When this calculator is the floating one, back does not finish the activity.
 * Instead it posts CloseCalMain and, if a screenshot could be taken, a ScreenBitmapEvent, then
 * moves the task to the background. The point-plus, point-reduce and replay buttons do no work
 * here; they only post data-less events on the default EventBus.
 */
package com.hj.jinkao.security.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.security.calculator.EventMessage.ClosePopCalcEvent;
import com.hj.jinkao.security.calculator.EventMessage.PointPlusEvent;
import com.hj.jinkao.security.calculator.EventMessage.PointReduceEvent;
import com.hj.jinkao.security.calculator.EventMessage.ReplayEvent;
import com.hj.jinkao.security.calculator.fragment.OneYuanFragment;
import com.hj.jinkao.security.calculator.fragment.TwoYuanFragment;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.base.BaseFragment;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class StatisticsActivity extends BaseActivity {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.btn_replay)
    Button btnReplay;

    private MyPagerAdapter myPagerAdapter;
    private OneYuanFragment oneYuanFragment;
    private TwoYuanFragment twoYuanFragment;

    /**
     * Cached value of the "is_float" preference. An empty string means no calculator is floating,
     * and getCalcName() means this screen is the floating one. Any other value is treated like
     * "not floating" by every branch in this class.
     */
    private String isFolat;

    public static void start(Context context) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Marker written to "is_float" to claim the floating state for this screen, and compared
     * against isFolat in initBar, onResume, onKeyDown and onClick.
     */
    public static String getCalcName() {
        return "StatisticsActivity";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        initBar();

        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myPagerAdapter);

        // The guide image shows only while the preference is false, which is its default. The
        // first tap hides it and saves true, so later launches skip it.
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!isShowYDT) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(StatisticsActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the menu label from the stored preference: "取消悬浮" only when this screen owns the
     * floating state, otherwise "悬浮".
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("统计计算器");

        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (StatisticsActivity.getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the preference again on every resume, so the label and the back behaviour follow a
        // value saved while this screen was not in front.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (StatisticsActivity.getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }

        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of zero means only the first down event of a held back key
        // acts, so holding the key does not finish or background the screen more than once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                // Floating case: besides posting CloseCalMain, this path also kills
                // CalculatorMainActivity through ActivityManager. The toolbar back arrow below
                // does not do that.
                if (StatisticsActivity.getCalcName().equals(isFolat)) {
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    EventBus.getDefault().post(new CloseCalMain());
                    // The screenshot may be null, and then no ScreenBitmapEvent is sent.
                    // moveTaskToBack keeps this activity alive, and the zero transition removes
                    // the animation.
                    Bitmap bitmap = ScreenUtils.getBitmap(StatisticsActivity.this);
                    if (bitmap != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
            }
        }
        // Back is consumed here; every other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.iv_point_plus, R.id.iv_point_reduce, R.id.mybar_iv_back, R.id.ll_one, R.id.ll_two, R.id.mybar_tv_menu, R.id.btn_replay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toolbar back, using the same three-way decision as the back key: finish when nothing
            // floats or another calculator floats, and go to the background when this screen
            // floats.
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (StatisticsActivity.getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap bitmap = ScreenUtils.getBitmap(StatisticsActivity.this);
                        if (bitmap != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(bitmap));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    } else {
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                    }
                }
                break;
            // Switches to page 0 without a smooth scroll, and posts ClosePopCalcEvent on every tab
            // tap, even when that tab is already selected.
            case R.id.ll_one:
                ivOne.setImageResource(R.mipmap.ic_selected_cfa);
                ivTwo.setImageResource(R.mipmap.ic_selected_cfa_no);
                vpContent.setCurrentItem(0, false);
                EventBus.getDefault().post(new ClosePopCalcEvent());
                break;
            case R.id.ll_two:
                ivTwo.setImageResource(R.mipmap.ic_selected_cfa);
                ivOne.setImageResource(R.mipmap.ic_selected_cfa_no);
                vpContent.setCurrentItem(1, false);
                EventBus.getDefault().post(new ClosePopCalcEvent());
                break;
            // Toggle: if this screen owns the float it is cleared to "". If nothing floats, or
            // another calculator's name is stored, this screen's name overwrites it. The field and
            // the label are updated together with the preference.
            case R.id.mybar_tv_menu:
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", StatisticsActivity.getCalcName());
                    isFolat = StatisticsActivity.getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else {
                    if (StatisticsActivity.getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(this, "is_float", StatisticsActivity.getCalcName());
                        isFolat = StatisticsActivity.getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;
            // These three events carry no values; the click itself is the whole message.
            case R.id.iv_point_plus:
                EventBus.getDefault().post(new PointPlusEvent());
                break;
            case R.id.iv_point_reduce:
                EventBus.getDefault().post(new PointReduceEvent());
                break;
            case R.id.btn_replay:
                EventBus.getDefault().post(new ReplayEvent());
                break;
        }
    }

    /**
     * Fixed two-page adapter. getItem creates each fragment lazily and caches it in the activity
     * fields, so repeated calls for a position return the same instance. Any position other than 0
     * or 1 would return null, but getCount of 2 keeps the pager within that range.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            if (position == 0) {
                if (oneYuanFragment == null) {
                    oneYuanFragment = OneYuanFragment.newInstance();
                }
                fragment = oneYuanFragment;
            } else if (position == 1) {
                if (twoYuanFragment == null) {
                    twoYuanFragment = TwoYuanFragment.newInstance();
                }
                fragment = twoYuanFragment;
            }

            return fragment;
        }

    }
}
