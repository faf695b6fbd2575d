/*
 * Registration screen where a user enters a phone number, an image captcha and an SMS code, then
 * submits to the presenter. initView creates the presenter, which fetches the first captcha image,
 * and attaches a watcher that enables the SMS-code button only when the phone field holds at least
 * 11 characters and no countdown is running. Clicks are routed through onClick to presenter calls.
 * The presenter answers through the contract methods: loading dialog, captcha image, countdown
 * start and finishMyself. finishMyself records an analytics event and hands over to the login
 * screen, passing on the isBack flag received at start.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.login.contract.RegisterContract;
import com.hj.jinkao.security.login.presenter.RegisterPresenter;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    @BindView(R.id.edt_phoneNum_register)
    EditText edtPhoneNumRegister;
    @BindView(R.id.edt_password_register)
    EditText edtPasswordRegister;
    @BindView(R.id.edt_passwordAgain_register)
    EditText edtPasswordAgainRegister;
    @BindView(R.id.edt_verification_code_register)
    EditText edtVerificationCodeRegister;
    @BindView(R.id.btn_getVerificationCode_register)
    TimeButton btnGetVerificationCodeRegister;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_contract_register)
    TextView tvContractRegister;
    @BindView(R.id.mytitlebar)
    MytitleBar mytitlebar;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R.id.line_login)
    View lineLogin;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_dialog)
    ImageView ivDialog;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.edt_img_verification_code)
    EditText edtImgVerificationCode;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;

    //跳转登录页面时传递的参数
    private boolean isBack;
    /**
     * Built in initView; setPresenter can replace it.
     */
    private RegisterPresenter mPresenter;
    private Dialog loadingDialog;

    /**
     * 启动本页面
     *
     * @param context
     * @param isBack  跳转登录页面时传递的参数
     */
    public static void start(Context context, boolean isBack) {
        // The "isback" key must match the one read in onCreate.
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isback", isBack);
        context.startActivity(intent);
    }

    /**
     * Sends no "isback" extra, so onCreate falls back to false.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBooleanExtra returns the false default when the key is absent, as with the
        // one-argument start.
        if (getIntent() != null) {
            isBack = getIntent().getBooleanExtra("isback", false);
        }
        setContentView(R.layout.activity_register);
        // Paired with the onDestroy call in this class's onDestroy so the button's countdown state
        // follows the activity lifecycle.
        btnGetVerificationCodeRegister.onCreate(savedInstanceState);
        btnGetVerificationCodeRegister.
                setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        // Starts disabled because the phone field is empty; the text watcher enables it later.
        btnGetVerificationCodeRegister.setEnabled(false);



    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        mPresenter = new RegisterPresenter(this, this);
        mPresenter.start();

        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        //手机号码长度变化时切换验证码按钮状态
        edtPhoneNumRegister.addTextChangedListener(textWatcher);
        // Loads the first captcha image; the result arrives through showImgVerificationCode.
        mPresenter.getImgVerificationCode();

    }

    @Override
    protected void initListener() {
        mytitlebar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {

            @Override
            public void onLeftClick(View v) {
                finish();
                ActivityManager.getInstance().killActivity(RegisterActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });


    }

    /**
     * Set in onDestroy so a late presenter callback cannot show the dialog on a finished screen.
     */
    private boolean mIsDestroyed = false;

    @Override
    public void showLoadingDialog() {
        // Closing first keeps repeated calls from stacking a second show on an open dialog.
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
    public void showLoadingEorr(String error) {
        ToastUtils.showShort(this, error);
    }

    @Override
    public void showImgVerificationCode(String imageString) {
        // The presenter supplies the image as a string, which is decoded into a bitmap before
        // display.
        Bitmap imgCode = BitmapToStringUtils.strToBitmap(imageString);
        ivVerificationCode.setImageBitmap(imgCode);
    }

    @Override
    public void upTimeButton() {
        // Called by the presenter once an SMS code request goes out, which starts the button
        // countdown.
        btnGetVerificationCodeRegister.startTimeDown();
    }

    @Override
    public void finishMyself() {
        // Reads the phone field at callback time, so the event carries whatever number is still in
        // the field.
        String phoneNum = edtPhoneNumRegister.getText().toString();
        //诸葛打点
        JSONObject eventObject = new JSONObject();
        // If building the property object fails, the trace is printed and the event is still
        // tracked with the object as built so far.
        try {
            eventObject.put("手机号", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(this, "jingjishi注册成功", eventObject);
        // The activity is finished and removed from ActivityManager before LoginActivity starts,
        // so this screen leaves the back stack.
        finish();
        ActivityManager.getInstance().killActivity(this);
        LoginActivity.start(this, isBack);
    }

    /**
     * Runs on every edit of the phone field.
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
            // While a countdown runs the button is left untouched, so typing cannot re-enable it
            // early.
            if (btnGetVerificationCodeRegister.getIsCountDown()) {

            } else {
                // A length above 10 means 11 or more characters; for example 11 digits enable the
                // button and 10 disable it again.
                if (edtPhoneNumRegister.getText().length() > 10) {
                    btnGetVerificationCodeRegister.setEnabled(true);
                    btnGetVerificationCodeRegister.setBackgroundResource(R.drawable.button_normal);
                    btnGetVerificationCodeRegister.setTextColor(Color.WHITE);
                } else {
                    btnGetVerificationCodeRegister.setEnabled(false);
                    btnGetVerificationCodeRegister.setBackgroundColor(Color.parseColor("#E0E0E0"));
                    btnGetVerificationCodeRegister.setTextColor(getResources().getColor(R.color.font_hint));
                }
            }
        }
    };

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if given anything other than a RegisterPresenter.
        mPresenter = (RegisterPresenter) presenter;
    }

    @OnClick({R.id.tv_contract_register, R.id.btn_getVerificationCode_register, R.id.rl_dialog, R.id.tv_login_register, R.id.iv_refresh, R.id.btn_register, R.id.iv_dialog, R.id.iv_close})
    public void onClick(View view) {
        // All field values are read up front even though each case uses only some of them.
        String phoneNum = edtPhoneNumRegister.getText().toString();
        String password = "";
        String passwordAgain = "";
        String verificationCode = edtVerificationCodeRegister.getText().toString();
        // rl_dialog is listed in @OnClick but has no case, so its clicks fall to default and do
        // nothing.
        switch (view.getId()) {
            //刷新验证码
            case R.id.iv_refresh:
                mPresenter.getImgVerificationCode();
                break;
            case R.id.btn_getVerificationCode_register:
                String code = edtImgVerificationCode.getText().toString().trim();
                // The SMS code is requested only if the presenter accepts the phone number
                // together with the typed captcha text.
                if(mPresenter.verificationPhoneNum(phoneNum,code)){
                    mPresenter.getVerificationCode(phoneNum,code);
                }


                break;
            case R.id.iv_close:
                rlDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_contract_register:
                //打开协议合同webview
                String url = "file:///android_asset/kaoShi.html";
                // Opens the agreement page bundled in the app assets in the in-app web view, with
                // a fixed title.
                WebViewActivity.start(this, url, "经济师题库注册与使用协议");
                break;
            case R.id.btn_register:
                // Registration is sent only when the presenter's check of the collected values
                // succeeds.
                if (mPresenter.verification(phoneNum, password, passwordAgain, verificationCode)) {
                    password =phoneNum.substring(5,11);
                    mPresenter.register(phoneNum, password, verificationCode);
                }

                break;
            case R.id.tv_login_register:
                //回到登录页
                LoginActivity.start(this, isBack);
                finish();
                ActivityManager.getInstance().killActivity(this);
                break;
            case R.id.iv_dialog:
                rlDialog.setVisibility(View.GONE);
                break;

            default:
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired with the onPause calls below, keyed by activityName.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(activityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before the dialog is closed and dropped, so any later showLoadingDialog
        // call does nothing.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCodeRegister.onDestroy();

    }
}
