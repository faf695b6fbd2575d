/*
 * Runs the SMS check that unbinds a device from the given phone number. star passes the phone,
 * device id and btype as extras, and onCreate reads them. It starts the 60-second countdown on the
 * code button and asks the presenter to send a code right away. The Next button sends the typed
 * code with the three stored values to VerifyPhonePresenter, and the result comes back through the
 * contract's View callbacks. In unBindSussess, if the unbound device is the one running the app,
 * the user is signed out and sent to login; otherwise only this screen closes.
 */
package com.hj.jinkao.security.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.my.contract.VerifyPhoneContract;
import com.hj.jinkao.security.my.presenter.VerifyPhonePresenter;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.SystemUtils;

public class VerifyPhoneActivity extends BaseActivity implements VerifyPhoneContract.View {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * These hold the extras read in onCreate, and each is null if its extra is missing; mDeviceid
     * must be non-null by the time unBindSussess calls equals on it.
     */
    private String mPhone;
    private String mDeviceid;
    private String mBtype;
    private VerifyPhonePresenter verifyPhonePresenter;


    /**
     * The extra keys, including the spelling "devideid", must match the ones onCreate reads, or
     * the fields stay null.
     */
    public static void star(Context context, String phone, String devideid, String btype) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("devideid", devideid);
        intent.putExtra("btype", btype);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mPhone = getIntent().getStringExtra("phone");
            mDeviceid = getIntent().getStringExtra("devideid");
            mBtype = getIntent().getStringExtra("btype");
        }
        setContentView(R.layout.activity_verify_phone);
        // The TimeButton gets the saved state here and is paired with its onDestroy call in this
        // activity's onDestroy.
        btnGetVerificationCode.onCreate(savedInstanceState);
        btnGetVerificationCode
                .setTextAfter("重新获取").setTextBefore("获取验证码")
                .setLenght(60 * 1000);
        // The button is disabled and the countdown started at once because a code is requested
        // immediately below, which stops the user from asking for a second code straight away.
        btnGetVerificationCode.setEnabled(false);
        btnGetVerificationCode.startTimeDown();
        verifyPhonePresenter = new VerifyPhonePresenter(this, this);
        // The first code is sent as soon as the screen opens, without a tap.
        verifyPhonePresenter.unBinddeviceSendCode();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initLoadingDialog("数据加载中");
        // The tip is built from the phone extra, so a missing extra shows the text "null".
        tvPhoneTip.setText("请输入"+mPhone+"收到的验证码");
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow closes the screen and also removes it from ActivityManager's
                // tracked list.
                finish();
                ActivityManager.getInstance().killActivity(VerifyPhoneActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
    }

    @OnClick({R.id.btn_next, R.id.btn_getVerificationCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String verification_code = edtVerificationCode.getText().toString();
                // Only a fully empty field is rejected; a field holding only spaces is still sent.
                if ("".equals(verification_code)) {
                    showToast("请填写验证码");
                    return;
                }
                // The outcome is not handled here; it arrives later through showMessage or
                // unBindSussess.
                verifyPhonePresenter.unBinddevice(mPhone, verification_code, mDeviceid, mBtype);
                break;
            case R.id.btn_getVerificationCode:
                verifyPhonePresenter.unBinddeviceSendCode();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        btnGetVerificationCode.onDestroy();
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void closeLoadingDialog() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void unBindSussess() {
        // The unbound device id is compared with this device's id from SystemUtils to decide
        // between a full sign-out and simply closing the screen.
        if (mDeviceid.equals(SystemUtils.getUniquePsuedoID())) {
            finish();
            // Stored user data is cleared before all activities are killed and the application
            // state is reset, so LoginActivity starts with no saved session.
            SpClear();
            ActivityManager.getInstance().killAllActivity();
            Myapplication myapplication = (Myapplication) getApplicationContext();
            myapplication.clear();
            LoginActivity.start(this);
        } else {
            finish();
            ActivityManager.getInstance().killActivity(this);
        }

    }

    /**
     * The presenter is kept in the field created in onCreate, so the one passed here is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {
    }


    /**
     * Removes the saved login token, the user profile fields and the per-user preference keys, so
     * a later start finds no session.
     */
    private void SpClear() {
        SharePreferencesUtil.removeData(this, "token");
        SharePreferencesUtil.removeData(this, "password");
        SharePreferencesUtil.removeData(this, "userName");
        SharePreferencesUtil.removeData(this, "userID");
        SharePreferencesUtil.removeData(this, "userNikeName");
        SharePreferencesUtil.removeData(this, "userHeadImg");
        SharePreferencesUtil.removeData(this, "userIdCard");
        SharePreferencesUtil.removeData(this, "userPhone");
        SharePreferencesUtil.removeData(this, "subjectCode");
        SharePreferencesUtil.removeData(this, "subjectID");
        SharePreferencesUtil.removeData(this, "currentModuleExamType");//当前考试类型
        SharePreferencesUtil.removeData(this, "myOrderLive");
        SharePreferencesUtil.removeData(this, "isShowTrariff");
        SharePreferencesUtil.removeData(this, "openid");
        SharePreferencesUtil.removeData(this, "terraceType");
        SharePreferencesUtil.removeData(this, "liveRoomId");
        SharePreferencesUtil.removeData(this, "is_float");
        SharePreferencesUtil.removeData(this, "terraceType");
    }
}
