/*
 * Handles the user-centre live list. getLiveList issues a room-list request with this presenter as
 * the callback, and the constructor registers the presenter with the view. onSuccess handles two
 * request IDs: 1027 is parsed as a LiveRadioResultBean and shown as a list with a total, and 1082
 * is parsed as a RequestNewMyRoomInfoListResultBean and passed to the view whole. Both are routed
 * by the string StateCodeUitls returns. The switch has no default branch, so other IDs are
 * ignored. No loading dialog is managed.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.main.bean.LiveRadioResultBean;
import com.hj.jinkao.security.my.contract.MyLiveListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.study.bean.RequestNewMyRoomInfoListResultBean;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

import java.util.ArrayList;

/**
 * 用户中心下直播列表的逻辑操作
 */
public class MyLiveListPresenter implements MyLiveListContract.Presenter, MyStringCallback {

    private Context mContext;
    private MyLiveListContract.View mView;

    public MyLiveListPresenter(Context mContext, MyLiveListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLiveList(int pageNums) {
        // The reply is handled in onSuccess under whichever ID the network layer assigns, 1027 or
        // 1082.
        NetworkRequestAPI.getNewMyLiveRommList(mContext, this);
    }

    @Override
    public void onBefore(int requestID) {
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            case 1027:
                //解析JSON
                LiveRadioResultBean liveRadioResultBean = JsonUtils.GsonToBean(result, LiveRadioResultBean.class);
                if (liveRadioResultBean != null) {
                    String stateCode = liveRadioResultBean.getStateCode();
                    String message = liveRadioResultBean.getMessage();
                    // totalCounter is used only when the state code maps to "success".
                    int totalCounter = liveRadioResultBean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // A null result becomes an empty list with total 0, so the view gets a
                        // non-null list on success.
                        if (liveRadioResultBean.getResult() != null) {
                            mView.showLiveList(liveRadioResultBean.getResult(), totalCounter);
                        } else {
                            mView.showLiveList(new ArrayList<>(), 0);
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    // The raw response is logged so the unparsable text can be inspected.
                    LogUtils.e("getMyLiveList error result :" + result);
                }
                break;
            case 1082:
                // Unlike 1027, this bean is handed to showRequestResult whole, so the view
                // extracts what it needs.
                RequestNewMyRoomInfoListResultBean resultBean = JsonUtils.GsonToBean(result, RequestNewMyRoomInfoListResultBean.class);
                if (resultBean != null) {
                    String code = resultBean.getStateCode();
                    String msg = resultBean.getMessage();
                    // The same routing as 1027 applies: "success" updates the view, "9" opens the
                    // CreateLoginOutDialog dialog, and anything else shows the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, code, mContext))) {
                        mView.showRequestResult(resultBean);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, code, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                    } else {
                        mView.showMessage(msg);
                    }
                } else {
                    // A null bean means the JSON could not be parsed.
                    mView.showMessage("json解析错误");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorCode) {
        mView.showMessage(errorCode);
        // Every network error also calls showLoadMoreErorr, whichever request failed.
        mView.showLoadMoreErorr();
    }

    @Override
    public void onAfter(int requestID) {
    }
}
