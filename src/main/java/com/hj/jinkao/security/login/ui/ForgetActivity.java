/*
 * Runs the forgot-password flow across three panels that share the phoneNum and verificationCode
 * fields. In panel one, the next button is enabled only when exactly 11 characters are typed. Next
 * or get-code opens a slider verification dialog, and its JSON result is sent with the phone
 * number to the presenter's getHDCode. The view callbacks showForget2 and showForget3 switch
 * panels. Panel two sends the completed verify code to goNext, and panel three checks that both
 * passwords match before calling newModifyPassword. Messages appear as a banner that slides down
 * from the top and is removed again by the activity's Handler.
 */
package com.hj.jinkao.security.login.ui;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.login.contract.ForgetContract;
import com.hj.jinkao.security.login.presenter.ForgetPresenter;
import com.hj.jinkao.security.widgets.MytitleBar;
import com.hj.jinkao.security.widgets.TimeButton;
import com.hj.jinkao.security.widgets.VerifyCodeView.VerifyCodeView;
import com.hj.jinkao.security.widgets.VerrificationDialog;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.BitmapToStringUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetActivity extends BaseActivity implements ForgetContract.View {
    @BindView(R.id.vcv_code)
    VerifyCodeView vcvCode;
    @BindView(R.id.ll_forget_1)
    LinearLayout llForget1;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.edt_img_verification_code)
    EditText edtImgVerificationCode;
    @BindView(R.id.btn_next_forget)
    Button btnNextForget;
    @BindView(R.id.btn_getVerificationCode)
    TimeButton btnGetVerificationCode;
    @BindView(R.id.ll_forget_2)
    LinearLayout llForget2;
    @BindView(R.id.edt_password_forget)
    EditText edtPasswordForget;
    @BindView(R.id.edt_passwordAgain_forget)
    EditText edtPasswordAgainForget;
    @BindView(R.id.btn_ok_forget)
    Button btnOkForget;
    @BindView(R.id.ll_forget_3)
    LinearLayout llForget3;
    @BindView(R.id.edt_phoneNum_forget)
    EditText edtPhoneNumForget;
    @BindView(R.id.activity_forget)
    LinearLayout activityForget;
    @BindView(R.id.edt_verification_code_forget)
    EditText edtVerificationCodeForget;
    @BindView(R.id.tv_code_send_to)
    TextView tvCodeSendTo;
    @BindView(R.id.mybar)
    MytitleBar mybar;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_see_pass)
    ImageView ivSeePass;
    @BindView(R.id.iv_see_pass_again)
    ImageView ivSeePassAgain;
    private ForgetPresenter mPersenter;
    private Dialog loadingDialog;
    private VerrificationDialog verrificationDialog;
    private String phoneNum;
    private String verificationCode;
    private boolean isSeePass;
    private boolean isSeePassAgain;
    private boolean mIsDestroyed = false;

    /**
     * Convenience launcher. The caller's context only needs to be able to start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, 0);
        setContentView(R.layout.activity_forget);
        // The TimeButton gets the saved state and the before and after labels. It starts disabled
        // and is started only by showForget2, not by enabling it here.
        btnGetVerificationCode.onCreate(savedInstanceState);
        btnGetVerificationCode.setTextAfter("重新获取").setTextBefore("获取验证码")
                .setLenght(60000);
        btnGetVerificationCode.setEnabled(false);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the device's status bar height so the layout begins below
        // the status bar.
        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        vStatusBar.setLayoutParams(statusParams);

        loadingDialog = LoadingDialog.createLoadingDialog(this, "数据加载中...");
        // The presenter gets this activity both as its context and as its contract view.
        mPersenter = new ForgetPresenter(this, this);
        // Each phone-number edit re-runs the 11-character check that gates the next button.
        edtPhoneNumForget.addTextChangedListener(textWatcher);
        mybar.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initListener() {
        mybar.setOnChildViewClick(new MytitleBar.OnChildViewClick() {
            @Override
            public void onLeftClick(View v) {
                // Besides finishing, the activity is removed from the shared ActivityManager so it
                // is no longer tracked there.
                finish();
                ActivityManager.getInstance().killActivity(ForgetActivity.this);
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onClose(View v) {

            }
        });
        // Fires once the code view is filled. The code is kept for newModifyPassword, together
        // with the phoneNum captured when the slider succeeded.
        vcvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                verificationCode = vcvCode.getEditContent();
                mPersenter.goNext(phoneNum, verificationCode);
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    /**
     * Next and get-code share one path through the slider dialog. The two eye icons each toggle
     * their own password field independently.
     */
    @OnClick({R.id.iv_refresh, R.id.btn_next_forget, R.id.btn_getVerificationCode, R.id.iv_see_pass, R.id.iv_see_pass_again, R.id.btn_ok_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                mPersenter.getImgVerificationCode();
                break;
            case R.id.btn_next_forget:
            case R.id.btn_getVerificationCode:
                // The dialog and its listener are created only on the first click and then reused,
                // so later clicks just show it again.
                if (verrificationDialog == null) {
                    verrificationDialog = new VerrificationDialog(this);
                    verrificationDialog.setOnScroll(new VerrificationDialog.OnScroll() {
                        @Override
                        public void onScrollSuccess(String data) {
                            // The phone number is read when the slider succeeds, not when the
                            // button is clicked. This value is what later steps and the panel-two
                            // text use.
                            phoneNum = edtPhoneNumForget.getText().toString();
                            try {
                                // The slider result must be JSON with csessionid, sig, token and
                                // scene. Malformed JSON or a missing key throws and is reported by
                                // the failure toast instead of calling the presenter.
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject != null) {
                                    mPersenter.getHDCode(phoneNum, jsonObject.getString("csessionid"), jsonObject.getString("sig"), jsonObject.getString("token"), jsonObject.getString("scene"));
                                }
                            } catch (Exception e) {
                                showMyToastInfo("滑动获取失败");
                            }
                        }
                    });
                }
                verrificationDialog.show();
                break;
            case R.id.iv_see_pass:
                // Switching the transformation method toggles masking. setSelection then puts the
                // cursor back at the end of the text.
                if (isSeePass) {
                    isSeePass = false;
                    ivSeePass.setImageResource(R.mipmap.ic_no_see_pass_cfa);
                    edtPasswordForget.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPasswordForget.setSelection(edtPasswordForget.getText().length());
                } else {
                    isSeePass = true;
                    ivSeePass.setImageResource(R.mipmap.ic_see_cfa_pass);
                    edtPasswordForget.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordForget.setSelection(edtPasswordForget.getText().length());
                }
                break;
            case R.id.iv_see_pass_again:
                if (isSeePassAgain) {
                    isSeePassAgain = false;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_no_see_pass_cfa);
                    edtPasswordAgainForget.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPasswordAgainForget.setSelection(edtPasswordAgainForget.getText().length());
                } else {
                    isSeePassAgain = true;
                    ivSeePassAgain.setImageResource(R.mipmap.ic_see_cfa_pass);
                    edtPasswordAgainForget.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPasswordAgainForget.setSelection(edtPasswordAgainForget.getText().length());
                }
                break;
            case R.id.btn_ok_forget:
                String newPassword = edtPasswordForget.getText().toString();
                String passwordAgain = edtPasswordAgainForget.getText().toString();
                // The checks run in order: an empty new password is reported first; an empty or
                // different confirmation counts as a mismatch.
                if (newPassword == null || "".equals(newPassword)) {
                    showMessage("密码不能为空");
                } else if (passwordAgain == null || "".equals(passwordAgain) || !newPassword.equals(passwordAgain)) {
                    showMessage("两次密码不一致");
                } else {
                    // Relies on phoneNum and verificationCode saved in the earlier steps. If the
                    // slider or code steps were skipped, these may still be null.
                    mPersenter.newModifyPassword(phoneNum, newPassword, verificationCode);
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        showMyToastInfo(message);
    }

    @Override
    public void returnLogin() {
        LoginActivity.start(this);
        finish();
        ActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void showModifyPassLayout() {
    }

    @Override
    public void showImgVerificationCode(String imgStr) {
        // The presenter supplies the image as a string, which BitmapToStringUtils turns back into
        // a bitmap.
        Bitmap imgCode = BitmapToStringUtils.strToBitmap(imgStr);
        ivVerificationCode.setImageBitmap(imgCode);
    }

    @Override
    public void upTimeButton() {

    }

    @Override
    public void showForget2() {
        llForget2.setVisibility(View.VISIBLE);
        llForget1.setVisibility(View.GONE);
        // Shows the code panel and starts the resend countdown only once the presenter reports
        // that the code step succeeded.
        btnGetVerificationCode.startTimeDown();
        tvCodeSendTo.setText("验证码已发送到：" + phoneNum);
    }

    @Override
    public void showForget3() {
        llForget2.setVisibility(View.GONE);
        llForget3.setVisibility(View.VISIBLE);
    }


    @Override
    public void setPresenter(Object presenter) {
        mPersenter = (ForgetPresenter) presenter;
    }

    @Override
    public void showLoadingDialog() {
        // Dismissing first stops dialogs from stacking on repeated calls. The destroyed flag stops
        // a late presenter callback from showing a dialog for a dead window.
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
        super.onDestroy();
        // The flag is set before cleanup so that banner animations still running do not post new
        // dismiss messages. Clearing the handler drops banners that are waiting to be dismissed.
        mIsDestroyed = true;
        closeLoadingDialog();
        loadingDialog = null;
        btnGetVerificationCode.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks only that the length is exactly 11; the characters are not checked to be
            // digits.
            if (edtPhoneNumForget.getText().length() == 11) {
                btnNextForget.setEnabled(true);
                btnNextForget.setBackgroundResource(R.drawable.button_normal);
            } else {
                btnNextForget.setEnabled(false);
                btnNextForget.setBackgroundResource(R.drawable.button_disabled);
            }
        }
    };
    /**
     * Handles what == 1, a shown banner: it slides the view back up by toastInfoheight over 800
     * ms, then removes it from the content view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    View toastInfoView = (View) msg.obj;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(toastInfoView, "translationY", 0, -toastInfoheight);
                    animator.setDuration(800);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ViewGroup contentView = (ViewGroup) getWindow().findViewById(android.R.id.content);
                            contentView.removeView(toastInfoView);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                    break;
            }
        }
    };
    /**
     * Shared by all banners and recomputed on every showMyToastInfo call, so a dismissal uses the
     * most recent value.
     */
    int toastInfoheight = 0;

    /**
     * Each call adds a new banner to the window's content view and pads it by the status bar
     * height. It slides the banner from -toastInfoheight to 0 over 800 ms, then asks the handler
     * to slide it out one second later. For example, a 1920 px screen at density 3 gives 1920 +
     * 144 = 2064, so the banner starts 2064 px above its place.
     */
    private void showMyToastInfo(String messge) {
        // 提示条滑动距离：屏幕高度加 48dp
        toastInfoheight = ScreenUtils.getScreenHeight(this) + DisplayUtil.dip2px(this, 48f);
        ViewGroup contentView = (ViewGroup) getWindow().findViewById(android.R.id.content);
        final View toastInfoView = LayoutInflater.from(this).inflate(R.layout.toast_info, contentView, false);
        int statusbarHeight = ScreenUtils.getStatusHeight(this);
        toastInfoView.setPadding(0, statusbarHeight, 0, 0);
        TextView tvMessage = (TextView) toastInfoView.findViewById(R.id.tv_message);
        tvMessage.setText(messge);
        // Returning true consumes every touch, so taps on the banner do not reach the views
        // beneath it.
        toastInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        contentView.addView(toastInfoView);
        ObjectAnimator animator = ObjectAnimator.ofFloat(toastInfoView, "translationY", -toastInfoheight, 0);
        animator.setDuration(800);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Message message = new Message();
                message.what = 1;
                message.obj = toastInfoView;
                // After destroy, the message is not posted, so no dismissal is queued for a window
                // that is being torn down.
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
        });
        animator.start();
    }
}
