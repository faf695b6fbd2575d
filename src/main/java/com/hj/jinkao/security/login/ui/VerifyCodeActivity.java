/*
 * Shows the phone number a verification code was sent to and runs a 60-second resend countdown on
 * a TimeButton. Callers open it through start, which puts the number in the intent. onCreate reads
 * the number, configures the button and starts the countdown straight away unless the button,
 * already given savedInstanceState, reports that one is running. The countdown button gets the
 * lifecycle calls in onCreate and onDestroy, and the title bar's left button closes the screen.
 */
package com.hj.jinkao.security.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.ScreenUtils;

public class VerifyCodeActivity extends BaseActivity {
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_code_send_to)
    TextView tvCodeSendTo;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    private String phoneNum;

    /**
     * The only extra this activity reads is "phoneNum", so calling this helper keeps the key in
     * one place.
     */
    public static void start(Context context,String phoneNum){
        Intent intent = new Intent(context,VerifyCodeActivity.class);
        intent.putExtra("phoneNum",phoneNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, phoneNum stays null, and initView then shows "null" after the
        // prompt text.
        if(getIntent() != null){
            phoneNum = getIntent().getStringExtra("phoneNum");
        }
        setContentView(R.layout.activity_verify_code);
        setStatusBarColor(this, 0);
        mybar.setBackgroundColor(Color.WHITE);
        // Passes the saved state to the button, which lets getIsCountDown below see a countdown
        // that was already in progress.
        btnGetVerificationCode.onCreate(savedInstanceState);
        // The length is in milliseconds: 60 * 1000 = 60000, i.e. 60 seconds before the "重新获取" text
        // is shown.
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        btnGetVerificationCode.setEnabled(false);
        // Skips the restart so a restored countdown keeps its remaining time instead of starting
        // again from 60 s.
        if (!btnGetVerificationCode.getIsCountDown()) {
            btnGetVerificationCode.startTimeDown();
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        //状态栏占位视图的高度设为状态栏高度
        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        // LinearLayout params are used because the placeholder sits in a LinearLayout; its height
        // becomes the device's status bar height.
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        vStatusBar.setLayoutParams(statusParams);
        tvCodeSendTo.setText("验证码已发送到："+phoneNum);
    }

    @Override
    protected void initListener() {
        btnGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking only restarts the countdown; no code request is sent from this
                // activity.
                btnGetVerificationCode.startTimeDown();
            }
        });
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                finish();
                // Also removes the activity from ActivityManager's tracking, as other screens here
                // do when they close.
                ActivityManager.getInstance().killActivity(VerifyCodeActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the onCreate call on the button so its countdown stops with the activity.
        btnGetVerificationCode.onDestroy();
    }
}
