/*
 * Holds a date calculator screen. It lets the user pick a start and an end date, choose between
 * two counting modes, and show the day count that DateCalcUtils returns for them. It also keeps a
 * "float" setting in shared preferences under "is_float". That setting decides whether back closes
 * the screen or screenshots it and sends the task to the background. The bound views must be in
 * place before initView and onClick run. isFolat, startDate, endDate and isNormal are the state
 * that those callbacks share.
 */
package com.hj.jinkao.security.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.security.calculator.calculateutils.DateCalcUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 日期计算器
 * 普通计算
 * 360计算
 */
public class DateActivity extends BaseActivity {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.rl_start_date)
    RelativeLayout rlStartDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.iv_360)
    ImageView iv360;
    @BindView(R.id.ll_360)
    LinearLayout ll360;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;

    /**
     * Both dates are set to the current time in initView and later replaced only by a picker
     * selection; each one also seeds its picker so the dialog reopens at the last choice.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Mirrors the "is_float" preference: empty means no calculator is floating, getCalcName()
     * means this screen is, and any other value means a different calculator holds it.
     */
    private String isFolat;

    /**
     * Picks TYPE_NORMAL when true and TYPE_360 when false in calculateDateNums; the radio icons
     * are only redrawn when this value actually flips.
     */
    private boolean isNormal=true;

    public static void start(Context context){
        Intent intent = new Intent(context, DateActivity.class);
        context.startActivity(intent);
    }

        /**
         * This is the value written to and compared against the "is_float" preference, so it must
         * stay unique among calculators sharing that key.
         */
        public static String getCalcName(){
        return "DateActivity";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        // A missing key reads as false, so the guide image shows on first use; tapping it once
        // hides it and stores true, and later opens then skip it.
        boolean isShowYDT= (Boolean) SharePreferencesUtil.getData(this,"is_show_jsq_ydt",false);
        if (!isShowYDT){
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(DateActivity.this,"is_show_jsq_ydt",true);
                }
            });
        }else {
            ivYdt.setVisibility(View.GONE);
        }

        // Start and end begin as the same moment, so pressing equals right away compares a date
        // with itself.
        startDate =Calendar.getInstance().getTime();
        endDate = Calendar.getInstance().getTime();

        tvStartDate.setText(TimeUtils.getTime(startDate.getTime(),TimeUtils.DATE_FORMAT_DATE));

        // Formats a fresh current time rather than endDate; this matches because endDate was set
        // to now a moment earlier.
        tvEndDate.setText(TimeUtils.getTime(Calendar.getInstance().getTime().getTime(),TimeUtils.DATE_FORMAT_DATE));

    }

    private void initBar(){
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("日期计算器");

        isFolat= (String) SharePreferencesUtil.getData(this,"is_float","");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        // Chooses the menu label from three cases: nothing floating or another calculator floating
        // gives the float label, and only this calculator floating gives the cancel label.
        if ("".equals(isFolat)){
            mybarTvMenu.setText("悬浮");
        }else {
            if (getCalcName().equals(isFolat)){
                mybarTvMenu.setText("取消悬浮");
            }else{
                mybarTvMenu.setText("悬浮");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume because another calculator can change "is_float" while this
        // screen is in the background, and the label and back behaviour must follow the stored
        // value.
        isFolat= (String) SharePreferencesUtil.getData(this,"is_float","");
        if ("".equals(isFolat)){
            mybarTvMenu.setText("悬浮");
        }else {
            if (getCalcName().equals(isFolat)){
                mybarTvMenu.setText("取消悬浮");
            }else{
                mybarTvMenu.setText("悬浮");
            }

        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * This acts only on the first back event, so repeats from a held key are ignored. Back is
     * always consumed, so the default back handling never runs and closing happens only in the
     * branches below; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Not floating, or floating for another calculator, closes this screen; only when isFolat
        // equals getCalcName() is the screen kept alive.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ("".equals(isFolat)){
                finish();
                ActivityManager.getInstance().killActivity(DateActivity.this);
            }else {
                if (getCalcName().equals(isFolat)){
                    // 悬浮模式：截屏后退到后台，不关闭本页
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);

                    // The screenshot may be null, and then no ScreenBitmapEvent is posted and the
                    // screen is still sent back.
                    Bitmap sc=ScreenUtils.getBitmap(DateActivity.this);
                    if (sc!=null){
                        EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                    }
                    // Moving the task back keeps this activity and its chosen dates alive instead
                    // of finishing it; the zero transition removes the animation.
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);

                }else{
                    finish();
                    ActivityManager.getInstance().killActivity(DateActivity.this);
                }

            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back, R.id.rl_start_date, R.id.rl_end_date, R.id.ll_normal, R.id.ll_360, R.id.iv_equal,R.id.mybar_tv_menu})
    public void onClick(View view) {
        // Runs before the switch, so every click first resets both date rows to the normal
        // background, and a row highlighted by an earlier tap loses the pressed look.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)){
                    finish();
                    ActivityManager.getInstance().killActivity(DateActivity.this);
                }else {
                    // Unlike the back key, which kills CalculatorMainActivity directly, this path
                    // posts CloseCalMain on the EventBus before taking the screenshot.
                    if (getCalcName().equals(isFolat)){
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap sc=ScreenUtils.getBitmap(DateActivity.this);
                        if (sc!=null){
                            EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);

                    }else{
                        finish();
                        ActivityManager.getInstance().killActivity(DateActivity.this);
                    }

                }
                break;
            case R.id.rl_start_date:
                rlStartDate.setBackgroundResource(R.drawable.textview_press);
                // The type flags turn on only the first three of the picker's six fields, so only
                // the date is chosen; the listener stores the picked Date and updates the label.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startDate=date;
                        tvStartDate.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(22)
                        .isCenterLabel(false)
                        .isCyclic(true)
                        .build();
                // Seeds the picker with the current startDate so it opens at the last selection
                // instead of today.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);

                pvTime.setDate(calendar);

                pvTime.show();
                break;
            case R.id.rl_end_date:
                rlEndDate.setBackgroundResource(R.drawable.textview_press);

                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate=date;
                        tvEndDate.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(22)
                        .isCenterLabel(false)
                        .isCyclic(true)
                        .build();
                // Same seeding as the start picker, using endDate.
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                pvTime1.setDate(endCalendar);
                pvTime1.show();

                break;
            case R.id.ll_normal:
                // Clicking the already selected mode does nothing; only a real switch updates
                // isNormal and swaps the two icons.
                if (!isNormal){
                    isNormal=true;
                    ivNormal.setImageResource(R.mipmap.ic_selected_cfa);
                    iv360.setImageResource(R.mipmap.ic_selected_cfa_no);
                }
                break;
            case R.id.ll_360:
                if (isNormal){
                    isNormal=false;
                    ivNormal.setImageResource(R.mipmap.ic_selected_cfa_no);
                    iv360.setImageResource(R.mipmap.ic_selected_cfa);
                }
                break;
            case R.id.iv_equal:
                // The shown code never sets the dates to null, but this guard shows a toast
                // instead of calling calculateDateNums with a missing date.
                if (startDate==null||endDate==null){
                    ToastUtils.showShort(this,"时间选择错误");
                    break;
                }
                calculateDateNums();
                break;
            case R.id.mybar_tv_menu:
                // The preference holds one name only: if it holds "" or another calculator's name,
                // tapping stores getCalcName(), so this screen takes the float over from the other
                // one, and a second tap clears it back to "".
                if ("".equals(isFolat)){
                    SharePreferencesUtil.saveData(DateActivity.this,"is_float",getCalcName());
                    isFolat=getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                }else {
                    if (getCalcName().equals(isFolat)){
                        SharePreferencesUtil.saveData(DateActivity.this,"is_float","");
                        isFolat="";
                        mybarTvMenu.setText("悬浮");
                    }else{
                        SharePreferencesUtil.saveData(DateActivity.this,"is_float",getCalcName());
                        isFolat=getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }

                }

                break;
        }
    }

    /**
     * Sets both date rows to their unpressed background.
     */
    public void clearBg() {
        rlEndDate.setBackgroundResource(R.drawable.textview_normal_cal);
        rlStartDate.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * Passes startDate then endDate in that order, together with the mode constant, and shows the
     * returned int unchanged.
     */
    private void calculateDateNums(){
        if (isNormal){
            int days=DateCalcUtils.getDays(startDate,endDate,DateCalcUtils.TYPE_NORMAL);
            tvDays.setText(""+days);
        }else {
            int days=DateCalcUtils.getDays(startDate,endDate,DateCalcUtils.TYPE_360);
            tvDays.setText(""+days);

        }
    }

}
