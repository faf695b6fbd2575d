/*
 * Converts between a nominal rate and an effective rate for a compounding count M, in one of two
 * compounding modes held in isNfcs. Tapping one of the three value fields makes it the current
 * input target and opens a keypad popup. Tapping an equals image reads the percent texts, strips
 * the trailing "%", divides by 100, converts through AprToEarUtils, multiplies back by 100 and
 * shows the result at `scale` decimals. The last parsed values and the scale live in fields shared
 * by the conversion, precision and reset handlers. A shared preference "is_float" holds the name
 * of the floated calculator, and comparing it with getCalcName decides whether back finishes this
 * screen or sends the task to the background.
 */
package com.hj.jinkao.security.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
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
import com.hj.jinkao.security.calculator.calculateutils.AprToEarUtils;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.calculator.widgets.BigCalcPop;
import com.hj.jinkao.security.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:利率计算功能
 */

public class InterestRateActivity extends BaseActivity implements SmallCalcPop.onShowBigClick,BigCalcPop.onShowSmallClick{

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.ll_compound_num)
    LinearLayout llCompoundNum;
    @BindView(R.id.iv_compound_num)
    ImageView ivCompoundNum;
    @BindView(R.id.ll_compound)
    LinearLayout llCompound;
    @BindView(R.id.iv_compound)
    ImageView ivCompound;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.tv_name_interest)
    TextView tvNameInterest;
    @BindView(R.id.iv_apr_interest_equal)
    ImageView ivAprInterestEqual;
    @BindView(R.id.tv_effective_interest)
    TextView tvEffectiveInterest;
    @BindView(R.id.iv_ear_interest_equal)
    ImageView ivEarInterestEqual;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.activity_interest_rate)
    LinearLayout activityInterestRate;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    /**
     * Selects the compounding mode passed as the first argument to both AprToEarUtils conversions;
     * it starts true, the same state as after tapping ll_compound_num.
     */
    private boolean isNfcs = true;
    /**
     * Passed to the keypad popups together with mTvCurrentInput; it is true for the two percentage
     * fields and false for tvM.
     */
    private boolean mIsCurrentInput = false;
    private SmallCalcPop smallCalcPop;//小键盘计算
    private BigCalcPop bigCalcPop;//大键盘计算
    /**
     * The text view the keypad popups write into; it is set before every showSmallCalcPop call
     * made from onClick.
     */
    private TextView mTvCurrentInput;
    /**
     * Mirrors the "is_float" preference: empty when nothing is floated, otherwise a calculator
     * name compared against getCalcName.
     */
    private String isFolat;//悬浮门户标识

    /**
     * 用户启动此Activity
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InterestRateActivity.class);
        context.startActivity(starter);
    }

    public static String getCalcName() {
        // This exact string is what gets stored in "is_float" when this screen is floated, so the
        // stored value and this method must stay identical for the comparisons to match.
        String calcName="InterestRateActivity";

        return calcName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_rate);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        //         是否首次显示引导图
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!isShowYDT) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(InterestRateActivity.this, "is_show_jsq_ydt", true);
                }
            });
        }else{
            ivYdt.setVisibility(View.GONE);
        }
    }

    private void initBar(){
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("利率转换计算器");
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        // Three cases: an empty value offers floating; this screen's own name offers cancelling;
        // another calculator's name also offers floating, because this screen is not the floated
        // one.
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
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
        // Re-reads the preference so the menu label matches its current value each time the screen
        // returns to the foreground, not only when it is created.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held back key act only once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            }else{
                // When this calculator is floated, the activity is not finished: the main
                // calculator is killed, a screenshot is posted if one could be taken, and the task
                // moves to the back without a transition animation.
                if (getCalcName().equals(isFolat)){
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                    Bitmap sc = ScreenUtils.getBitmap(this);
                    if (sc != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                }else{
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
            }
        }
        // The back key is reported as handled; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mybar_iv_back,R.id.activity_interest_rate,R.id.ll_compound_num, R.id.tv_m, R.id.ll_compound, R.id.tv_name_interest, R.id.iv_apr_interest_equal, R.id.tv_effective_interest, R.id.iv_ear_interest_equal, R.id.mybar_tv_menu,R.id.iv_point_plus, R.id.iv_point_reduce, R.id.btn_replay})
    public void onClick(View view) {
        // Resetting all field backgrounds first means only the field handled below gets the
        // pressed background.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(InterestRateActivity.this);
                }else{
                    if (getCalcName().equals(isFolat)){
                        // Unlike the hardware back key, the toolbar back path signals the main
                        // calculator through a CloseCalMain event instead of killing it directly;
                        // the screenshot and move-to-back steps are the same.
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap sc = ScreenUtils.getBitmap(this);
                        if (sc != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    }else{
                        finish();
                        ActivityManager.getInstance().killActivity(this);
                    }

                }
                break;
            case R.id.activity_interest_rate:
                // Tapping the root layout dismisses whichever keypad popups are currently showing.
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                break;
            case R.id.ll_compound_num:
                isNfcs = true;
                // The two mode images are swapped so that exactly one appears selected.
                ivCompoundNum.setImageResource(R.mipmap.ic_selected_cfa);
                ivCompound.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.tv_m:
                mTvCurrentInput = tvM;
                // M is the only field opened with mIsCurrentInput set to false.
                mIsCurrentInput = false;
                tvM.setBackgroundResource(R.drawable.textview_press);
                //小键盘显示
                showSmallCalcPop();
                break;
            case R.id.ll_compound:
                isNfcs = false;
                ivCompound.setImageResource(R.mipmap.ic_selected_cfa);
                ivCompoundNum.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.tv_name_interest:
                mTvCurrentInput = tvNameInterest;
                mIsCurrentInput = true;
                tvNameInterest.setBackgroundResource(R.drawable.textview_press);
                //小键盘显示
                showSmallCalcPop();
                break;
            case R.id.iv_apr_interest_equal:
                earToApr();
                break;
            case R.id.tv_effective_interest:
                mTvCurrentInput = tvEffectiveInterest;
                mIsCurrentInput = true;
                tvEffectiveInterest.setBackgroundResource(R.drawable.textview_press);
                //小键盘显示
                showSmallCalcPop();
                break;
            case R.id.iv_ear_interest_equal:
                aprToEar();
                break;
            case R.id.mybar_tv_menu:
                // Toggle: an empty value or another calculator's name is replaced by this screen's
                // name; this screen's own name is cleared to empty.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else {
                    if (getCalcName().equals(isFolat)){
                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    }else{
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }

                }
                break;
            case R.id.iv_point_plus:
                // The precision is capped at 8 decimals here and floored at 0 in the reduce
                // branch.
                if (scale < 8) {
                    scale++;
                }
                try {
                    String earString = tvEffectiveInterest.getText().toString();
                    // Each rate text ends with "%", so the last character is dropped before
                    // parsing; for example "5.25%" becomes 5.25. If any parse throws (for example
                    // on empty text), break skips setScale, but the scale change above has already
                    // been applied.
                    earRValue = Double.parseDouble(earString.substring(0, earString.length() - 1));
                    String aprString = tvNameInterest.getText().toString();
                    aprRValue = Double.parseDouble(aprString.substring(0, aprString.length() - 1));
                    M = Double.parseDouble(tvM.getText().toString());
                }catch (Exception e){
                    break;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale--;
                }
                try {
                    String earString = tvEffectiveInterest.getText().toString();
                    earRValue = Double.parseDouble(earString.substring(0, earString.length() - 1));
                    String aprString = tvNameInterest.getText().toString();
                    aprRValue = Double.parseDouble(aprString.substring(0, aprString.length() - 1));
                    M = Double.parseDouble(tvM.getText().toString());
                }catch (Exception e){
                    break;
                }
                setScale();
                break;
            case R.id.btn_replay:
                // Reset restores the field defaults (both rates 0, M 1) and then redraws them at
                // the current scale; the scale itself is kept.
                earRValue = 0.0;
                aprRValue = 0.0;
                M = 1.0;
                setScale();
                break;
        }
    }

    private void setScale() {
        // Redraws all three fields from the stored doubles, so callers must update earRValue,
        // aprRValue and M before calling it.
        tvEffectiveInterest.setText(DecimalFormatUtils.DoubleFormat(earRValue, scale) + "%");
        tvNameInterest.setText(DecimalFormatUtils.DoubleFormat(aprRValue, scale) + "%");
        tvM.setText(DecimalFormatUtils.DoubleFormat(M, scale));
    }

    public void clearBg() {
        // M uses a white normal background, while the two rate fields share a different one.
        tvM.setBackgroundResource(R.drawable.textview_normal_wihte);
        tvEffectiveInterest.setBackgroundResource(R.drawable.textview_normal_cal);
        tvNameInterest.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    /**
     * The last parsed values: the rates are in percent without the sign, M is the compounding
     * count, and scale is the number of decimals used by setScale, the conversions and the small
     * keypad.
     */
    private double earRValue = 0;
    private double aprRValue = 0;
    private double M = 1;
    private int scale = 2;

    /**
     * 实际利率转名义利率
     */
    private void earToApr() {
        String ear = tvEffectiveInterest.getText().toString();
        String m = tvM.getText().toString();
        // Both the empty check and the catch below lead to the same toast; the catch covers text
        // that is not empty but does not parse.
        if (!"".equals(ear)&&!"".equals(m)){
            try {
                // Worked example: "6.00%" becomes 6.0 and is divided by 100 to give 0.06. That
                // fraction and M are passed to the converter, and the result is scaled back by 100
                // for display.
                double earValue = MathExtendUtils.divide(Double.valueOf(ear.substring(0, ear.length() - 1)), 100.0);
                double apr = MathExtendUtils.multiply(AprToEarUtils.earToApr(isNfcs, earValue, Double.valueOf(m)), 100.0);
                // The stored values are updated only after both parses and the conversion have
                // succeeded, so bad input leaves the previous values intact.
                aprRValue = apr;
                earRValue = Double.valueOf(ear.substring(0, ear.length() - 1));
                M = Double.valueOf(tvM.getText().toString());
                tvNameInterest.setText(DecimalFormatUtils.DoubleFormat(apr, scale) + "%");
            }catch (Exception e){
                ToastUtils.showShort(this,"数值输入有误，请重新输入");
            }
        }else{
            ToastUtils.showShort(this,"数值输入有误，请重新输入");
        }
    }

    /**
     * 名义利率转实际利率
     */
    private void aprToEar() {
        String apr = tvNameInterest.getText().toString();
        String m = tvM.getText().toString();
        // Mirrors earToApr with the roles swapped: the nominal field is read and only the
        // effective field is rewritten.
        if (!"".equals(apr)&&!"".equals(m)){
            try {
                double aprValue = MathExtendUtils.divide(Double.valueOf(apr.substring(0, apr.length() - 1)), 100.0);
                // For example, "12%" gives 0.12 for the converter, and the returned fraction is
                // multiplied by 100 before formatting.
                double ear = MathExtendUtils.multiply(AprToEarUtils.aprToEar(isNfcs, aprValue, Double.valueOf(m)), 100.0);
                aprRValue = Double.valueOf(apr.substring(0, apr.length() - 1));
                earRValue = ear;
                M = Double.valueOf(tvM.getText().toString());
                tvEffectiveInterest.setText(DecimalFormatUtils.DoubleFormat(ear, scale) + "%");
            }catch (Exception e){
                ToastUtils.showShort(this,"数值输入有误，请重新输入");
            }
        }else{
            ToastUtils.showShort(this,"数值输入有误，请重新输入");
        }
    }


    public void showSmallCalcPop() {
        // The first call builds the small keypad with the current target and scale, registers this
        // activity for the switch to the big keypad, and shows it at the bottom centre of the root
        // layout.
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(InterestRateActivity.this, mTvCurrentInput, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // When the big keypad is up, only that keypad is retargeted and the small one is left
            // as it is. Otherwise the small keypad is retargeted with the current scale and shown
            // if it is hidden.
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput);
            } else if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput, scale);
            }
        }
    }
    @Override
    public void onBigClick() {
        // This is the small keypad's request for the big one. The big keypad is created once and
        // afterwards retargeted to the current field, and it is shown at the bottom centre on
        // every call.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mTvCurrentInput, mIsCurrentInput);
            bigCalcPop.setOnShowBigClick(this);
        } else {
            bigCalcPop.setTextView(mTvCurrentInput, mIsCurrentInput);
        }
        bigCalcPop.showAtLocation(activityInterestRate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSmallClick() {
        // Returning from the big keypad goes through showSmallCalcPop, so the same retargeting
        // rules apply there.
        showSmallCalcPop();
    }
}
