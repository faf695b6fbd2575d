/*
 * Declares unbinding a device by phone, code, device key and device id, plus a separate request
 * that sends a code. View callbacks cover loading, messages and unbind success.
 */
package com.hj.jinkao.security.my.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface VerifyPhoneContract {
    interface Presenter extends BasePresenter{
        void unBinddevice(String phone,String code,String deviceKey,String deviceId);

        /**
         * Takes no arguments, so no phone number or device is passed with this request.
         */
        void unBinddeviceSendCode();
    }

    interface View extends BaseView<Presenter>{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);

        void unBindSussess();
    }
}
