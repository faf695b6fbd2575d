/*
 * IRR and NPV calculator. The user edits a list of cash-flow rows, each with a cfj value and an nj
 * value, plus a rate i and an IRR guess. The equals button then computes NPV and IRR through
 * CrashflowUtils and shows both at the current decimal scale. Tapping a field records which one is
 * being edited (mCurrentInputType, mIndex, mCurrentTv) and opens a SmallCalcPop, which can switch
 * to a BigCalcPop. Either pop reports back through onSetValue, which writes the parsed number into
 * that field. The shared preference "is_float" names the floating calculator; when it names this
 * one, back posts CloseCalMain and a screenshot event and moves the task to the background instead
 * of finishing.
 */
package com.hj.jinkao.security.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.security.calculator.adapter.ChashFlowAdapter;
import com.hj.jinkao.security.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.security.calculator.calculateutils.CrashflowUtils;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.calculator.widgets.BigCalcPop;
import com.hj.jinkao.security.calculator.widgets.SmallCalcPop;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CashflowActivity extends BaseActivity implements SmallCalcPop.onShowBigClick, SmallCalcPop.onValueChange, BigCalcPop.onShowSmallClick {

    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.rv_parmars)
    RecyclerView rvParmars;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * The adapter is given this same list, so changing a row and calling notifyDataSetChanged
     * redraws it. Each row's num is kept equal to its position by renumbering after a delete.
     */
    public List<CashFlowParmasBean> cashFlowParmasBeanList = new ArrayList<>();
    public ChashFlowAdapter chashFlowAdapter;
    @BindView(R.id.tv_i)
    TextView tvI;
    @BindView(R.id.tv_irr)
    TextView tvIrr;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.tv_npv)
    TextView tvNpv;
    @BindView(R.id.iv_equal)
    ImageView ivEqual;
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.activity_cashflow)
    LinearLayout activityCashflow;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    private SmallCalcPop smallCalcPop;
    private BigCalcPop bigCalcPop;
    private View empView;
    /**
     * Number of decimals used for display. It starts at 2 and the point buttons keep it between 0
     * and 4.
     */
    private int scale = 2;
    /**
     * Rate in percent as typed, for example 5 for 5%. It is divided by 100 before getNPV.
     */
    private double iValue = 0;
    /**
     * Starting guess passed to getIrr as a plain fraction. Replay resets it to 0.1.
     */
    private double gessValue = 0.1;

    /**
     * Last IRR as a fraction. It may be NaN, which is shown as "NaN%".
     */
    private double irrValue = 0;
    private double npvVale = 0;
    /**
     * Text handed to the pop as the starting value of the field being edited.
     */
    private String mCurrentString;
    /**
     * Target TextView, used only for types 2 (i) and 3 (guess).
     */
    private TextView mCurrentTv;
    /**
     * Row being edited, used only for types 0 and 1.
     */
    private int mIndex;
    /**
     * Flag passed to the pops; only the i field sets it to true.
     */
    private boolean mIsCurrentInput = false;
    private String mCurrentInputType = "1";//0:cfj,1:nj,2:i,3:guess

    /**
     * Cached "is_float" value: "" means no calculator floats; otherwise it holds the getCalcName
     * of the floating one.
     */
    private String isFolat;

    public static void start(Context context) {
        Intent intent = new Intent(context, CashflowActivity.class);
        context.startActivity(intent);
    }

    /**
     * The key written into "is_float" to mark this calculator as the floating one.
     */
    public static String getCalcName() {
        return "CashflowActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashflow);
        // Binds the @BindView fields and the @OnClick handler to the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        initOther();
        // initOther has already filled the list, so the six default rows appear as soon as the
        // adapter is attached.
        chashFlowAdapter = new ChashFlowAdapter(R.layout.item_cashflow, cashFlowParmasBeanList, scale);
        rvParmars.setLayoutManager(new LinearLayoutManager(this));
        rvParmars.setAdapter(chashFlowAdapter);


        // The guide image shows until it is tapped once; the tap stores true, so it stays hidden
        // on later visits.
        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (isShowYDT == false) {
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(CashflowActivity.this, "is_show_jsq_ydt", true);
                }
            });
        } else {
            ivYdt.setVisibility(View.GONE);
        }


    }

    /**
     * Builds six rows numbered 0 to 5 with the same 0 and 1 values that replay restores as cfj and
     * nj. Only row 0 is flagged as first.
     */
    private void initOther() {
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                cashFlowParmasBeanList.add(new CashFlowParmasBean(i, 0, 1, true));
            } else {
                cashFlowParmasBeanList.add(new CashFlowParmasBean(i, 0, 1, false));
            }
        }
    }

    /**
     * The menu label reflects the floating state: "取消悬浮" when this calculator is the floating one,
     * "悬浮" when none or another one is.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("IRR与NPV计算器");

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

    /**
     * Re-reads the preference on every resume, so both the label and the back behavior follow a
     * value stored while this screen was not in front.
     */
    @Override
    protected void onResume() {
        super.onResume();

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
        // clearBg runs first, so only the field just tapped stays highlighted.
        rvParmars.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clearBg();
                switch (view.getId()) {
                    case R.id.ll_item:
                        closePop();
                        break;
                    case R.id.tv_cfj_value:
                        // "1" and "2" tell the adapter which cell of the row to highlight.
                        cashFlowParmasBeanList.get(position).setBgSelect("1");
                        chashFlowAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(cashFlowParmasBeanList.get(position).getCfjValue());
                        mCurrentInputType = "0";
                        mIsCurrentInput = false;
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    case R.id.tv_nj_value:
                        cashFlowParmasBeanList.get(position).setBgSelect("2");
                        chashFlowAdapter.notifyDataSetChanged();
                        mCurrentString = String.valueOf(cashFlowParmasBeanList.get(position).getNjValue());
                        mCurrentInputType = "1";
                        mIsCurrentInput = false;
                        mIndex = position;
                        showSmallCalcPop();
                        break;
                    // Deletes the row and renumbers so that num matches position again. For
                    // example, deleting row 0 of six leaves rows 0 to 4, and the former row 1
                    // becomes row 0 and is flagged first.
                    case R.id.iv_delete:
                        closePop();
                        cashFlowParmasBeanList.remove(position);
                        for (int i = 0; i < cashFlowParmasBeanList.size(); i++) {
                            cashFlowParmasBeanList.get(i).setNum(i);
                        }
                        if (position == 0 && !cashFlowParmasBeanList.isEmpty()) {
                            cashFlowParmasBeanList.get(0).setFirst(true);
                        }
                        chashFlowAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat while back is held. Back is always consumed, so
        // default back handling never runs; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // With no floating calculator, or another one floating, back closes normally.
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(CashflowActivity.this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    EventBus.getDefault().post(new CloseCalMain());
                    // A screenshot event is posted only when a bitmap was captured.
                    Bitmap sc = ScreenUtils.getBitmap(CashflowActivity.this);
                    if (sc != null) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                    }
                    // Moves the whole task to the background without destroying this activity;
                    // overridePendingTransition(0, 0) suppresses the exit animation.
                    moveTaskToBack(true);
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(CashflowActivity.this);
                }
            }
        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Each click first clears every highlight, then highlights only the field it opens.
     */
    @OnClick({R.id.tv_i, R.id.tv_guess, R.id.btn_add, R.id.iv_equal, R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.iv_point_plus, R.id.iv_point_reduce, R.id.btn_replay, R.id.activity_cashflow})
    public void onClick(View view) {
        clearBg();
        switch (view.getId()) {
            case R.id.activity_cashflow:
                closePop();
                break;
            case R.id.tv_i:
                tvI.setBackgroundResource(R.drawable.textview_press);
                // The text of tvI ends with "%". onSetValue drops the last character for this
                // type, so the value that comes back must keep that trailing sign.
                mCurrentString = tvI.getText().toString();
                mCurrentTv = tvI;
                mIsCurrentInput = true;
                mCurrentInputType = "2";
                showSmallCalcPop();
                break;
            case R.id.tv_guess:
                tvGuess.setBackgroundResource(R.drawable.textview_press);
                mCurrentString = tvGuess.getText().toString();
                mCurrentTv = tvGuess;
                mIsCurrentInput = false;
                mCurrentInputType = "3";
                showSmallCalcPop();
                break;
            // The new row is numbered by the current size, so 3 rows give num 3. It is flagged
            // first only when the list was empty.
            case R.id.btn_add:
                int num = cashFlowParmasBeanList.size();
                if (num == 0) {
                    cashFlowParmasBeanList.add(new CashFlowParmasBean(num, 0, 1, true));
                } else {
                    cashFlowParmasBeanList.add(new CashFlowParmasBean(num, 0, 1, false));

                }
                chashFlowAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_equal:
                // A rate typed as 5 becomes 0.05 here. NPV is computed from this rate and the
                // rows.
                double i = MathExtendUtils.divide(iValue, 100.0);
                npvVale = CrashflowUtils.getNPV(i, cashFlowParmasBeanList);
                tvNpv.setText(DecimalFormatUtils.DoubleFormat(npvVale, scale));

                irrValue = CrashflowUtils.getIrr(gessValue, cashFlowParmasBeanList);
                if (Double.isNaN(irrValue)) {
                    tvIrr.setText("NaN" + "%");
                } else {
                    // The IRR fraction is scaled to a percentage, so 0.0825 at scale 2 reads
                    // "8.25%".
                    String irrText = DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(irrValue, 100.0), scale) + "%";
                    tvIrr.setText(irrText);
                }
                break;
            case R.id.mybar_iv_back:
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(CashflowActivity.this);
                } else {
                    if (getCalcName().equals(isFolat)) {
                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap sc = ScreenUtils.getBitmap(CashflowActivity.this);
                        if (sc != null) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                        }
                        moveTaskToBack(true);
                        overridePendingTransition(0, 0);
                    } else {
                        finish();
                        ActivityManager.getInstance().killActivity(CashflowActivity.this);
                    }
                }
                break;
            // Toggles the floating state. If this calculator is floating, the preference is
            // cleared. Otherwise this calculator claims floating, replacing any other one recorded
            // there.
            case R.id.mybar_tv_menu:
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
                if (scale < 4) {
                    scale++;
                }
                // setScale reformats every displayed number to the new scale.
                setScale();

                break;
            case R.id.iv_point_reduce:
                if (scale > 0) {
                    scale--;
                }
                setScale();
                break;
            // Resets the values but keeps the number of rows and the current scale; setScale then
            // rewrites all the texts.
            case R.id.btn_replay:
                iValue = 0;
                irrValue = 0;
                npvVale = 0;
                gessValue = 0.1;
                for (int i1 = 0; i1 < cashFlowParmasBeanList.size(); i1++) {
                    cashFlowParmasBeanList.get(i1).setCfjValue(0);
                    cashFlowParmasBeanList.get(i1).setNjValue(1);
                }
                setScale();
                break;

        }
    }

    /**
     * Has three paths. On first use it creates and shows the small pop. While the big pop is
     * showing, it only refreshes the big pop and returns, leaving the spacer alone. Otherwise it
     * refreshes the small pop and shows it if hidden. The spacer is 45% of screen height minus
     * 50dp: on a 1920px screen at density 3 that is 864 - 150 = 714px.
     */
    public void showSmallCalcPop() {
        if (smallCalcPop == null) {
            smallCalcPop = new SmallCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            smallCalcPop.setOnShowBigClick(this);
            smallCalcPop.setmOnValueChange(this);
            smallCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (bigCalcPop != null && bigCalcPop.isShowing()) {
            // The early return keeps the spacer at the height the big pop set.
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            return;
        } else {
            if (!smallCalcPop.isShowing()) {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
                smallCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                smallCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
            }
        }
        if (empView != null) {
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.45) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            activityCashflow.addView(empView);
        }
    }

    /**
     * The big pop is created once and reused. Its spacer is 55% of screen height minus 50dp, for
     * example 1056 - 150 = 906px on a 1920px, density 3 screen.
     */
    @Override
    public void onBigClick() {
        if (bigCalcPop == null) {
            bigCalcPop = new BigCalcPop(this, mCurrentString, mIsCurrentInput, scale);
            bigCalcPop.setOnShowBigClick(CashflowActivity.this);
            bigCalcPop.setmOnValueChange(CashflowActivity.this);
        } else {
            bigCalcPop.setTextView(mCurrentString, mIsCurrentInput, scale);
        }

        // Shown at the same anchor and gravity as the small pop.
        bigCalcPop.showAtLocation(activityCashflow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if (empView != null) {
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            empView.setVisibility(View.VISIBLE);
        } else {
            empView = new View(this);
            int h = com.fenvera.commonlibrary.utils.ScreenUtils.getScreenHeight(this);
            int ph = (int) (h * 0.55) - DisplayUtil.dip2px(this, 50.0F);
            empView.setLayoutParams(new LinearLayout.LayoutParams(0, ph));
            activityCashflow.addView(empView);
        }
    }

    /**
     * Routes the pop's text by the recorded input type. Double.parseDouble throws
     * NumberFormatException if the text is not numeric.
     */
    @Override
    public void onSetValue(String value) {
        mCurrentString = value;
        if ("0".equals(mCurrentInputType)) {
            cashFlowParmasBeanList.get(mIndex).setCfjValue(Double.parseDouble(value));
            chashFlowAdapter.notifyDataSetChanged();
        } else if ("1".equals(mCurrentInputType)) {
            cashFlowParmasBeanList.get(mIndex).setNjValue(Double.parseDouble(value));
            chashFlowAdapter.notifyDataSetChanged();
        } else if ("2".equals(mCurrentInputType)) {
            // Strips the trailing "%", so "5.5%" stores 5.5.
            iValue = Double.parseDouble(value.substring(0, value.length() - 1));
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(iValue, scale) + "%");
        } else if ("3".equals(mCurrentInputType)) {
            gessValue = Double.parseDouble(value);
            mCurrentTv.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(value), scale));
        }
    }

    @Override
    public void onSmallClick() {
        showSmallCalcPop();
    }

    /**
     * Dismisses whichever pop is open and hides the spacer, giving the space back to the content.
     * The spacer view is kept so later pops can reuse it.
     */
    private void closePop() {
        if (smallCalcPop != null) {
            if (smallCalcPop.isShowing()) {
                smallCalcPop.dismiss();
            }
        }
        if (bigCalcPop != null) {
            if (bigCalcPop.isShowing()) {
                bigCalcPop.dismiss();
            }
        }
        if (empView != null) {
            empView.setVisibility(View.GONE);
        }
    }

    /**
     * Stored values are never rounded; only their display is reformatted to the current scale.
     */
    private void setScale() {
        chashFlowAdapter.setScale(scale);
        chashFlowAdapter.notifyDataSetChanged();
        tvI.setText(DecimalFormatUtils.DoubleFormat(iValue, scale) + "%");
        if (Double.isNaN(irrValue)) {
            tvIrr.setText("NaN" + "%");
        } else {
            tvIrr.setText(DecimalFormatUtils.DoubleFormat(MathExtendUtils.multiply(irrValue, 100.0), scale) + "%");
        }
        tvNpv.setText(DecimalFormatUtils.DoubleFormat(npvVale, scale));
        tvGuess.setText(DecimalFormatUtils.DoubleFormat(gessValue, scale));
    }

    /**
     * Returns every row and both the i and guess fields to the normal background.
     */
    private void clearBg() {
        for (CashFlowParmasBean cashFlowParmasBean : cashFlowParmasBeanList) {
            cashFlowParmasBean.setBgSelect("0");
        }
        chashFlowAdapter.notifyDataSetChanged();
        tvI.setBackgroundResource(R.drawable.textview_normal_wihte);
        tvGuess.setBackgroundResource(R.drawable.textview_normal_wihte);
    }
}
