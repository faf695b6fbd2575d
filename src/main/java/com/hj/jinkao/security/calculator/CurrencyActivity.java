/*
 * Runs an eight-field calculator screen whose values live in one CurrencyBean. Tapping a field
 * highlights it, records it as the edit target and opens a SmallCalcPop, which can switch to a
 * BigCalcPop; either pop reports an entered value through onSetValue, which parses it into the
 * bean and writes formatted text back to the field. The equal icons run CurrencyUtils solvers on
 * the bean after guard checks, then read the result back from the bean and display it at the
 * current number of decimal places. A shared-preference key "is_float" holds the name of the
 * floated calculator, and it decides the menu label and whether back finishes this screen or only
 * sends the task to the background.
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
import com.hj.jinkao.security.calculator.bean.CurrencyBean;
import com.hj.jinkao.security.calculator.calculateutils.CurrencyUtils;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.calculator.widgets.BigCalcPop;
import com.hj.jinkao.security.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.security.questions.bean.FloatEvent;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for three pop callbacks: the small pop asking for the big one, the
 * value-change callback shared by both pops, and the big pop asking for the small one.
 */
public class CurrencyActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.tv_currency_n)
    TextView tvCurrencyN;
    @BindView(R.id.iv_currency_n_equal)
    ImageView ivCurrencyNEqual;
    @BindView(R.id.tv_currency_iy)
    TextView tvCurrencyIy;
    @BindView(R.id.iv_currency_iy_equal)
    ImageView ivCurrencyIyEqual;
    @BindView(R.id.tv_currency_pv)
    TextView tvCurrencyPv;
    @BindView(R.id.iv_currency_pv_equal)
    ImageView ivCurrencyPvEqual;
    @BindView(R.id.tv_currency_pmt)
    TextView tvCurrencyPmt;
    @BindView(R.id.iv_currency_pmt_equal)
    ImageView ivCurrencyPmtEqual;
    @BindView(R.id.tv_currency_fv)
    TextView tvCurrencyFv;
    @BindView(R.id.iv_currency_fv_equal)
    ImageView ivCurrencyFvEqual;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_currency_py)
    TextView tvCurrencyPy;
    @BindView(R.id.iv_currency_py_equal)
    ImageView ivCurrencyPyEqual;
    @BindView(R.id.tv_currency_cy)
    TextView tvCurrencyCy;
    @BindView(R.id.tv_currency_g)
    TextView tvCurrencyG;
    @BindView(R.id.iv_currency_g_equal)
    ImageView ivCurrencyGEqual;
    @BindView(R.id.iv_currency_cy_equal)
    ImageView ivCurrencyCyEqual;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.activity_currency)
    LinearLayout activityCurrency;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.btn_replay)
    Button btnReplay;

    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;

    /**
     * Created on the first field tap and reused afterwards; later taps retarget it through
     * setTextView instead of building a new pop.
     */
    private SmallCalcPop smallCalcPop;
    /**
     * Created on the first onBigClick and reused afterwards, retargeted the same way as the small
     * pop.
     */
    private BigCalcPop bigCalcPop;
    /**
     * Spacer appended once as the last child of the root layout, then resized and shown each time
     * a pop opens; tapping the background hides it again.
     */
    private View empView;
    /**
     * Starting text handed to whichever pop opens; it is captured from the tapped field and
     * replaced by each value onSetValue receives.
     */
    private String mCurrentString;
    /**
     * Field that onSetValue writes formatted text into; it stays null until a field has been
     * tapped, so onSetValue depends on a tap having come first.
     */
    private TextView mCurrentTv;
    /**
     * True while llOther is expanded; it picks the rotation direction of the arrow and tells the
     * reset whether it must collapse the panel.
     */
    private boolean isShowOther = false;
    /**
     * True only for the iy and g fields, whose pop values carry a trailing percent sign that
     * onSetValue strips as the last character.
     */
    private boolean mIsCurrentInput = false;
    /**
     * Decimal places for every displayed number and for the pops; the plus and minus buttons keep
     * it between 0 and 8.
     */
    private int scale = 2;
    /**
     * Chooses which bean setter onSetValue calls; while it is still the empty string no branch
     * matches and only the text is updated.
     */
    private String mCurrentType = "";
    private boolean isEnd = true;
    /**
     * Copy of the "is_float" preference: empty means nothing is floated, getCalcName() means this
     * calculator is floated, and any other value means another one is.
     */
    private String isFolat;

    /**
     * The value written into "is_float" when this screen is floated and compared against it for
     * the menu label and back behaviour.
     */
    public static String getCalcName() {
        return "CurrencyActivity";
    }

    /**
     * Holds every input and result; the solvers read and write it, and the reset replaces it with
     * a new instance.
     */
    private CurrencyBean bean = new CurrencyBean();

    public static void start(Context context) {
        Intent intent = new Intent(context, CurrencyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent that start() launches but returns it without starting the activity.
     */
    public static Intent actionIntent(Context context) {
        Intent intent = new Intent(context, CurrencyActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!isShowYDT) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(CurrencyActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title and reads "is_float": the menu shows the cancel label only when the stored
     * name equals getCalcName(); an empty value or another calculator's name both show the float
     * label.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("TVM计算器");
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
        // Re-reads the preference on every resume, so a change made to "is_float" while this
        // screen was paused shows up in the label and in how back is handled.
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
        // Only the first back press is handled; repeats are ignored. The method returns true for
        // every back key; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // When nothing or another calculator is floated, the screen finishes and is removed
            // from ActivityManager. When this one is floated it posts CloseCalMain, posts a
            // ScreenBitmapEvent only if ScreenUtils returned a bitmap, and moves the whole task to
            // the back with no transition, leaving the activity alive.
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    EventBus.getDefault().post(new CloseCalMain());
                    Bitmap sc = ScreenUtils.getBitmap(this);
                    if (null != sc) {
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

    @OnClick({R.id.ll_content, R.id.ll_start, R.id.activity_currency, R.id.tv_currency_n, R.id.iv_currency_n_equal, R.id.tv_currency_iy, R.id.iv_currency_iy_equal,
            R.id.tv_currency_pv, R.id.iv_currency_pv_equal, R.id.tv_currency_pmt, R.id.iv_currency_pmt_equal, R.id.tv_currency_fv, R.id.ll_end,
            R.id.iv_currency_fv_equal, R.id.iv_down, R.id.tv_currency_py, R.id.tv_currency_cy, R.id.tv_currency_g,
            R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.btn_replay, R.id.iv_point_plus, R.id.iv_point_reduce})
    public void onClick(View view) {
        // Runs before every click so that at most the field tapped in this click keeps the pressed
        // background.
        clearBg();
        switch (view.getId()) {
            case R.id.mybar_tv_menu:
                // Floating this calculator stores its name and posts FloatEvent; if it was already
                // floated, the key is cleared and no event is posted; if another calculator was
                // floated, this one takes its place and FloatEvent is posted.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");
                    EventBus.getDefault().post(new FloatEvent());
                } else {
                    if (getCalcName().equals(isFolat)) {
                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");
                    } else {
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                        EventBus.getDefault().post(new FloatEvent());
                    }
                }

                break;
            case R.id.ll_content:
            // A tap on the background closes whichever pops are open and hides the spacer;
            // mCurrentTv and mCurrentType keep the last target.
            case R.id.activity_currency:
                if (smallCalcPop != null && smallCalcPop.isShowing())
                    smallCalcPop.dismiss();
                if (bigCalcPop != null && bigCalcPop.isShowing())
                    bigCalcPop.dismiss();
                if (empView != null)
                    empView.setVisibility(View.GONE);
                break;
            // Uses the same three-way choice as the back key in onKeyDown, including the
            // screenshot event when this calculator is floated.
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap sc = ScreenUtils.getBitmap(this);
                        if (null != sc) {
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
            case R.id.ll_end:
                // Only the isend flag of the bean changes here; the two icons swap so the chosen
                // option looks selected.
                bean.setIsend(true);
                ivEnd.setImageResource(R.mipmap.ic_selected_cfa);
                ivStart.setImageResource(R.mipmap.ic_selected_cfa_no);
                break;
            case R.id.ll_start:
                bean.setIsend(false);
                ivEnd.setImageResource(R.mipmap.ic_selected_cfa_no);
                ivStart.setImageResource(R.mipmap.ic_selected_cfa);
                break;
            // Every field tap follows the same steps: highlight, capture its current text, store
            // it as target and type, set the percent flag, then open or retarget the pop.
            case R.id.tv_currency_n:
                tvCurrencyN.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyN.getText().toString();
                mCurrentTv = tvCurrencyN;
                mIsCurrentInput = false;
                mCurrentType = "n";
                showSmallCalcPop();
                break;
            case R.id.iv_currency_n_equal:
                // The n solver needs g equal to 0 and pv, pmt and fv not all of one sign. The
                // second test also rejects the case where all three are 0. Example: pv -1000, pmt
                // 0, fv 1100 passes, while pv 1000, pmt 0, fv 1100 is rejected.
                if (bean.getG() != 0) {
                    ToastUtils.showShort(this, "无法计算出结果，g必须等于0");
                    return;
                }
                if ((bean.getPv() >= 0 && bean.getPmt() >= 0 && bean.getFv() >= 0) ||
                        (bean.getPv() <= 0 && bean.getPmt() <= 0 && bean.getFv() <= 0)) {
                    ToastUtils.showShort(this, "现金流符号相同，无法计算结果");
                    return;
                }
                // The solver is given the bean and its result is read back from bean.getN(). A NaN
                // result shows "NaN" but resets n to 0, so later solvers and setSale see 0 rather
                // than NaN.
                CurrencyUtils.getN(bean);
                if (Double.isNaN(bean.getN())) {
                    tvCurrencyN.setText("NaN");
                    bean.setN(0);
                    ToastUtils.showShort(this, "无法计算结果");
                    return;
                }

                tvCurrencyN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
                break;
            case R.id.tv_currency_iy:
                tvCurrencyIy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyIy.getText().toString();
                mCurrentTv = tvCurrencyIy;
                mIsCurrentInput = true;
                mCurrentType = "iy";
                showSmallCalcPop();
                break;
            case R.id.iv_currency_iy_equal:
                // Uses the same g and sign checks as the n solver before solving for iy.
                if (bean.getG() != 0) {
                    ToastUtils.showShort(this, "无法计算出结果，g必须等于0");
                    return;
                }
                if ((bean.getPv() >= 0 && bean.getPmt() >= 0 && bean.getFv() >= 0) ||
                        (bean.getPv() <= 0 && bean.getPmt() <= 0 && bean.getFv() <= 0)) {
                    ToastUtils.showShort(this, "现金流符号相同，无法计算结果");
                    return;
                }
                CurrencyUtils.getIy(bean);
                if (Double.isNaN(bean.getIy())) {
                    tvCurrencyIy.setText("NaN%");
                    bean.setIy(0);
                    ToastUtils.showShort(this, "无法计算结果");
                    return;
                }
                // iy is kept as a fraction and scaled by 100 only for display, so 0.05 shows as
                // "5.00%" at scale 2.
                double iy = MathExtendUtils.multiply(bean.getIy(), 100);
                String s = DecimalFormatUtils.DoubleFormat(iy, scale) + "%";
                tvCurrencyIy.setText(s);
                break;
            case R.id.tv_currency_pv:
                tvCurrencyPv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPv.getText().toString();
                mCurrentTv = tvCurrencyPv;
                mIsCurrentInput = false;
                mCurrentType = "pv";
                showSmallCalcPop();
                break;
            case R.id.iv_currency_pv_equal:
                // pv and fv have no guard; only a NaN result is caught, shown as "NaN" and reset
                // to 0 in the bean.
                CurrencyUtils.getPv(bean);
                if (Double.isNaN(bean.getPv())) {
                    tvCurrencyPv.setText("NaN");
                    bean.setPv(0);
                    ToastUtils.showShort(this, "无法计算结果");
                    return;
                }
                tvCurrencyPv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
                break;
            case R.id.tv_currency_pmt:
                tvCurrencyPmt.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPmt.getText().toString();
                mCurrentTv = tvCurrencyPmt;
                mIsCurrentInput = false;
                mCurrentType = "pmt";
                showSmallCalcPop();
                break;
            case R.id.iv_currency_pmt_equal:
                // pmt is solved only when n is not 0; pv, fv and g are not checked here.
                if (bean.getN() == 0) {
                    ToastUtils.showShort(this, "n 不能等于0");
                    return;
                }
                CurrencyUtils.getPMT(bean);
                if (Double.isNaN(bean.getPmt())) {
                    tvCurrencyPmt.setText("NaN");
                    bean.setPmt(0);
                    ToastUtils.showShort(this, "无法计算结果");
                    return;
                }
                tvCurrencyPmt.setText(DecimalFormatUtils.DoubleFormat(bean.getPmt(), scale));
                break;
            case R.id.tv_currency_fv:
                tvCurrencyFv.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyFv.getText().toString();
                mCurrentTv = tvCurrencyFv;
                mIsCurrentInput = false;
                mCurrentType = "fv";
                showSmallCalcPop();
                break;
            case R.id.iv_currency_fv_equal:
                CurrencyUtils.getFv(bean);
                if (Double.isNaN(bean.getFv())) {
                    tvCurrencyFv.setText("NaN");
                    bean.setFv(0);
                    ToastUtils.showShort(this, "无法计算结果");
                    return;
                }
                tvCurrencyFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
                break;
            case R.id.iv_down:
                // Collapsing turns the arrow from 180 to 360 degrees and expanding turns it from 0
                // to 180, each over 150 ms, so the arrow ends in a matching position after every
                // toggle.
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180, 360);
                    animator.setDuration(150);
                    animator.start();
                } else {
                    isShowOther = true;
                    llOther.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 0, 180);
                    animator.setDuration(150);
                    animator.start();
                }
                break;
            case R.id.tv_currency_py:
                tvCurrencyPy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyPy.getText().toString();
                mCurrentTv = tvCurrencyPy;
                mIsCurrentInput = false;
                mCurrentType = "py";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_cy:
                tvCurrencyCy.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyCy.getText().toString();
                mCurrentTv = tvCurrencyCy;
                mIsCurrentInput = false;
                mCurrentType = "cy";
                showSmallCalcPop();
                break;
            case R.id.tv_currency_g:
                tvCurrencyG.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvCurrencyG.getText().toString();
                mCurrentTv = tvCurrencyG;
                mIsCurrentInput = true;
                mCurrentType = "g";
                showSmallCalcPop();
                break;
            case R.id.iv_point_plus:
                // After clamping, setSale redraws every field from the stored doubles, so changing
                // precision never reparses the text already on screen.
                if (scale < 8) {
                    scale++;
                }
                setSale();
                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale--;
                }
                setSale();
                break;
            case R.id.btn_replay:
                // Reset swaps in a fresh bean, collapses the extra panel if open, marks the end
                // option in the icons and redraws all fields from the new bean; scale keeps its
                // current value.
                bean = new CurrencyBean();
                if (isShowOther) {
                    isShowOther = false;
                    llOther.setVisibility(View.GONE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivDown, "rotation", 180, 360);
                    animator.setDuration(150);
                    animator.start();
                }
                ivEnd.setImageResource(R.mipmap.ic_selected_cfa);
                ivStart.setImageResource(R.mipmap.ic_selected_cfa_no);
                setSale();
                break;
        }
    }

    /**
     * The first call builds, wires and shows the small pop. Later, if the big pop is showing, only
     * the big pop is retargeted and the method returns before the spacer step; otherwise the small
     * pop is retargeted and shown if it was hidden.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput,scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (bigCalcPop != null && bigCalcPop.isShowing()) {
                bigCalcPop.setTextView(mCurrentString, mIsCurrentInput,scale);
                return;
            }
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput,scale);
                smallCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput,scale);
        }
        if (empView != null) {
            // Spacer height is 45% of the screen height, cut to an int, minus 50 dp converted by
            // DisplayUtil. For example, a height of 1921 px gives 864.45, which truncates to 864
            // before the dp amount is subtracted.
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50);
            // A width of 0 keeps the spacer itself invisible while its height reserves vertical
            // room at the end of the root layout.
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            activityCurrency.addView(empView);
        }
    }

    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput,scale);
            bigCalcPop.setOnShowBigClick(this);
            bigCalcPop.setmOnValueChange(this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput,scale);
        }
        bigCalcPop.showAtLocation(activityCurrency, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
            activityCurrency.addView(empView);
        }
    }

    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        if ("n".equals(mCurrentType)) {
            bean.setN(Double.parseDouble(value));
        } else if ("iy".equals(mCurrentType)) {
            double iy = MathExtendUtils.divide(Double.parseDouble(value.substring(0, value.length() - 1)), 100);
            bean.setIy(iy);
        } else if ("pv".equals(mCurrentType)) {
            bean.setPv(Double.parseDouble(value));
        } else if ("pmt".equals(mCurrentType)) {
            bean.setPmt(Double.parseDouble(value));
        } else if ("fv".equals(mCurrentType)) {
            bean.setFv(Double.parseDouble(value));
        } else if ("py".equals(mCurrentType)) {
            bean.setPy(Double.parseDouble(value));
        } else if ("cy".equals(mCurrentType)) {
            bean.setCy(Double.parseDouble(value));
        } else if ("g".equals(mCurrentType)) {
            double g = MathExtendUtils.divide(Double.parseDouble(value.substring(0, value.length() - 1)), 100);
            bean.setG(g);
        }
        // Percent fields show the stripped number with "%" added back, and the rest show the
        // parsed number; both are formatted at the current scale.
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
     * Redraws all eight fields from the bean at the current scale; iy and g are multiplied by 100
     * and given a "%" suffix, matching how onSetValue divided them.
     */
    private void setSale() {
        tvCurrencyN.setText(DecimalFormatUtils.DoubleFormat(bean.getN(), scale));
        double iy = MathExtendUtils.multiply(bean.getIy(), 100);
        tvCurrencyIy.setText(DecimalFormatUtils.DoubleFormat(iy, scale) + "%");
        tvCurrencyPv.setText(DecimalFormatUtils.DoubleFormat(bean.getPv(), scale));
        tvCurrencyPmt.setText(DecimalFormatUtils.DoubleFormat(bean.getPmt(), scale));
        tvCurrencyFv.setText(DecimalFormatUtils.DoubleFormat(bean.getFv(), scale));
        tvCurrencyPy.setText(DecimalFormatUtils.DoubleFormat(bean.getPy(), scale));
        tvCurrencyCy.setText(DecimalFormatUtils.DoubleFormat(bean.getCy(), scale));
        double g = MathExtendUtils.multiply(bean.getG(), 100);
        tvCurrencyG.setText(DecimalFormatUtils.DoubleFormat(g, scale) + "%");
    }


    /**
     * Returns the eight editable fields to the normal background, undoing the pressed look set
     * when a field is tapped.
     */
    private void clearBg() {
        tvCurrencyN.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyIy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPmt.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyFv.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyPy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyCy.setBackgroundResource(R.drawable.textview_normal_cal);
        tvCurrencyG.setBackgroundResource(R.drawable.textview_normal_cal);
    }

    // 获得Activity的截屏
    private Bitmap getBitmap() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        return bitmap;
    }

}
