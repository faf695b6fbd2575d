/*
 * Displays a checkout screen for an order. start puts the order code and total price into the
 * intent, onCreate reads them back, and initView writes them into the two text views after titling
 * the bar. The back arrow is the only click handled; it closes the screen and passes the activity
 * to ActivityManager.killActivity.
 */
package com.hj.jinkao.security.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.fenvera.commonlibrary.ActivityManager;

public class CashierActivity extends BaseActivity {
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_total_sum)
    TextView tvTotalSum;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.iv_wechat_is_select)
    ImageView ivWechatIsSelect;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.iv_alipay_is_select)
    ImageView ivAlipayIsSelect;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * These start as empty text, but getStringExtra returns null for a missing extra, and that
     * null then replaces the default.
     */
    private String mOrderCode="";
    private String mTotalPrice="";

    /**
     * Both values travel as strings, so the caller decides how the price is formatted.
     */
    public static void start(Context context,String orderCode,String totalPrice){

        Intent intent = new Intent(context,CashierActivity.class);
        intent.putExtra("orderCode",orderCode);
        intent.putExtra("totalPrice",totalPrice);
        context.startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            mOrderCode = getIntent().getStringExtra("orderCode");
            mTotalPrice = getIntent().getStringExtra("totalPrice");
        }
        setContentView(R.layout.activity_cashier);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();
        // Both values are shown exactly as received, with no formatting.
        tvOrderCode.setText(mOrderCode);
        tvTotalSum.setText(mTotalPrice);
    }
    private void initBar(){
        mybarTvTitle.setText("收银台");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }
    @OnClick({R.id.mybar_iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.mybar_iv_back:
                finish();
                // Besides finish, the activity is also passed to ActivityManager.killActivity.
                ActivityManager.getInstance().killActivity(this);
                break;
        }

    }



}
