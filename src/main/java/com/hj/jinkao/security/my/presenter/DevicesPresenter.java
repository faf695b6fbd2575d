/*
 * Connects a devices view to the network layer. getBindDeviceList starts a request with this
 * presenter as the callback, and the four callbacks then drive the view. The loading dialog is
 * shown before every request and closed after it. onSuccess parses only responses tagged 1128 into
 * a DevicesRequestBean and routes them by the string StateCodeUitls returns.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.DevicesRequestBean;
import com.hj.jinkao.security.my.contract.DevicesContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class DevicesPresenter implements DevicesContract.Presenter, MyStringCallback {

    private Context mContext;
    private DevicesContract.View mView;

    public DevicesPresenter(Context mContext, DevicesContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getBindDeviceList() {
        NetworkRequestAPI.getBindDevice(mContext, this);
    }


    @Override
    public void onBefore(int requestID) {

        // The switch has only a default branch, so the loading dialog opens for any request ID;
        // onAfter does the same to close it.
        switch (requestID) {
            default:
                mView.showLoadingDialog();
                break;
        }
    }

    @Override
    public void onSuccess(int requestID, String result) {

        switch (requestID) {
            case 1128:
                DevicesRequestBean deciceBean = JsonUtils.GsonToBean(result, DevicesRequestBean.class);
                // A null bean means the JSON could not be parsed, so the message is shown and the
                // break skips the state-code checks.
                if (deciceBean == null) {
                    mView.showMessage("解析失败，请重试");
                    break;
                }
                String stateCode = deciceBean.getStateCode();
                String message = deciceBean.getMessage();
                // When the code maps to "success", the device list goes to the view; "9" opens the
                // dialog from CreateLoginOutDialog with the server message; any other code just
                // shows that message.
                if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                    mView.showDevices(deciceBean.getResult());
                } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
                break;
        }


    }

    @Override
    public void onError(int requestID, String errorCode) {
        // The error text goes straight to the view without any parsing or request-ID check.
        mView.showMessage(errorCode);

    }

    @Override
    public void onAfter(int requestID) {
        switch (requestID) {
            default:
                mView.closeLoadingDialog();
                break;
        }


    }
}
