/*
 * Links a third-party account, identified by the openid and platform type passed in the start
 * intent, to a phone number in two stages on one screen. In the first stage the user enters a
 * phone number, an image captcha and an SMS code. The presenter's goNext then receives these with
 * the openid and type. showModifyPassLayout hides that stage and shows the password form, whose
 * values go to setPassword. intoMain opens the main screen with update details and closes this
 * one. The presenter is built in initView, which also loads the captcha.
 */
package com.hj.jinkao.security.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.login.contract.RelationPhoneContract;
import com.hj.jinkao.security.login.presenter.RelationPhonePresenter;
import com.hj.jinkao.security.main.MainFlutterActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;

public class RelationPhoneActivity extends BaseActivity implements RelationPhoneContract.View {
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.edt_phoneNum)
    EditText edtPhoneNum;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_passwordAgain)
    EditText edtPasswordAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_one_forget)
    LinearLayout llOneForget;
    @BindView(R.id.edt_img_verification_code)
    EditText edtImgVerificationCode;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Created only in initView; setPresenter does not replace it.
     */
    private RelationPhonePresenter mRelationPhonePresenter;
    private Dialog loadingDialog;
    private boolean mIsDestroyed = false;
    /**
     * Filled from the start intent and sent to the presenter at both the next and password steps.
     */
    private String mOpenid = "";
    private String mTerraceType = "";


    /**
     * 启动本页面
     */
    public static void start(Context context, String openid, String terraceType) {
        // The "openid" and "terracetype" keys must match the ones read in onCreate.
        Intent intent = new Intent(context, RelationPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("terracetype", terraceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate; getStringExtra returns null for a missing key,
        // replacing the empty-string defaults.
        if (getIntent() != null) {
            mOpenid = getIntent().getStringExtra("openid");
            mTerraceType = getIntent().getStringExtra("terracetype");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_phone);
        // Paired with the onDestroy call below so the countdown button follows the activity
        // lifecycle.
        btnGetVerificationCode.onCreate(savedInstanceState);
        btnGetVerificationCode.
                setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        btnGetVerificationCode.setEnabled(false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        mRelationPhonePresenter = new RelationPhonePresenter(this, this);
        // Loads the first captcha image; it arrives through showImgVerificationCode.
        mRelationPhonePresenter.getImgVerificationCode();

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {

            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(RelationPhoneActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        //手机号码长度变化时切换验证码按钮状态
        edtPhoneNum.addTextChangedListener(textWatcher);

    }

    @OnClick({R.id.btn_ok, R.id.btn_next, R.id.iv_refresh, R.id.btn_getVerificationCode})
    public void Onclick(View v) {
        String phoneNum;
        switch (v.getId()) {
            case R.id.btn_ok:
                // Password and confirmation are sent separately so the presenter can compare them.
                String newPassword = edtPassword.getText().toString();
                String passwordAgain = edtPasswordAgain.getText().toString();
                phoneNum = edtPhoneNum.getText().toString();
                mRelationPhonePresenter.setPassword(phoneNum, mOpenid, mTerraceType, newPassword, passwordAgain);
                break;
            case R.id.iv_refresh:
                mRelationPhonePresenter.getImgVerificationCode();
                break;
            case R.id.btn_getVerificationCode:
                String phoneNume = edtPhoneNum.getText().toString();
                String imgVerificationCode = edtImgVerificationCode.getText().toString().trim();
                // On success the presenter is expected to call upTimeButton to start the
                // countdown.
                mRelationPhonePresenter.getVerificationCode(phoneNume, imgVerificationCode);
                break;
            case R.id.btn_next:
                phoneNum = edtPhoneNum.getText().toString();
                String verificationCode = edtVerificationCode.getText().toString();
                mRelationPhonePresenter.goNext(phoneNum, verificationCode, mOpenid, mTerraceType);
                break;
        }
    }

    /**
     * Enables the SMS code button once the phone field has 11 or more characters, unless a
     * countdown is running.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // During a countdown the button keeps its state, so editing the number cannot
            // re-enable it early.
            if (btnGetVerificationCode.getIsCountDown()) {

            } else {
                if (edtPhoneNum.getText().length() > 10) {
                    btnGetVerificationCode.setEnabled(true);
                    btnGetVerificationCode.setBackgroundResource(R.drawable.button_normal);
                    btnGetVerificationCode.setTextColor(Color.WHITE);
                } else {
                    btnGetVerificationCode.setEnabled(false);
                    btnGetVerificationCode.setBackgroundColor(Color.parseColor("#E0E0E0"));
                    btnGetVerificationCode.setTextColor(getResources().getColor(R.color.font_hint));
                }
            }
        }
    };

    @Override
    public void showLoadingDialog() {
        // Closing first avoids showing the dialog twice; the flag blocks showing it after destroy.
        closeLoadingDialog();
        if (!mIsDestroyed && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void intoMain(String isUpData, String desp, String url) {
        Intent intent = new Intent(this, MainFlutterActivity.class);
        intent.putExtra("isUpdata", isUpData);
        intent.putExtra("desp", desp);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
        // Finishing and removing this screen from ActivityManager keeps back navigation from
        // returning to the linking flow.
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showModifyPassLayout() {
        // Switches from the phone and SMS stage to the password stage; both layouts live in the
        // same activity.
        llModify.setVisibility(View.VISIBLE);
        llOneForget.setVisibility(View.GONE);
    }

    @Override
    public void showImgVerificationCode(String imageString) {
        Bitmap imgCode = BitmapToStringUtils.strToBitmap(imageString);
        ivVerificationCode.setImageBitmap(imgCode);
    }

    @Override
    public void upTimeButton() {
        btnGetVerificationCode.startTimeDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and dropped, so late presenter callbacks
        // cannot reopen it.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCode.onDestroy();
    }
}
