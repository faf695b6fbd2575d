/*
 * Drives the forgot-password screen. Each public method checks its input where it needs to and
 * then sends a request through NetworkRequestAPI, passing itself as the callback. Replies come
 * back through onBefore, onSuccess, onError and onAfter. These show and hide the loading dialog,
 * and onSuccess chooses its handling by request id, either moving the view to its next step or
 * showing a message. The only state kept between calls is the image-code key: an image-code reply
 * stores it, and the SMS request and the next image-code request send it back.
 */
package com.hj.jinkao.security.login.presenter;

import android.content.Context;

import com.hj.jinkao.security.login.contract.ForgetContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码 P
 */

public class ForgetPresenter implements ForgetContract.Presenter, MyStringCallback {
    private Context mContext;
    private ForgetContract.View mView;
    /** 图片验证码 key */
    private String imgVerificationCodeKey = "";

    /**
     * Passes itself to the view through setPresenter, which is the only link from the view back to
     * this presenter; start() adds nothing to it.
     */
    public ForgetPresenter(Context context, ForgetContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Checks run in order and stop at the first failure. For example, "138" is not empty but has
     * length 3, so the user sees the format message. Only the length is checked, not the digits.
     * The stored imgVerificationCodeKey goes with the typed code, which pairs it with the last
     * picture loaded.
     */
    @Override
    public void getVerificationCode(String phoneNum, String imgVerificationCode) {
        if (phoneNum == null || "".equals(phoneNum)) {
            mView.showMessage("手机号不能为空");
            return;
        }
        if (phoneNum.length() != 11) {
            mView.showMessage("手机号格式错误");
            return;
        }
        if (imgVerificationCode == null || "".equals(imgVerificationCode)) {
            mView.showMessage("图片验证码不能为空");
            return;
        }
        NetworkRequestAPI.newSendVerificationCodeForget(mContext, phoneNum, imgVerificationCodeKey, imgVerificationCode, this);
    }

    /**
     * Does no local validation. The server's answer is handled in onSuccess, and only a successful
     * check opens the modify-password layout.
     */
    @Override
    public void goNext(String phoneNum, String verificationCode) {
        NetworkRequestAPI.pwdhdCheckCode(mContext, phoneNum, verificationCode, this);
    }

    /**
     * An empty first password is reported before any mismatch. For example, "abc" and "abd" pass
     * the first check but fail the equals check. Both values are sent to the server.
     */
    @Override
    public void modifyPassword(String phoneNum, String newPassword, String passwordAgin) {
        if (newPassword == null || "".equals(newPassword)) {
            mView.showMessage("密码不能为空");
            return;
        }
        if (passwordAgin == null || "".equals(passwordAgin) || !newPassword.equals(passwordAgin)) {
            mView.showMessage("两次密码不一致");
            return;
        }
        NetworkRequestAPI.modifyPassword(mContext, phoneNum, newPassword, passwordAgin, this);
    }

    /**
     * Sends the current key. The reply replaces it with the new codekey, so later SMS requests use
     * the fresh pairing.
     */
    @Override
    public void getImgVerificationCode() {
        NetworkRequestAPI.getImgVerificationCode(mContext, imgVerificationCodeKey, this);
    }

    /**
     * The fixed "forget" argument sits next to the caller's own scene value; everything else is
     * passed through unchanged.
     */
    @Override
    public void getHDCode(String phone, String csessionid, String sig, String token, String scene) {
        NetworkRequestAPI.getHDCode(mContext, "forget", phone, csessionid, sig, token, scene, this);
    }

    /**
     * Unlike modifyPassword, this path does no local checks on the password. Success is handled in
     * onSuccess and returns the view to login.
     */
    @Override
    public void newModifyPassword(String phone, String pass, String code) {
        NetworkRequestAPI.resetOrForgetPwd(mContext, phone, pass, code, this);
    }

    @Override
    public void start() {

    }

    /**
     * Runs for every request id, so each request shows the dialog and relies on onAfter to close
     * it.
     */
    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    /**
     * Request ids with no case here are ignored silently, so a new request needs a matching case
     * for its reply to reach the view.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            //获取图形验证码
            case 1068:
                try {
                    // If stateCode, message or any result field is missing, getString throws
                    // JSONException, and the user sees the parse-failure message instead.
                    JSONObject jsonObject = new JSONObject(response);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(stateCode)) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // The key is saved before the picture is shown, so the next SMS request
                        // carries the key that matches what the user sees.
                        imgVerificationCodeKey = result.getString("codekey");
                        String codeStr = result.getString("codeValue");
                        mView.showImgVerificationCode(codeStr);
                    } else {
                         mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            //发送短信验证码
            case 1072:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(stateCode)) {

                        mView.showMessage(message);
                        mView.upTimeButton();
                    } else {
                        mView.showMessage(message);
                        // After a failed send, a fresh image code is fetched. The user must then
                        // type the new picture's code, and its key replaces the stored one.
                        getImgVerificationCode();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
            //身份验证 下一步
            case 1073:
                // Only a true result acts here; on false this method does nothing more with the
                // reply.
                boolean isSuccessCheck = JsonUtils.jsonResultSuccess(mContext, response, "checkPassword");
                if (isSuccessCheck) {
                    mView.showModifyPassLayout();
                }
                break;
            //修改密码
            case 10006:
                boolean isSuccess = JsonUtils.jsonResultSuccess(mContext, response, "modify pass");
                if (isSuccess) {
                    mView.returnLogin();
                }
                break;

            //获取互盾验证码
            case 1150 :
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        // The raw stateCode is mapped through StateCodeUitls. The result "success"
                        // advances to step two, "9" opens the log-out dialog with the server
                        // message, and any other value shows that message. The mapping is called
                        // up to twice per reply.
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            mView.showForget2();
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    }
                    else{
                        mView.showMessage("未知错误");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
        }break;

            //校验验证码
            case 1155 :
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if ("success".
                                equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            // Success here moves the flow from code checking to step three, where
                            // the new password is entered.
                            mView.showForget3();
                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    }
                    else{
                        mView.showMessage("未知错误");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }break;

            //重置密码 或者忘记密码
            case 1156 :
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject != null) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        if ("success".
                                equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            // The same three-way mapping applies. A successful reset returns to
                            // the login screen, and the caller supplies the new password without
                            // any local check.
                            mView.returnLogin();
                        } else if ("9".
                                equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            mView.showMessage(message);
                        }
                    }
                    else{
                        mView.showMessage("未知错误");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    mView.showMessage("数据解析失败");
                }
                break;
        }
    }

    /**
     * Shows the failure text as given. Unlike a failed SMS send, this does not refresh the image
     * code.
     */
    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the dialog that onBefore opened, whatever the outcome of the request.
        mView.closeLoadingDialog();
    }

}
