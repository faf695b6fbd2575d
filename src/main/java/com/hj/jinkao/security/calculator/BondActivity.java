/*
 * Runs a bond calculator screen. The user enters redemption price, coupon rate, return rate or
 * bond price through a pop-up keypad, picks buy and sell dates, a normal or 360 type and a count
 * of 1, 2, 4 or 12, then presses one of two equals buttons. Each equals button hands the shared
 * BondBean to BondUtils.calc and shows the values read back from it. Keypad input returns through
 * onSetValue, which uses the field type and label saved at the field tap to choose the bean setter
 * and the label to redraw. A shared preference, is_float, holds the name of the floating
 * calculator, if any, and decides whether back finishes this screen or sends the task to the
 * background.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.security.calculator.bean.BondBean;
import com.hj.jinkao.security.calculator.calculateutils.BondUtils;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.calculator.widgets.BigCalcPop;
import com.hj.jinkao.security.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.TimeUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to both keypads: the small one asks for the big one through onBigClick, the big one asks
 * back through onSmallClick, and both deliver typed values through onSetValue.
 */
public class BondActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.tv_redemption_price)
    TextView tvRedemptionPrice;
    @BindView(R.id.tv_coupon_rate)
    TextView tvCouponRate;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_360)
    LinearLayout ll360;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_360)
    ImageView iv360;
    @BindView(R.id.tv_buying_day)
    TextView tvBuyingDay;
    @BindView(R.id.rl_buying_day)
    RelativeLayout rlBuyingDay;
    @BindView(R.id.tv_selling_day)
    TextView tvSellingDay;
    @BindView(R.id.rl_selling_day)
    RelativeLayout rlSellingDay;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.iv_12)
    ImageView iv12;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.tv_return_rate)
    TextView tvReturnRate;
    @BindView(R.id.iv_rr_equal)
    ImageView ivRrEqual;
    @BindView(R.id.tv_bond_price)
    TextView tvBondPrice;
    @BindView(R.id.iv_bp_equal)
    ImageView ivBpEqual;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.ll_content)
    LinearLayout svContent;
    @BindView(R.id.tv_bond_npv)
    TextView tvBondNpv;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    @BindView(R.id.activity_bond)
    LinearLayout activityBond;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;

    /**
     * Created on the first field tap and reused afterwards; each later tap points the same
     * instance at the new field with setTextView.
     */
    private SmallCalcPop smallCalcPop;

    private BigCalcPop bigCalcPop;

    /**
     * True when the active field is a percentage (coupon or return rate). onSetValue then drops
     * the last character before parsing and appends % when redrawing the label.
     */
    private boolean mIsCurrentInput = false;

    /**
     * Number of decimals passed to DecimalFormatUtils for every label. The plus and minus buttons
     * keep it between 0 and 8.
     */
    private int scale = 2;

    /**
     * Label that the next keypad value is written back to. It is null until a field has been
     * tapped, so onSetValue depends on a tap happening first.
     */
    private TextView mCurrentTv;

    private String mCurrentString;

    /**
     * Code that picks the bean setter in onSetValue: rp is redemption price, cr is coupon rate, rr
     * is return rate and bp is bond price. An empty code matches none, so no bean value changes.
     */
    private String mCurrentType = "";

    private boolean isNormal = true;

    /**
     * Kept beside the bean's start and end dates so dayStart can compare them; every date change
     * updates both the field and the bean.
     */
    private Date buyingDay;

    private Date sellingDay;

    private double redemptionPrice = 100;

    private double couponRate = 0;

    private double returnRate = 0;

    private double bondPrice = 0;

    /**
     * Holds every input and result. The reset button replaces it wholesale, so no code should keep
     * a reference to an older instance.
     */
    private BondBean bondBean = new BondBean();

    /**
     * Cached is_float preference: empty when no calculator floats, otherwise a calculator name. It
     * is compared with getCalcName to tell whether this screen is the floating one.
     */
    private String isFolat;

    public static void start(Context context) {
        Intent intent = new Intent(context, BondActivity.class);
        context.startActivity(intent);
    }

    /**
     * Name stored in the is_float preference to mark this calculator as the floating one.
     */
    public static String getCalcName() {
        return "BondActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        // The guide image stays visible until it is tapped once. That tap stores true under
        // is_show_jsq_ydt, so later visits hide it at once.
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!isShowYDT) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(BondActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }

        // Both dates start as now, so both equals buttons reject a calculation until the selling
        // date is moved to a later day.
        buyingDay = Calendar.getInstance().getTime();
        sellingDay = Calendar.getInstance().getTime();
        tvBuyingDay.setText(TimeUtils.getTime(buyingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        tvSellingDay.setText(TimeUtils.getTime(sellingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
        bondBean.setStart(buyingDay);
        bondBean.setEnd(sellingDay);

    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("债券计算器");
        // The menu shows the cancel text only when the stored name is this calculator's own; an
        // empty value or another calculator's name shows the float text.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so the label and the back handling follow the stored value, even
        // if it changed while this screen was not in front.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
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
        // Only the first back press is handled, so holding the key does not repeat the action. The
        // back key is always consumed, and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                // When this calculator floats, back does not finish it. The main calculator screen
                // is killed, a screenshot is posted if one could be taken, and the task moves
                // behind other apps with no animation.
                if (getCalcName().equals(isFolat)) {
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

        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.activity_bond, R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.tv_redemption_price, R.id.tv_coupon_rate,
            R.id.ll_normal, R.id.iv_rr_equal,
            R.id.ll_360, R.id.rl_buying_day, R.id.rl_selling_day, R.id.ll_1, R.id.ll_2, R.id.ll_4, R.id.ll_12, R.id.tv_return_rate
            , R.id.tv_bond_price, R.id.btn_replay, R.id.iv_bp_equal,
            R.id.ll_content, R.id.iv_point_plus, R.id.iv_point_reduce})
    public void onClick(View view) {
        // Every tap first restores the normal background on all six editable fields, so only the
        // field tapped now shows the pressed look.
        clearBg();
        switch (view.getId()) {
            // Tapping the root or the content area closes both keypads and hides the spacer.
            case R.id.activity_bond:
                clossCalcPop();
                break;
            case R.id.ll_content:
                clossCalcPop();
                break;
            // Redemption price and bond price are plain numbers (mIsCurrentInput false); coupon
            // and return rate are percentages (true). The field's current text is handed to the
            // keypad as its starting value.
            case R.id.tv_redemption_price:
                tvRedemptionPrice.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvRedemptionPrice.getText().toString();
                mCurrentTv = tvRedemptionPrice;
                mIsCurrentInput = false;
                mCurrentType = "rp";
                showSmallCalcPop();
                break;
            case R.id.tv_coupon_rate:
                tvCouponRate.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCouponRate.getText().toString();
                mCurrentTv = tvCouponRate;
                mIsCurrentInput = true;
                mCurrentType = "cr";
                showSmallCalcPop();
                break;
            case R.id.ll_normal:
                // Only the bean type changes here; the two icons just mirror the choice.
                bondBean.setType(1);
                ivNormal.setImageResource(R.mipmap.ic_selected_cfa);
                iv360.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.ll_360:
                bondBean.setType(2);
                ivNormal.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv360.setImageResource(R.mipmap.ic_selected_cfa);
                break;
            case R.id.rl_buying_day:
                rlBuyingDay.setBackgroundResource(R.drawable.textview_press);
                showTimePop(1);
                break;
            case R.id.rl_selling_day:
                rlSellingDay.setBackgroundResource(R.drawable.textview_press);
                showTimePop(2);
                break;
            case R.id.ll_1:
                // Each count option sets the bean count and marks only its own icon as selected.
                bondBean.setCount(1);
                iv1.setImageResource(R.mipmap.ic_selected_cfa);
                iv2.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv4.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv12.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.ll_2:
                bondBean.setCount(2);
                iv1.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv2.setImageResource(R.mipmap.ic_selected_cfa);
                iv4.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv12.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.ll_4:
                bondBean.setCount(4);
                iv1.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv2.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv4.setImageResource(R.mipmap.ic_selected_cfa);
                iv12.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.ll_12:
                bondBean.setCount(12);
                iv1.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv2.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv4.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv12.setImageResource(R.mipmap.ic_selected_cfa);
                break;
            case R.id.tv_return_rate:
                tvReturnRate.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvReturnRate.getText().toString();
                mCurrentTv = tvReturnRate;
                mIsCurrentInput = true;
                mCurrentType = "rr";
                showSmallCalcPop();
                break;
            case R.id.iv_rr_equal:
                // Three checks run before solving for return rate: redemption price at least 1,
                // selling day strictly after buying day by calendar day, and bond price above 0.
                // For example, buying at 23:00 and selling at 01:00 the next day passes, while two
                // times on the same day fail.
                if (bondBean.getPrices() < 1) {
                    ToastUtils.showShort(this, "赎回价格必须>=1");
                    return;
                }
                if (dayStart(buyingDay) >= dayStart(sellingDay)) {
                    ToastUtils.showShort(this, "卖出日期必须大于买入日期");
                    return;
                }
                if (bondBean.getBondPrice() <= 0) {
                    ToastUtils.showShort(this, "债券价格必须>0");
                    return;
                }
                // After mode 1 the code reads Y, a fraction, and multiplies it by 100 for display,
                // so 0.0525 shows as 5.25 followed by % at scale 2.
                BondUtils.calc(bondBean, 1);
                double rr = MathExtendUtils.multiply(bondBean.getY(), 100);
                tvReturnRate.setText(DecimalFormatUtils.DoubleFormat(rr, scale) + "%");
                tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
                break;
            case R.id.tv_bond_price:
                tvBondPrice.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvBondPrice.getText().toString();
                mCurrentTv = tvBondPrice;
                mIsCurrentInput = false;
                mCurrentType = "bp";
                showSmallCalcPop();
                break;
            case R.id.iv_bp_equal:
                // Solving for bond price skips the bond price check because that value is the
                // output here; after mode 2 the code reads the bean's bond price.
                if (bondBean.getPrices() < 1) {
                    ToastUtils.showShort(this, "赎回价格必须>=1");
                    return;
                }
                if (dayStart(buyingDay) >= dayStart(sellingDay)) {
                    ToastUtils.showShort(this, "卖出日期必须大于买入日期");
                    return;
                }
                BondUtils.calc(bondBean, 2);
                tvBondPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getBondPrice(), scale));
                tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
                break;
            case R.id.mybar_iv_back:
                // Makes the same choice as the hardware back key, except that the floating case
                // posts a CloseCalMain event instead of killing the main calculator screen
                // directly.
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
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
                }
                break;
            case R.id.mybar_tv_menu:
                // Tapping the menu flips this screen's floating state. If another calculator's
                // name is stored, this calculator takes it over instead of clearing it. The field
                // and the preference change together, so back handling matches the label at once.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                } else {
                    if (getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }
                }
                break;
            case R.id.iv_point_plus:
                // Scale stops at 8 going up and at 0 going down; setScale then redraws every
                // value, so the new precision shows immediately.
                if (scale < 8) {
                    scale++;
                }
                setScale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale--;
                }
                setScale();
                break;
            case R.id.btn_replay:
                // A fresh bean drops every input and result. The icons return to the 2 and normal
                // options, and setScale redraws every label from the new bean. The current field,
                // type code and keypad text are left unchanged.
                bondBean = new BondBean();
                buyingDay = Calendar.getInstance().getTime();
                sellingDay = Calendar.getInstance().getTime();
                tvBuyingDay.setText(TimeUtils.getTime(buyingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
                tvSellingDay.setText(TimeUtils.getTime(sellingDay.getTime(), TimeUtils.DATE_FORMAT_DATE));
                bondBean.setStart(buyingDay);
                bondBean.setEnd(sellingDay);

                iv1.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv2.setImageResource(R.mipmap.ic_selected_cfa);
                iv4.setImageResource(R.mipmap.ic_selected_cfa_no);
                iv12.setImageResource(R.mipmap.ic_selected_cfa_no);

                ivNormal.setImageResource(R.mipmap.ic_selected_cfa);
                iv360.setImageResource(R.mipmap.ic_selected_cfa_no);
                setScale();

                break;
        }
    }


    public void clearBg() {
        rlSellingDay.setBackgroundResource(R.drawable.textview_normal_cal);
        rlBuyingDay.setBackgroundResource(R.drawable.textview_normal_cal);
        tvRedemptionPrice.setBackgroundResource(R.drawable.textview_normal_cal);
        tvReturnRate.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCouponRate.setBackgroundResource(R.drawable.textview_normal_cal);
        tvBondPrice.setBackgroundResource(R.drawable.textview_normal_cal);
    }


    /**
     * Truncates a date to local midnight so comparisons count calendar days and ignore the time of
     * day.
     */
    private static long dayStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private View empView;


    /**
     * Opens the small keypad for the field held in mCurrentString and mIsCurrentInput. If the big
     * keypad is already showing, it receives the field instead and the small one is not shown.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        //暂时先只是设置位置
        if (empView != null) {
            // Reuses the spacer from an earlier call and resets only its height: 45% of the screen
            // minus 50dp. On a 2000px screen where 50dp is 150px, that gives 900 - 150 = 750px.
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            // The first call creates the zero-width spacer and appends it to the root layout,
            // giving blank room below the content while a keypad is open.
            empView = new View(this);
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            activityBond.addView(empView);
        }
    }


    @Override
    public void onBigClick() {
        // The big keypad is created once and reused; either way it gets the current field before
        // showing. Its spacer is 55% of the screen minus 50dp, taller than the small keypad's 45%.
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }
        bigCalcPop.showAtLocation(activityBond, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //暂时先只是设置位置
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
            activityBond.addView(empView);
        }

    }

    @Override
    public void onSetValue(String value) {
        // Called by either keypad with the new text. For percentage fields the last character is
        // dropped and the number is divided by 100, so 5.25% stores 0.0525. What remains must
        // parse as a number, or parseDouble throws.
        mCurrentString = value;
        if ("rp".equals(mCurrentType)) {
            bondBean.setPrices(Double.parseDouble(value));
        } else if ("cr".equals(mCurrentType)) {
            double cr = MathExtendUtils.divide(Double.parseDouble(value.substring(0, value.length() - 1)), 100);
            bondBean.setR(cr);
        } else if ("rr".equals(mCurrentType)) {
            double rr = MathExtendUtils.divide(Double.parseDouble(value.substring(0, value.length() - 1)), 100);
            bondBean.setY(rr);
        } else if ("bp".equals(mCurrentType)) {
            bondBean.setBondPrice(Double.parseDouble(value));
        }
        // The label shows the value reformatted at the current scale, with % added back for
        // percentage fields; the bean keeps the parsed number, not the formatted one.
        if (mIsCurrentInput) {
            double v = Double.parseDouble(value.substring(0, value.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(v, scale) + "%");
        } else {
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale));
        }
    }

    @Override
    public void onSmallClick() {
        // The big keypad asks to go back; the small one is reopened for the current field, or the
        // big one is re-pointed if it is still showing.
        showSmallCalcPop();
    }

    private void showTimePop(final int type) {
        // Keypads are closed first so they do not stay over the date picker.
        clossCalcPop();
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Type 1 sets the buying day and any other value sets the selling day. The field,
                // bean and label are updated together so the dayStart checks match the dates calc
                // uses.
                if (type == 1) {
                    buyingDay = date;
                    bondBean.setStart(date);
                    tvBuyingDay.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                } else {
                    sellingDay = date;
                    bondBean.setEnd(date);
                    tvSellingDay.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(22)
                .isCenterLabel(false)
                .isCyclic(true).build();
        // The picker opens on the buying day for both fields, so picking a selling day starts from
        // the buying date. Only the year, month and day columns are shown.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(buyingDay);
        pvTime.setDate(calendar);
        pvTime.show();
    }


    private void clossCalcPop() {
        // Hides whichever keypads are showing and the spacer; a keypad not yet created is skipped.
        if (smallCalcPop != null && smallCalcPop.isShowing()) {
            smallCalcPop.dismiss();
        }
        if (bigCalcPop != null && bigCalcPop.isShowing()) {
            bigCalcPop.dismiss();
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    private void setScale() {
        // Redraws every value from the bean at the current scale; rates are stored as fractions
        // and multiplied by 100 for display, as in the equals handlers.
        tvRedemptionPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getPrices(), scale));
        double cr = MathExtendUtils.multiply(bondBean.getR(), 100);
        tvCouponRate.setText(DecimalFormatUtils.DoubleFormat(cr, scale) + "%");

        double rr = MathExtendUtils.multiply(bondBean.getY(), 100);
        tvReturnRate.setText(DecimalFormatUtils.DoubleFormat(rr, scale) + "%");
        tvBondPrice.setText(DecimalFormatUtils.DoubleFormat(bondBean.getBondPrice(), scale));
        tvBondNpv.setText(DecimalFormatUtils.DoubleFormat(bondBean.getNpv(), scale));
    }
}
