/*
 * Loads one live room's info by id and shows it, with a loading dialog around the request.
 * getLiveRoomInfoBy starts the request with this object as callback. onBefore shows the dialog and
 * onAfter closes it. In between, onSuccess or onError report the result. onSuccess parses the body
 * and uses the status from StateCodeUitls to choose between showing the room, a logout dialog, or
 * a message.
 */
package com.hj.jinkao.security.main.presenter;

import android.content.Context;

import com.hj.jinkao.security.main.bean.LiveRoomInfoRequestBean;
import com.hj.jinkao.security.main.contract.LiveRadioDetailContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class LiveRadioDetailPresenter implements LiveRadioDetailContract.Presenter,MyStringCallback {
    private Context mContext;
    private LiveRadioDetailContract.View mView;

    public LiveRadioDetailPresenter(Context context, LiveRadioDetailContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registers with the view during construction so the view can issue requests through this
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    public void getLiveRoomInfoBy(String roomId) {
        NetworkRequestAPI.getLiveInfoByLiveId(mContext, roomId, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        // Paired with closeLoadingDialog in onAfter, which runs after success or error, so the
        // dialog is hidden at the end of the request.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            // Only request ID 1052 is acted on; the switch has no other cases.
            case 1052:
                LiveRoomInfoRequestBean liveRoomInfoRequestBean = JsonUtils.GsonToBean(result, LiveRoomInfoRequestBean.class);
                if (liveRoomInfoRequestBean != null) {
                    String stateCode = liveRoomInfoRequestBean.getStateCode();
                    String message = liveRoomInfoRequestBean.getMessage();
                    // "success" passes the parsed result bean to the view, "9" raises the logout
                    // dialog, and any other status shows the server's message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showLiveRoomInfo(liveRoomInfoRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    // A null bean means the body could not be parsed. The fixed text is shown and
                    // the raw body is logged.
                    mView.showMessage("未知错误");
                    LogUtils.e("getLiveRadioList error result :" + result);
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorMsg) {
        mView.showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
