/*
 * Lets the user type a coupon code and redeem it through the coupon presenter. The exchange button
 * sends the trimmed text to the presenter, which reports back through the view methods: loading
 * dialog, messages and onExchangeSuccess. The dialog is created in initView and released in
 * onDestroy. A destroyed flag then stops late callbacks from showing it again.
 */
package com.hj.jinkao.security.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.my.contract.ExchangeCouponContract;
import com.hj.jinkao.security.my.presenter.CouponPresenter;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

/**
 * 兑换优惠券页面
 */

public class ExchangeCouponActivity extends BaseActivity implements ExchangeCouponContract.View {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.edt_coupon_num)
    EditText edtCouponNum;
    @BindView(R.id.btn_exchang)
    Button btnExchang;
    private Dialog loadingDialog;
    private CouponPresenter mCouponPresenter;
    /**
     * Set in onDestroy and checked before the dialog is shown.
     */
    private boolean mIsDestroyed = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeCouponActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coupon);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Must run before any presenter callback. Until then loadingDialog is null, and the show
        // and close methods do nothing.
        loadingDialog= LoadingDialog.createLoadingDialog(this,"兑换中...");
        mCouponPresenter = new CouponPresenter(this,this);
    }

    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("兑换优惠券");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back, R.id.btn_exchang})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.mybar_iv_back:
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.btn_exchang:
                // Trimmed so leading and trailing spaces are not sent. An empty field still
                // reaches the presenter as an empty string.
                String code = edtCouponNum.getText().toString().trim();
                mCouponPresenter.exchangeCoupon(code);
                break;
        }
    }



    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Any open dialog is dismissed first. Nothing is shown once the activity is destroyed or
        // the dialog has been released.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null){
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this,message);
    }

    @Override
    public void onExchangeSuccess() {
        // Empties the input after a successful redemption, so the field is ready for the next
        // code.
        edtCouponNum.setText("");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // Dismisses before nulling so no dialog window stays attached to the destroyed activity.
        // Afterwards the null checks turn later show and close calls into no-ops.
        closeLoadingDialog();
        loadingDialog = null;
    }
}
