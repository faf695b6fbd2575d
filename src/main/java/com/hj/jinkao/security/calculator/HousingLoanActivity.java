/*
 * Runs a housing-loan amortization screen. Tapping one of eight input fields highlights it,
 * records it as the current target and opens a keypad popup. The popup's onSetValue callback
 * parses the entered text into the shared HousingLoanBean and writes it back formatted. The equals
 * button passes the bean to HousingLoanUtils.calcHousingLoan and prints the four results, writing
 * "NaN" where a result is not a number. The scale sets the decimal places of every displayed
 * value, and setScale redraws all fields from the bean. A stored "is_float" preference decides
 * whether back actions finish the screen or send the task to the background with a posted screen
 * bitmap.
 */
package com.hj.jinkao.security.calculator;

import android.animation.ObjectAnimator;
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
import com.hj.jinkao.security.calculator.bean.HousingLoanBean;
import com.hj.jinkao.security.calculator.calculateutils.HousingLoanUtils;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.calculator.widgets.BigCalcPop;
import com.hj.jinkao.security.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for both keypad popups: SmallCalcPop can ask to switch to the big keypad
 * (onBigClick) and reports values (onSetValue), and BigCalcPop can ask to switch back
 * (onSmallClick).
 */
public class HousingLoanActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.tv_house_n)
    TextView tvHouseN; // 期数
    @BindView(R.id.tv_house_i)
    TextView tvHouseI; // 利率
    @BindView(R.id.tv_house_pv)
    TextView tvHousePv; // 现值
    @BindView(R.id.tv_house_fv)
    TextView tvHouseFv; // 终值
    @BindView(R.id.tv_house_py)
    TextView tvHousePy;
    @BindView(R.id.tv_house_cy)
    TextView tvHouseCy;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_amortize)
    TextView tvAmortize;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_interst)
    TextView tvInterst;
    @BindView(R.id.tv_surplus_principal)
    TextView tvSurplusPrincipal;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_principal)
    LinearLayout llPrincipal;
    @BindView(R.id.ll_interst)
    LinearLayout llInterst;
    @BindView(R.id.iv_principal)
    ImageView ivPrincipal;
    @BindView(R.id.iv_interst)
    ImageView ivInterst;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.activity_housing_loan)
    LinearLayout activityHousingLoan;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;

    private BigCalcPop bigCalcPop;
    private SmallCalcPop smallCalcPop;
    /**
     * True while the extra panel llOther is expanded; iv_down and reset both change it together
     * with the arrow rotation.
     */
    private boolean isShowOther = false;
    /**
     * True only when the interest-rate field is the target; its values then carry a trailing '%'
     * that is cut off before parsing and added back for display.
     */
    private boolean mIsCurrentInput = false;
    /**
     * Text of the target field when it was tapped, handed to the keypad as its starting value and
     * then replaced by each value the keypad reports.
     */
    private String mCurrentString;
    /**
     * Selects the bean property that onSetValue writes: "n", "iy", "pv", "fv", "py", "cy", "a" for
     * the start field or "b" for the end field; empty before any field is tapped.
     */
    private String mCurrentType = "";
    /**
     * Field that onSetValue rewrites; null until an input field is tapped.
     */
    private TextView mCurrentTv;
    /**
     * Copy of the "is_float" preference: empty when no calculator floats, this screen's
     * getCalcName() when it floats, or any other string when another calculator does.
     */
    private String isFolat;
    /**
     * Spacer added once to the root layout and reused; it is sized while a keypad is shown and
     * hidden when the content is tapped.
     */
    private View empView;

    /**
     * Decimal places for every formatted value, also passed to the keypads; the plus and minus
     * buttons keep it within 0 to 8.
     */
    private int scale = 2;
    private double nValue = 1;
    private double iyValue = 0;
    private double pvValue = 0;
    private double fvValue = 0;
    private double pyValue = 1;
    private double cyValue = 1;
    private double amortizeValue = 0;
    private double principalValue = 0;
    private double surplusPrlValue = 0;
    private double interstValue = 0;
    /**
     * Holds all inputs and results; reset replaces it with a fresh instance, so every read goes
     * through this field.
     */
    private HousingLoanBean bean = new HousingLoanBean();
    private double startValue = 1;
    private double endValue = 1;

    /**
     * Launches this screen from any context with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HousingLoanActivity.class);
        context.startActivity(starter);
    }

    /**
     * Key stored under "is_float" to mark this calculator as the floating one, and compared
     * against it in every back and menu branch.
     */
    public static String getCalcName() {
        return "HousingLoanActivity";
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_loan);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // The ivYdt image shows until the user taps it once; the tap hides it and stores true
        // under "is_show_jsq_ydt", so later launches take the else branch.
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(HousingLoanActivity.this, "is_show_jsq_ydt", false);
        if (!isShowYDT) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(HousingLoanActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("房贷摊销计算器");
        // An empty value and a value naming another calculator both leave the label as the offer
        // to float; only this screen's own name shows the cancel label.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else if (getCalcName().equals(isFolat)) {
            mybarTvMenu.setText("取消悬浮");
        } else {
            mybarTvMenu.setText("悬浮");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the menu label matches the stored value even if it changed
        // while this screen was in the background.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else if (getCalcName().equals(isFolat)) {
            mybarTvMenu.setText("取消悬浮");
        } else {
            mybarTvMenu.setText("悬浮");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press acts and auto-repeats are ignored. Back key events are reported
        // as handled, and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Not floating: close this screen. Floating as this calculator: kill
            // CalculatorMainActivity, post the bitmap from ScreenUtils.getBitmap when it is not
            // null, and move the whole task to the back with no transition instead of finishing.
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else if (getCalcName().equals(isFolat)) {
                ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);
                Bitmap sc = ScreenUtils.getBitmap(this);
                if (sc != null) {
                    EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                }
                moveTaskToBack(true);
                overridePendingTransition(0, 0);
            } else {
                finish();
                ActivityManager.getInstance().killActivity(this);
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_content, R.id.activity_housing_loan, R.id.iv_down, R.id.ll_interst, R.id.ll_principal, R.id.tv_house_n, R.id.tv_house_i, R.id.tv_house_pv,
            R.id.tv_house_fv, R.id.tv_house_py, R.id.tv_house_cy, R.id.iv_point_plus, R.id.iv_point_reduce, R.id.btn_replay, R.id.tv_start, R.id.tv_end, R.id.iv_equal, R.id.mybar_tv_menu, R.id.mybar_iv_back})
    public void onClick(View view) {
        // Runs before the switch, so after any tap at most the tapped input field keeps the
        // pressed background.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else if (getCalcName().equals(isFolat)) {
                    // In floating mode the bar's back arrow posts CloseCalMain over EventBus,
                    // where the hardware back key instead kills CalculatorMainActivity directly;
                    // both then post the screen bitmap and move the task back.
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap sc = ScreenUtils.getBitmap(this);
                    if (sc != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                    }
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                }
                break;
            case R.id.iv_equal:
                // The calculation reads the inputs from the bean and stores its results there; the
                // code below only displays them.
                HousingLoanUtils.calcHousingLoan(bean);
                // isType is false after the principal option is chosen; amortize is then forced to
                // zero and shown as such, while in the other mode a NaN result is written as the
                // text "NaN" instead of being formatted.
                if (!bean.isType()) {
                    bean.setAmortize(0);
                    tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
                } else {
                    if (!Double.isNaN(bean.getAmortize())) {
                        tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
                    }else {
                        tvAmortize.setText("NaN");
                    }
                }
                // Each result is checked on its own, so one NaN result does not stop the others
                // from showing as numbers.
                if (!Double.isNaN(bean.getPrincipal())) {
                    tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getPrincipal(), scale));
                }else {
                    tvPrincipal.setText("NaN");
                }
                if (!Double.isNaN(bean.getInterst())) {
                    tvInterst.setText(DecimalFormatUtils.DoubleFormat(bean.getInterst(), scale));
                }else {
                    tvInterst.setText("NaN");
                }
                if (!Double.isNaN(bean.getSurprincipal())) {
                    tvSurplusPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getSurprincipal(), scale));
                }else {
                    tvSurplusPrincipal.setText("NaN");
                }
                break;
            case R.id.ll_content:
            case R.id.activity_housing_loan:
                // Tapping outside the fields closes whichever keypad is open and hides the spacer;
                // the popup objects are kept for reuse.
                if (smallCalcPop != null && smallCalcPop.isShowing()) {
                    smallCalcPop.dismiss();
                }
                if (bigCalcPop != null && bigCalcPop.isShowing()) {
                    bigCalcPop.dismiss();
                }
                if (empView != null) {
                    empView.setVisibility(View.GONE);
                }
                break;
            case R.id.mybar_tv_menu:
                // Toggles floating for this calculator: if it already floats the preference is
                // cleared; otherwise, including when another calculator floats, this calculator's
                // name replaces the stored value.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else if (getCalcName().equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", "");
                    isFolat = "";
                    mybarTvMenu.setText("悬浮");
                } else {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                }
                break;
            case R.id.iv_down:  //下箭头
                // Collapsing rotates the arrow from 180 to 360 degrees and expanding from 0 to
                // 180, each over 150 ms, so the arrow ends upright when closed and flipped when
                // open.
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    // 动画 从180到360°
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivDown, "rotation", 180f, 360f);
                    anim.setDuration(150);
                    anim.start();
                } else {
                    isShowOther = true;
                    llOther.setVisibility(View.VISIBLE);
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivDown, "rotation", 0f, 180f);
                    anim.setDuration(150);
                    anim.start();
                }
                break;
            case R.id.ll_interst:
                // The interest option sets the bean type to true and shows the amortize result;
                // the principal option sets false and makes that result invisible while it keeps
                // its layout space.
                bean.setType(true);
                ivInterst.setImageResource(R.mipmap.ic_selected_cfa);
                ivPrincipal.setImageResource(R.mipmap.ic_selected_cfa_no);

                tvAmortize.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_principal:
                bean.setType(false);
                ivInterst.setImageResource(R.mipmap.ic_selected_cfa_no);
                ivPrincipal.setImageResource(R.mipmap.ic_selected_cfa);

                tvAmortize.setVisibility(View.INVISIBLE);
                break;
            // Each input case highlights the field, records its text, the view and a type code,
            // then opens the keypad; only the rate field sets mIsCurrentInput to true.
            case R.id.tv_house_n:
                tvHouseN.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseN.getText().toString();
                mCurrentTv = tvHouseN;
                mIsCurrentInput = false;
                mCurrentType = "n";
                showSmallCalcPop();
                break;
            case R.id.tv_house_i:
                tvHouseI.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseI.getText().toString();
                mCurrentTv = tvHouseI;
                mIsCurrentInput = true;
                mCurrentType = "iy";
                showSmallCalcPop();
                break;
            case R.id.tv_house_pv:
                tvHousePv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHousePv.getText().toString();
                mCurrentTv = tvHousePv;
                mIsCurrentInput = false;
                mCurrentType = "pv";
                showSmallCalcPop();
                break;
            case R.id.tv_house_fv:
                tvHouseFv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseFv.getText().toString();
                mCurrentTv = tvHouseFv;
                mIsCurrentInput = false;
                mCurrentType = "fv";
                showSmallCalcPop();
                break;
            case R.id.tv_house_py:
                tvHousePy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHousePy.getText().toString();
                mCurrentTv = tvHousePy;
                mIsCurrentInput = false;
                mCurrentType = "py";
                showSmallCalcPop();
                break;
            case R.id.tv_house_cy:
                tvHouseCy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvHouseCy.getText().toString();
                mCurrentTv = tvHouseCy;
                mIsCurrentInput = false;
                mCurrentType = "cy";
                showSmallCalcPop();
                break;
            case R.id.tv_start:
                tvStart.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvStart.getText().toString();
                mCurrentTv = tvStart;
                mIsCurrentInput = false;
                mCurrentType = "a";
                showSmallCalcPop();
                break;
            case R.id.tv_end:
                tvEnd.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvEnd.getText().toString();
                mCurrentTv = tvEnd;
                mIsCurrentInput = false;
                showSmallCalcPop();
                // Here the type code is set after the keypad call; showSmallCalcPop itself does
                // not read mCurrentType.
                mCurrentType = "b";
                break;
            case R.id.iv_point_plus:  //加号
                // The scale moves by one per tap and stops at 8 and 0; at 8 a further plus tap
                // leaves it at 8 but setScale still redraws every field at that precision.
                if (scale < 8) {
                    scale++;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:  //减号
                if (scale > 0) {
                    scale--;
                }
                setScale();
                break;
            case R.id.btn_replay:  //重置
                // Reset swaps in a default bean and redraws all fields from it; scale keeps its
                // value, and an open extra panel is collapsed with the same arrow animation.
                bean = new HousingLoanBean();
                setScale();
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    // 动画 从180到360°
                    ObjectAnimator anim = ObjectAnimator.ofFloat(ivDown, "rotation", 180f, 360f);
                    anim.setDuration(150);
                    anim.start();
                }
                break;
        }
    }

    /**
     * Creates the small keypad on first use and shows it at the bottom centre; later calls
     * retarget it. If the big keypad is showing, the new target goes to that keypad and the method
     * returns before the spacer step. Otherwise the spacer becomes 45% of the screen height minus
     * DisplayUtil.dip2px(this, 50); for a 2000-pixel screen where that call gives 150, this is 900
     * - 150 = 750 pixels.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(HousingLoanActivity.this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(HousingLoanActivity.this);
            smallCalcPop.setmOnValueChange(HousingLoanActivity.this);
            smallCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            } else if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        // The spacer is created and added to the root layout only once; later calls resize the
        // same view and make it visible again.
        if (empView != null) {
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            activityHousingLoan.addView(empView);
        }
    }

    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(HousingLoanActivity.this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(HousingLoanActivity.this);
            bigCalcPop.setmOnValueChange(HousingLoanActivity.this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityHousingLoan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if (empView != null) {
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            activityHousingLoan.addView(empView);
        }

    }

    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        if ("n".equals(mCurrentType)) {
            bean.setN(Double.parseDouble(value));
        } else if ("iy".equals(mCurrentType)) {
            // The rate text ends with '%', which is cut off before parsing, and the rate is stored
            // as a fraction: "5.25%" becomes 5.25 and then 0.0525.
            double iy = MathExtendUtils.divide(Double.parseDouble(value.substring(0, value.length() - 1)), 100);
            bean.setIy(iy);
        } else if ("pv".equals(mCurrentType)) {
            bean.setPv(Double.parseDouble(value));
        } else if ("fv".equals(mCurrentType)) {
            bean.setFv(Double.parseDouble(value));
        } else if ("py".equals(mCurrentType)) {
            bean.setPy(Double.parseDouble(value));
        } else if ("cy".equals(mCurrentType)) {
            bean.setCy(Double.parseDouble(value));
        } else if ("a".equals(mCurrentType)) {
            bean.setA(Double.valueOf(value));
        } else if ("b".equals(mCurrentType)) {
            bean.setB(Double.valueOf(value));
        }

        // The rate field keeps its percent form on screen, so "5.25%" is parsed as 5.25, formatted
        // at the current scale and shown with '%' again; other fields are parsed and formatted
        // directly.
        if (mIsCurrentInput) {
            double v = Double.parseDouble(value.substring(0, value.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(v, scale) + "%");
        } else {
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale));
        }

    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * Redraws every input and result field from the bean at the current scale. The rate is stored
     * as a fraction, so it is multiplied by 100 before formatting: 0.0525 becomes 5.25, then '%'
     * is appended.
     */
    private void setScale() {
        tvHouseN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
        double iy = MathExtendUtils.multiply(bean.getIy(), 100);
        tvHouseI.setText(DecimalFormatUtils.DoubleFormat(iy, scale) + "%");
        tvHousePv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
        tvHouseFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
        tvHousePy.setText(DecimalFormatUtils.DoubleFormat(bean.getPy(), scale));
        tvHouseCy.setText(DecimalFormatUtils.DoubleFormat(bean.getCy(), scale));

        tvAmortize.setText(DecimalFormatUtils.DoubleFormat(bean.getAmortize(), scale));
        tvPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getPrincipal(), scale));
        tvInterst.setText(DecimalFormatUtils.DoubleFormat(bean.getInterst(), scale));
        tvSurplusPrincipal.setText(DecimalFormatUtils.DoubleFormat(bean.getSurprincipal(), scale));

        tvStart.setText(DecimalFormatUtils.DoubleFormat(bean.getA(), scale));
        tvEnd.setText(DecimalFormatUtils.DoubleFormat(bean.getB(), scale));
    }

    /**
     * Returns the eight input fields to the normal background; result fields are left unchanged.
     */
    private void clearBg() {
        tvHouseI.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseN.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHousePv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseFv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHousePy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvHouseCy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvStart.setBackgroundResource(R.drawable.textview_normal_cal);
        tvEnd.setBackgroundResource(R.drawable.textview_normal_cal);
    }
}
