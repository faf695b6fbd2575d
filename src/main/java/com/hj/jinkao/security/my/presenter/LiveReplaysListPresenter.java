/*
 * Loads one page of the current user's live replays and hands the parsed list and total to the
 * view. The constructor registers itself with the view, getLiveReplaysList reads the stored user
 * ID and issues the request, and onSuccess parses every response as a LiveReplaysRequestResultBean
 * without checking the request ID. Results are routed by the string StateCodeUitls returns. No
 * loading dialog is managed, since onBefore and onAfter are empty.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.LiveReplaysRequestResultBean;
import com.hj.jinkao.security.my.contract.LiveReplaysListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.ArrayList;

/**
 * 操作用户中直播回放的逻辑类
 */

public class LiveReplaysListPresenter implements LiveReplaysListContract.Presenter, MyStringCallback {

    private Context mContext;
    private LiveReplaysListContract.View mView;

    public LiveReplaysListPresenter(Context mContext, LiveReplaysListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * String.valueOf turns whatever SharePreferencesUtil returns for "userID", with "" as its
     * default, into the ID sent along with the page number, which is also sent as a string.
     */
    @Override
    public void getLiveReplaysList(int pageNums) {
        //获取用户的id
        String userID = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        //发起请求
        NetworkRequestAPI.getLiveReplaysList(mContext, String.valueOf(pageNums), userID, this);
    }

    @Override
    public void onBefore(int requestID) {
    }

    @Override
    public void onSuccess(int requestID, String result) {
        //解析json
        LiveReplaysRequestResultBean liveReplaysRequestResultBean = JsonUtils.GsonToBean(result, LiveReplaysRequestResultBean.class);
        if (liveReplaysRequestResultBean != null) {
            String stateCode = liveReplaysRequestResultBean.getStateCode();
            String message = liveReplaysRequestResultBean.getMessage();
            // total is read before the state check but is only used on the success path.
            int total = liveReplaysRequestResultBean.getTotal();

            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                // A null result on success becomes an empty list with total 0, so on this path the
                // view never receives a null list.
                if (liveReplaysRequestResultBean.getResult() != null) {
                    mView.showLiveReplaysList(liveReplaysRequestResultBean.getResult(), total);
                } else {
                    mView.showLiveReplaysList(new ArrayList<>(), 0);
                }
            } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                // A "9" code opens the dialog from CreateLoginOutDialog with the server message
                // instead of updating the list.
                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
            } else {
                mView.showMessage(message);
            }
        } else {
            // A null bean means the JSON could not be parsed.
            mView.showMessage("未知错误");
        }
    }

    @Override
    public void onError(int requestID, String errorCode) {
        mView.showMessage(errorCode);
        // showLoadMoreErorr is called on every network error, whatever page was being requested.
        mView.showLoadMoreErorr();
    }

    @Override
    public void onAfter(int requestID) {
    }
}
