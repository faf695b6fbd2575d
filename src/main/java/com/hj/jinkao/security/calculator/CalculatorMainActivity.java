/*
 * Hub screen that lists the calculator tools and opens the matching tool activity when one is
 * tapped. It registers with the default EventBus during view setup and unregisters in onDestroy.
 * While registered, it can be closed from another screen: a posted CloseCalMain event finishes it
 * and removes it from the shared ActivityManager, the same way the back arrow does.
 * CashflowActivity posts that event when it is left while marked as the floating calculator.
 */
package com.hj.jinkao.security.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.fenvera.commonlibrary.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalculatorMainActivity extends BaseActivity {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.ll_bond)
    LinearLayout llBond;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_currency)
    LinearLayout llCurrency;
    @BindView(R.id.ll_calculator)
    LinearLayout llCalculator;
    @BindView(R.id.ll_housing_loan)
    LinearLayout llHousingLoan;
    @BindView(R.id.ll_cash_flow)
    LinearLayout llCashFlow;
    @BindView(R.id.ll_interest_rate)
    LinearLayout llInterestRate;
    @BindView(R.id.ll_statistics)
    LinearLayout llStatistics;

    /**
     * Launches the hub with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CalculatorMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_main);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
    }

    /**
     * Registration happens here, during initView, and is paired with the unregister in onDestroy.
     */
    private void initBar() {
        mybarTvTitle.setText("金考易计算器");
        mybarIvBack.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initListener() {

    }

    /**
     * One handler serves every tool tile and the back arrow, dispatched by view id; any other id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_cash_flow, R.id.ll_housing_loan, R.id.ll_calculator, R.id.ll_date, R.id.ll_bond, R.id.ll_statistics, R.id.ll_interest_rate, R.id.ll_currency,R.id.mybar_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_currency:
                CurrencyActivity.start(this);
                break;
            case R.id.ll_cash_flow:
                CashflowActivity.start(this);
                break;
            case R.id.ll_housing_loan:
                HousingLoanActivity.start(this);
                break;
            case R.id.ll_interest_rate:
                InterestRateActivity.start(this);
                break;
            case R.id.ll_statistics:
                StatisticsActivity.start(this);
                break;
            case R.id.ll_bond:
                BondActivity.start(this);
                break;
            case R.id.ll_date:
                DateActivity.start(this);
                break;
            case R.id.ll_calculator:
                CalculatorActivity.start(this);
                break;
            // Back both finishes the activity and removes it from ActivityManager's tracking, so
            // the two stay consistent.
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseCalMain closeCalMain) {
        // The event carries no data; any non-null instance closes the hub.
        if (closeCalMain != null) {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
