/*
 * Login screen that signs a user in by SMS code (the starting mode, which also needs an image
 * captcha), by password, or through QQ or WeChat authorisation. Button clicks read the inputs and
 * pass them to LoginPresenter, which validates them and runs the request. The presenter reports
 * back through the LoginContract.View methods here, which show or hide the loading dialog, draw
 * the captcha, start the code countdown, show errors, or leave the screen. Errors appear as a
 * banner that is added to the content view, slides down, waits one second through the Handler,
 * then slides up and is removed. The IS_CODE_LOGIN, mIsDestroyed and toastInfoheight fields are
 * shared between the click handlers, the presenter callbacks and the banner animation.
 */
package com.hj.jinkao.security.login.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.login.bean.LoginEventFlutterMessage;
import com.hj.jinkao.security.login.bean.LoginEventMessage;
import com.hj.jinkao.security.login.contract.LoginContract;
import com.hj.jinkao.security.login.presenter.LoginPresenter;
import com.hj.jinkao.security.login.presenter.RegisterPresenter;
import com.hj.jinkao.security.main.MainFlutterActivity;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面 LoginActivity
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, UMAuthListener {

    /**
     * The annotated view fields below are assigned by ButterKnife from the ids in activity_login1.
     */
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    @BindView(R.id.edt_phoneNum_login)
    EditText edtPhoneNumLogin;
    @BindView(R.id.edt_password_login)
    EditText edtPasswordLogin;
    @BindView(R.id.line_login)
    View lineLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_find_pass_login)
    TextView tvFindPassLogin;
    @BindView(R.id.tv_regist_login)
    TextView tvRegistLogin;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    /**
     * Text typed from the image captcha; it is sent along with the phone number when requesting an
     * SMS code.
     */
    @BindView(R.id.edt_img_verification_code)
    EditText edtImgVerificationCode;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.ll_img_code)
    LinearLayout llImgCode;
    @BindView(R.id.edt_verification_code_register)
    EditText edtVerificationCodeRegister;
    /**
     * Countdown button for requesting the SMS code; it stays unclickable until the phone field
     * holds more than 10 characters.
     */
    @BindView(R.id.btn_getVerificationCode_register)
    TimeButton btnGetVerificationCodeRegister;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.tv_change_login_type)
    TextView tvChangeLoginType;

    /**
     * Built in initView from the two intent flags; setPresenter can replace it.
     */
    private LoginPresenter mLoginPresenter;
    private RegisterPresenter mRegisterPresenter;

    private Dialog loadingDialog;

    /**
     * Set in onDestroy; showLoadingDialog and the banner's hide step check it so that nothing is
     * shown or scheduled after the activity is gone.
     */
    private boolean mIsDestroyed = false;

    private boolean isSeePass;

    /**
     * True means SMS-code mode. Each tv_change_login_type click flips it, and btn_login reads it
     * to pick which validation and login call to make.
     */
    private boolean IS_CODE_LOGIN = true;
    /**
     * 是否为回调到登录界面
     */
    private boolean isLoginCallBack = false;
    /**
     * Read from the "isToFirstPage" extra and handed to the presenter constructor together with
     * isLoginCallBack.
     */
    private boolean isToFirstPage = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * The caller's flag is stored as the "isLoginCallBack" extra; onCreate reads it back with a
     * default of false, so the one-argument start leaves it false.
     */
    public static void start(Context context, boolean isLoginCallBack) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("isLoginCallBack", isLoginCallBack);
        context.startActivity(starter);
    }

    public static void start(Context context, boolean isLoginCallBack, boolean isToFirstPage) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("isLoginCallBack", isLoginCallBack);
        starter.putExtra("isToFirstPage", isToFirstPage);
        context.startActivity(starter);
    }

    private String deviceMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the flags are already set before any setup the
        // base class runs.
        if (getIntent() != null) {
            isLoginCallBack = getIntent().getBooleanExtra("isLoginCallBack", false);
            isToFirstPage = getIntent().getBooleanExtra("isToFirstPage", false);
            deviceMessage = getIntent().getStringExtra("deviceMsg");
        }
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, 0);
        setContentView(R.layout.activity_login1);
        if (getIntent() != null) {
            // A true "register" extra shows a long toast saying the password is the last six
            // digits of the phone number.
            boolean isRegist = getIntent().getBooleanExtra("register", false);
            if (isRegist) {
                ToastUtils.showLong(this, "注册成功,密码为手机号后六位");
            }
        }
        // The TimeButton receives the saved state first and is then set up for a 60 * 1000 = 60000
        // ms countdown.
        btnGetVerificationCodeRegister.onCreate(savedInstanceState);
        btnGetVerificationCodeRegister.setTextAfter("重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);
        // The button starts disabled; textWatcher enables it once the phone number is long enough.
        btnGetVerificationCodeRegister.setClickable(false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        mLoginPresenter = new LoginPresenter(this, this, isLoginCallBack, isToFirstPage);
        loadingDialog = LoadingDialog.createLoadingDialog(this, "请求中...");

        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusbarHeight);
        vStatusBar.setLayoutParams(layoutParams);
        // Requests a captcha as soon as the screen opens; the result comes back through
        // showImgVerificationCode.
        mLoginPresenter.getImgVerificationCode();
        edtPhoneNumLogin.addTextChangedListener(textWatcher);
        mybar.setBackgroundColor(Color.WHITE);
        // Prefills both fields from SharedPreferences, with "" when a key is missing; the cursor
        // moves to the end only when a stored id exists.
        String siginId = (String) SharePreferencesUtil.getData(this, "siginId", "");
        String password = String.valueOf(SharePreferencesUtil.getData(this, "password", ""));
        edtPhoneNumLogin.setText(siginId);
        edtPasswordLogin.setText(password);
        if (!"".equals(siginId)) {
            edtPhoneNumLogin.setSelection(siginId.length());

        }

        // Requests read and write access to external storage. If the user denies it, the activity
        // finishes and the whole app exits through ActivityManager.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        finish();
                        ActivityManager.getInstance().killActivity(LoginActivity.this);
                        ActivityManager.getInstance().AppExit(LoginActivity.this);
                    }
                }).start();
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View childView) {
                // When opened as a login callback, the back arrow just closes this screen.
                // Otherwise it opens MainFlutterActivity and leaves this activity on the stack.
                if (isLoginCallBack) {
                    finish();
                    ActivityManager.getInstance().killActivity(LoginActivity.this);
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainFlutterActivity.class);

                    startActivity(intent);
                }
            }

            @Override
            public void onRightClick(View childView) {
                ZhugeSDK.getInstance().track(LoginActivity.this, "快速注册");
                // Tracking events go to both the ZhugeSDK and HuajinSDK trackers around the start
                // of registration.
                RegisterActivity.start(LoginActivity.this);
                HuajinSDK.getInstance().track(LoginActivity.this, "jingjishi快速注册");
            }

            @Override
            public void onClose(View childView) {

            }
        });
    }

    @OnClick({R.id.btn_login,
            R.id.tv_find_pass_login, R.id.tv_regist_login,
            R.id.iv_wechat_login, R.id.iv_qq_login,
            R.id.btn_getVerificationCode_register,R.id.tv_try, R.id.iv_refresh, R.id.tv_change_login_type})
    public void onClick(View view) {
        // The phone number is read once for every click, even for cases that do not use it.
        String phoneNum = edtPhoneNumLogin.getText().toString();
        switch (view.getId()) {
            case R.id.iv_refresh:
                mLoginPresenter.getImgVerificationCode();
                break;
            case R.id.btn_login://登录按钮
                // In code mode, the presenter validates phone and SMS code before smsCodeLogin. In
                // password mode, it validates phone and password before login. Nothing is sent if
                // validation returns false.
                if (IS_CODE_LOGIN) {
                    String verifiCode = edtVerificationCodeRegister.getText().toString();
                    if (mLoginPresenter.verificationCode(phoneNum, verifiCode)) {
                        mLoginPresenter.smsCodeLogin(phoneNum, verifiCode);
                    }
                } else {
                    String password = edtPasswordLogin.getText().toString();
                    if (mLoginPresenter.verification(phoneNum, password)) {
                        mLoginPresenter.login(phoneNum, password);
                    }
                }
                break;
            case R.id.tv_find_pass_login://找回密码
                ForgetActivity.start(this);
                break;
            case R.id.tv_regist_login://注册
                ZhugeSDK.getInstance().track(this, "快速注册");
                RegisterActivity.start(this);
                HuajinSDK.getInstance().track(this, "CFA快速注册");
                break;
            case R.id.iv_wechat_login:
                //微信登录
                UMShareAPI.get(this).deleteOauth(this,
                        SHARE_MEDIA.WEIXIN,
                        null);
                UMShareAPI.get(this).doOauthVerify(this,
                        SHARE_MEDIA.WEIXIN,
                        this);
                break;
            case R.id.iv_qq_login:
                //QQ登录
                UMShareAPI.get(this).doOauthVerify(this,
                        SHARE_MEDIA.QQ,
                        this);
                break;
            case R.id.tv_try:
                // Same exit rule as the title bar's left button, plus a tracking event.
                if (isLoginCallBack) {
                    finish();
                    ActivityManager.getInstance().killActivity(LoginActivity.this);
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainFlutterActivity.class);
                    startActivity(intent);
                }
                HuajinSDK.getInstance().track(this, "CFA试用一下");
                break;
            case R.id.btn_getVerificationCode_register://获取验证码
                // Despite its name, phoneNum2 holds the trimmed captcha text. Both values go to
                // the presenter, and upTimeButton starts the countdown once the code request goes
                // through.
                final String phoneNum2 = edtImgVerificationCode.getText().toString().trim();
                if (mLoginPresenter.verificationPhoneNum(phoneNum, phoneNum2)) {
                    mLoginPresenter.getVerificationCode(phoneNum, phoneNum2);
                }
                break;
            case R.id.tv_change_login_type:
                // The label shows the mode that the next click switches to. Leaving password mode
                // shows the captcha and SMS rows and hides the password row; the other branch does
                // the reverse.
                if (!IS_CODE_LOGIN) {
                    llPassword.setVisibility(View.GONE);
                    llImgCode.setVisibility(View.VISIBLE);
                    llPhoneCode.setVisibility(View.VISIBLE);
                    tvChangeLoginType.setText("密码登录");
                } else {
                    llPassword.setVisibility(View.VISIBLE);
                    llImgCode.setVisibility(View.GONE);
                    llPhoneCode.setVisibility(View.GONE);
                    tvChangeLoginType.setText("验证码登录");
                }
                // Flipped only after the views are updated, so each branch above tests the mode
                // being left.
                IS_CODE_LOGIN = !IS_CODE_LOGIN;
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Changes nothing while a countdown runs, so typing cannot re-enable the button early.
            // Otherwise more than 10 characters (for example an 11-digit mobile number) makes it
            // clickable, and 10 or fewer grey it out.
            if (!btnGetVerificationCodeRegister.getIsCountDown()) {
                if (edtPhoneNumLogin.getText().length() > 10) {
                    btnGetVerificationCodeRegister.setClickable(true);
                    btnGetVerificationCodeRegister.setBackgroundResource(R.drawable.button_normal);
                    btnGetVerificationCodeRegister.setTextColor(Color.WHITE);
                } else {
                    btnGetVerificationCodeRegister.setClickable(false);
                    btnGetVerificationCodeRegister.setBackgroundColor(Color.parseColor("#E0E0E0"));
                    btnGetVerificationCodeRegister.setTextColor(getResources().getColor(R.color.font_hint));
                }
            }
        }
    };

    @Override
    public void showLoadingDialog() {
        // Any open dialog is closed first so repeated calls do not stack. After destruction
        // nothing is shown, and after onDestroy the dialog reference is null anyway.
        closeLoadingDialog();
        if (mIsDestroyed) {
            return;
        }
        if (loadingDialog != null) {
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
    public void showLoadingEorr(String msg) {

        // Presenter errors appear as the sliding banner, not as a toast.
        showMyToastInfo(msg);

    }

    @Override
    public void intoMain(String isUpdata, String desp, String url) {
        // Update details from the presenter are passed on to the main screen, then this screen
        // closes and is removed from ActivityManager.
        Intent intent = new Intent(LoginActivity.this, MainFlutterActivity.class);
        intent.putExtra("isUpdata", isUpdata);
        intent.putExtra("desp", desp);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void upTimeButton() {
        btnGetVerificationCodeRegister.startTimeDown();
    }

    @Override
    public void showImgVerificationCode(String imgStr) {
        // The presenter supplies the captcha as a string, which is decoded into a bitmap here.
        Bitmap codeBitmap = BitmapToStringUtils.strToBitmap(imgStr);
        ivVerificationCode.setImageBitmap(codeBitmap);
    }

    /**
     * 登录成功后关闭登录界面并发送登录事件
     */
    @Override
    public void loginCallBack(String msg) {
        // The Flutter login event is posted before finishing, and LoginEventMessage after the
        // activity is removed from ActivityManager.
        EventBus.getDefault().post(new LoginEventFlutterMessage());
        finish();
        ActivityManager.getInstance().killActivity(LoginActivity.this);
        EventBus.getDefault().post(new LoginEventMessage());
    }

    @Override
    public void loginToFirstPage() {
        finish();
        // The main screen is told, through the "isToFirst" extra, to open its first page.
        startActivity(new Intent(this, MainFlutterActivity.class).putExtra("isToFirst", true));
    }

    @Override
    public void showDeviceMessage(String msg) {

    }

    @Override
    public void setPresenter(Object presenter) {
        mLoginPresenter = (LoginPresenter) presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // After this runs, mIsDestroyed blocks new dialogs and hide messages. Clearing the handler
        // drops any pending hide message, so its animation never runs on a destroyed activity.
        super.onDestroy();
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCodeRegister.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // QQ logins send map's "openid" with type "1", and WeChat logins send "unionid" with type
        // "2". Other platforms are ignored. A missing key reaches terraceLogin as null.
        if (share_media == SHARE_MEDIA.QQ) {
            String xu = map.get("openid");
            LogUtils.e(map.get("name"));
            mLoginPresenter.terraceLogin(xu, "1");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            String xu = map.get("unionid");
            mLoginPresenter.terraceLogin(xu, "2");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Authorisation failures for QQ or WeChat only show a short toast; no presenter call is
        // made.
        if (share_media == SHARE_MEDIA.QQ) {
            ToastUtils.showShort(this, "QQ登录授权失败");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            ToastUtils.showShort(this, "微信登录授权失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (share_media == SHARE_MEDIA.QQ) {
            ToastUtils.showShort(this, "取消QQ登录");
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            ToastUtils.showShort(this, "取消微信登录");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI; the onComplete, onError and onCancel callbacks
        // depend on it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 自定义提示信息
     */
    private void showMyToastInfo(String messge) {
        /**
         * 接收到通知后，有3种动画效果，依次执行。
         * 1、向下移动通知条幅界面，直到完全显示出来
         * 2、停止动画，等待一秒钟
         * 3、随即向上移动通知条幅，直到全部隐藏
         */
        toastInfoheight = ScreenUtils.getScreenHeight(this) + DisplayUtil.dip2px(this, 48);

        //获取窗口的view
        View rootView = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        //加载自定义的通知组件
        final View toastInfoView = LayoutInflater.from(this).inflate(R.layout.toast_info, (ViewGroup) rootView, false);
        // Top padding equal to the status bar height keeps the message text below the status bar.
        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        toastInfoView.setPadding(0, statusbarHeight, 0, 0);
        TextView tv_message = (TextView) toastInfoView.findViewById(R.id.tv_message);
        tv_message.setText(messge);

        // Returning true consumes every touch, so taps on the banner never reach the login views
        // under it.
        toastInfoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //添加通知视图并设置向下移动的动画
        ((ViewGroup) rootView).addView(toastInfoView);
        // The banner starts toastInfoheight above its place and slides to 0 over 800 ms. For
        // example, a 1920 px screen at density 3 gives 1920 + 144 = 2064, so it moves from -2064
        // to 0.
        ObjectAnimator oat = ObjectAnimator.ofFloat(toastInfoView, "translationY", -toastInfoheight, 0);
        oat.setDuration(800);

        //在移动结束后执行停留1秒后的向上移动动画
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the slide-in ends, a what = 1 message carrying the banner is posted for
                // 1000 ms later. It is skipped if the activity has been destroyed, and the banner
                // then stays in the view tree.
                Message message = new Message();
                message.what = 1;
                message.obj = toastInfoView;
                if (!mIsDestroyed) {
                    handler.sendMessageDelayed(message, 1000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        //为动画设置监听器
        oat.addListener(animatorListener);
        //开始动画执行
        oat.start();

    }

    /**
     * Set each time a banner is shown and read again by the Handler for the slide-out distance, so
     * both moves cover the same distance.
     */
    int toastInfoheight = 0;
    /**
     * Created during field setup on the main thread, so its messages and animations run on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    final View toastInfoView = (View) msg.obj;

                    // Reverses the slide-in, moving from 0 back up by toastInfoheight over 800 ms.
                    ObjectAnimator oat = ObjectAnimator.ofFloat(toastInfoView, "translationY", 0, -toastInfoheight);
                    oat.setDuration(800);
                    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The content view is looked up again here rather than captured, and
                            // the banner is removed only after it is fully hidden.
                            ViewGroup rootView = (ViewGroup) LoginActivity.this.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                            //移动结束后删除自定义视图
                            rootView.removeView(toastInfoView);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    };
                    oat.addListener(animatorListener);
                    oat.start();

                    break;
            }

        }
    };
}
