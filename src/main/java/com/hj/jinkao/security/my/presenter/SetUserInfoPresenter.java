/*
 * Sends a nickname and an image file to the server for the profile edit screen, and turns the
 * upload callback into view updates. uploadUserInfo reads the stored userID, starts the upload
 * with this object as the callback, then shows the loading dialog; onSuccess or onError later
 * close it. A reply is parsed into SetMyInfoRequestResultBean. The value from
 * StateCodeUitls.getEorrInfoByStateCode then decides between three outcomes: push the returned
 * image and nickname to the view, open the logout dialog, or just show the server message.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.SetMyInfoRequestResultBean;
import com.hj.jinkao.security.my.contract.SetUserInfoContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.UplodFileCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.io.File;

public class SetUserInfoPresenter implements SetUserInfoContract.Presenter, UplodFileCallback {

    private Context mContext;
    private SetUserInfoContract.View mView;


    /**
     * Calls view.setPresenter(this) so the view holds this presenter; every callback below reports
     * through mView.
     */
    public SetUserInfoPresenter(Context context, SetUserInfoContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }


    public SetUserInfoPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadUserInfo(String nickName, File file) {
        // Falls back to an empty userID when none is stored, and the request is still sent.
        String userID = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.uploadUserInfo(mContext, userID, file, nickName, this);
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int upladID, String responseStr) {
        mView.closeLoadingDialog();
        // Only upload id 1023 is parsed; any other id skips the switch but still reaches the log
        // line at the end.
        switch (upladID) {
            case 1023:
                SetMyInfoRequestResultBean setMyInfoRequestResultBean = JsonUtils.GsonToBean(responseStr, SetMyInfoRequestResultBean.class);
                if (setMyInfoRequestResultBean != null) {
                    String stateCode = setMyInfoRequestResultBean.getStateCode();
                    String message = setMyInfoRequestResultBean.getMessage();
                    // The state code is mapped again in each branch. The "success" branch always
                    // shows the message, and only when a result object exists does it also pass
                    // that object's image and nickname to the view.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(upladID, stateCode, mContext))) {
                        if (setMyInfoRequestResultBean.getResult() != null) {
                            mView.showMessage(message);
                            mView.updataUserInfo(setMyInfoRequestResultBean.getResult().getImage(), setMyInfoRequestResultBean.getResult().getNickname());
                        } else {
                            mView.showMessage(message);
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(upladID, stateCode, mContext))) {//退出app、
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("upload my headImg error result :" + responseStr);
                }
                break;
        }
        LogUtils.e(responseStr);
    }

    @Override
    public void upProgress(int upladID, long progress, long total, float persent, long networkSpeed) {

    }

    @Override
    public void onError(int upladID, String errorMessage) {
        // Upload failures close the dialog and show a fixed failure text; errorMessage itself is
        // not displayed.
        mView.closeLoadingDialog();
        mView.showMessage("设置失败");
    }
}
