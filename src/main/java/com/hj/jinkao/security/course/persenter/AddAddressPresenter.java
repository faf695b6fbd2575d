/*
 * Validates address form input, sends it to the server, and turns the reply into either a saved
 * address for the view or an error message. The constructor registers itself with the view, and
 * addAddress starts a request with this object as callback. onSuccess parses the reply into
 * AddressRequestResultBean. No loading dialog is shown, since onBefore and onAfter are empty.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.course.bean.AddressRequestResultBean;
import com.hj.jinkao.security.course.contract.AddAdderssContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class AddAddressPresenter implements AddAdderssContract.Presenter, MyStringCallback {
    private Context mContext;
    private AddAdderssContract.View mView;

    public AddAddressPresenter(Context mContext, AddAdderssContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void addAddress(String recipientsName, String addressId, String recipientsTel, String recipientsMail, String commomAddress, String myAddressId) {
        // The user id comes from shared preferences with an empty-string default, so the request
        // still goes out with an empty id when none is stored.
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        // Checks run in the order name, phone, address. Only the first missing field is reported,
        // and no request is sent. Mail is not checked, and addressId and myAddressId pass through
        // unchanged.
        if(recipientsName == null || "".equals(recipientsName)){
            mView.showMessage("用户名不能为空");
            return;
        }
        if(recipientsTel == null || "".equals(recipientsTel)){
            mView.showMessage("手机号不能为空");
            return;
        }
        if(commomAddress == null || "".equals(commomAddress)){
            mView.showMessage("邮寄地址不能为空");
            return;
        }
        NetworkRequestAPI.addOrUpMyAddress(mContext,userId,recipientsName,addressId,recipientsTel,recipientsMail,commomAddress,myAddressId,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int id) {

    }

    /**
     * The reply is handled the same way for every request id, and the raw result is logged on both
     * the success and the failure path.
     */
    @Override
    public void onSuccess(int id, String result) {
        String message;
        AddressRequestResultBean addressRequestResultBean = JsonUtils.GsonToBean(result, AddressRequestResultBean.class);
        if (addressRequestResultBean != null) {
            String statecode = addressRequestResultBean.getStateCode();
            message = addressRequestResultBean.getMessage();
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                mView.getAddress(addressRequestResultBean.getResult());
            } else {
                //共有的错误类型是9，弹出重新登录对话框
                if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(id, statecode, mContext))) {
                    CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                } else {
                    mView.showMessage(message);
                }
            }
        }else {
            mView.showMessage("未知错误");
            LogUtils.e("addAddress error result :" + result);
        }
        LogUtils.e(result);
    }

    @Override
    public void onError(int id, String errorMessage) {
        mView.showMessage(errorMessage);
    }

    @Override
    public void onAfter(int id) {

    }
}
