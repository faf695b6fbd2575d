package com.hj.jinkao.security.login.presenter;

import android.content.Context;
import android.content.Intent;

import com.hj.jinkao.security.login.contract.RegisterContract;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the registration screen and also the callback for its own requests. Replies are
 * routed by request ID: 1068 image code, 1070 SMS code, 1071 register. Any other ID is ignored.
 */
public class RegisterPresenter implements RegisterContract.Presenter, MyStringCallback {
    private Context mContext;
    private RegisterContract.View mRegisterView;
    /**
     * Starts empty, so the first image request sends an empty key. Each successful image reply
     * replaces it with the server's "codekey". The SMS request sends it back, so an SMS request is
     * only paired with an image the user saw after an image reply has arrived.
     */
    private String imgVerificationCodeKey = "";

    public RegisterPresenter(Context context, RegisterContract.View registerView) {
        mContext = context;
        mRegisterView = registerView;
        // The view gets its presenter at construction, so it can call back as soon as this object
        // exists.
        mRegisterView.setPresenter(this);
    }

    @Override
    public void register(String phoneNum, String password, String verificationCode) {
        // The analytics event is tracked as soon as the request is sent, so it counts every
        // attempt, including ones that later fail.
        NetworkRequestAPI.newRegister(mContext, phoneNum, password, verificationCode, this);
        JSONObject pro = new JSONObject();
        try {
            pro.put("手机号", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(mContext, "注册", pro);
    }

    @Override
    public boolean verification(String phoneNum, String password, String passwordConfirm, String verificationCode) {
        boolean flag = false;

        if (phoneNum != null && !"".equals(phoneNum)) {
            // Only the length is tested, not the characters: "1380013800" (10 chars) is rejected,
            // but any 11 characters pass.
            if (phoneNum.length() != 11) {
                mRegisterView.showLoadingEorr("手机号格式错误");
            } else {
                if (verificationCode != null && !"".equals(verificationCode)) {
                    flag = true;
                } else {
                    mRegisterView.showLoadingEorr("验证码不能为空");
                }
            }
        } else {
            mRegisterView.showLoadingEorr("手机号不能为空");
        }
        return flag;
    }

    @Override
    public boolean verificationPhoneNum(String phoneNum, String imgVerificationCode) {
        boolean flag = false;

        if (phoneNum != null && !"".equals(phoneNum)) {
            if (phoneNum.length() != 11) {
                mRegisterView.showLoadingEorr("手机号格式错误");
            } else {
                if(imgVerificationCode!=null&&!"".equals(imgVerificationCode)){
                    flag=true;
                }else{
                    mRegisterView.showLoadingEorr("图片验证码不能为空");
                }
            }
        } else {
            mRegisterView.showLoadingEorr("手机号不能为空");
        }
        return flag;
    }

    @Override
    public void getImgVerificationCode() {
        NetworkRequestAPI.getImgVerificationCode(mContext,imgVerificationCodeKey,this);
    }

    @Override
    public void getVerificationCode(String phoneNum, String code) {
        NetworkRequestAPI.newSendPhoneVerificationCode(mContext,phoneNum,imgVerificationCodeKey, code,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        mRegisterView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        switch (requestID) {
            case 1068: // image verification code
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(stateCode)) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // The key is stored before the image is shown, so the next SMS request
                        // carries the key matching the picture on screen.
                        imgVerificationCodeKey = result.getString("codekey");
                        String codeStr = result.getString("codeValue");
                        mRegisterView.showImgVerificationCode(codeStr);
                    } else {
                        mRegisterView.showLoadingEorr(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRegisterView.showLoadingEorr("数据解析失败");
                }
                break;
            case 1070: // SMS verification code
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(stateCode)) {
                        mRegisterView.showLoadingEorr(message);
                        mRegisterView.upTimeButton();
                    } else {
                        mRegisterView.showLoadingEorr(message);
                        // After a failed SMS request a new image code is fetched, so the user must
                        // enter the new picture's code before retrying.
                        getImgVerificationCode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRegisterView.showLoadingEorr("数据解析失败");
                }
                break;
            case 1071: // register
                LogUtils.e("register result:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        if ("success".equals(stateCode)) {
                            ToastUtils.showLong(mContext,"注册成功,密码为手机号后六位");
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("register", "register");
                            mContext.startActivity(intent);
                            // The login screen is started first, then this screen finishes, so
                            // registration is not left on the back stack.
                            mRegisterView.finishMyself();
                        } else {
                            String message = jsonObject.getString("message");
                            mRegisterView.showLoadingEorr(message);
                            LogUtils.e("login result error :" + s);
                        }
                    } else {
                        mRegisterView.showLoadingEorr("未知错误");
                        LogUtils.e("login result error :" + s);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRegisterView.showLoadingEorr("数据解析失败");
                    LogUtils.e("login result error :" + s);
                }
                break;
        }
    }



    @Override
    public void onError(int requestID, String message) {
        mRegisterView.showLoadingEorr(message);
    }

    @Override
    public void onAfter(int requestID) {
        mRegisterView.closeLoadingDialog();
    }
}
