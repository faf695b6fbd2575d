/*
 * Drives the phone check screen used to move a device binding. It requests a verification code,
 * then submits the rebind, with itself as the network callback for both. onBefore and onAfter
 * bracket each request with the view's loading dialog, and onSuccess chooses its handling by
 * request id.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.contract.VerifyPhoneContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class VerifyPhonePresenter implements VerifyPhoneContract.Presenter, MyStringCallback {

    private Context mContext;
    private VerifyPhoneContract.View mView;
    public VerifyPhonePresenter(Context mContext, VerifyPhoneContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    /**
     * 转绑定获取验证码
     *
     */
    @Override
    public void unBinddeviceSendCode() {
        NetworkRequestAPI.unBindDeviceSendCode(mContext,this);
    }

    /**
     * 转绑定
     *
     * @param phone
     * @param code
     * @param deviceid
     * @param btype
     */
    @Override
    public void unBinddevice(String phone, String code, String deviceid, String btype) {
        NetworkRequestAPI.unBindDevice(mContext,phone,code,deviceid,btype,this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }
    @Override
    public void onSuccess(int requestID, String responseStr) {
        switch (requestID) {
            case 1130://获取验证码
                // For code requests the reply only goes through JsonUtils.jsonResultSuccess with
                // an empty tag; the boolean it returns is not used here.
                JsonUtils.jsonResultSuccess(mContext, responseStr, "");
                break;
            case 1131://转绑定
                boolean isLoginSuccess = JsonUtils.jsonResultSuccess(mContext, responseStr, "");
                // The view hears of success only when jsonResultSuccess returns true for the
                // rebind reply.
                if (isLoginSuccess) {
                    mView.unBindSussess();
                }
                break;
        }
    }
    @Override
    public void onError(int requestID, String errorMessage) {
        // The error text from the callback is shown unchanged.
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
