/*
 * Loads data for the live radio screen. It fetches a paged live list for a course, the currently
 * live broadcast, and the list of broadcast rooms. Requests pass this object as callback, and
 * onSuccess branches on request ID to parse each response and send it to the view. mPageNum holds
 * the last requested page. It is used when results and errors are reported, so load-more handling
 * depends on the order of requests. isLogin reads the application's login flag and opens the login
 * screen when the user is not logged in.
 */
package com.hj.jinkao.security.main.presenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.main.bean.LiveRadioHallRequestBean;
import com.hj.jinkao.security.main.bean.LiveRadioResultBean;
import com.hj.jinkao.security.main.contract.LiveRadioContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class LiveRadioPresenter implements LiveRadioContract.Presenter, MyStringCallback {
    private Context mContext;
    private LiveRadioContract.View mView;
    /**
     * Last page requested through getLiveRadioList, starting at 1. onSuccess and onError read it,
     * and getLiveRadio does not change it.
     */
    private int mPageNum = 1;

    public LiveRadioPresenter(Context context, LiveRadioContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    /**
     * mView stays null with this constructor. isLogin and the request methods do not touch the
     * view, but any response callback does.
     */
    public LiveRadioPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void getLiveRadioList(int pageNum, String courseCode) {
        // Pages below 1 are clamped, so a call with 0 or -3 requests page 1 and stores mPageNum =
        // 1.
        mPageNum = pageNum < 1 ? 1 : pageNum;
        // Reads the stored user id, or an empty string when none is saved, and sends it with the
        // page and course code.
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.getLiveRadioList(mContext, mPageNum, courseCode, userId, this);
    }

    @Override
    public void getLiveRadio() {
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.getLiveRadio(mContext, userId, this);
    }

    @Override
    public boolean isLogin() {
        // Starts as true and becomes false only when the application's isLogin flag is false. In
        // that case LoginActivity is launched first, so a caller that gets false already has the
        // login screen on its way.
        boolean isLogin = true;
        Myapplication myApplication = (Myapplication) mContext.getApplicationContext();
        if (!myApplication.isLogin) {
            LoginActivity.start(mContext, true);
            isLogin = false;
        }
        return isLogin;
    }

    @Override
    public void getAllRoomInfoList() {
        NetworkRequestAPI.getAllRoomInfoList(mContext, this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            // Paged list response. The total from the response and the stored mPageNum go to the
            // view. A status of "9" opens the logout dialog, and other statuses show the server
            // message.
            case 10010: {
                LiveRadioResultBean liveRadioResultBean = JsonUtils.GsonToBean(result, LiveRadioResultBean.class);
                if (liveRadioResultBean != null) {
                    String stateCode = liveRadioResultBean.getStateCode();
                    String message = liveRadioResultBean.getMessage();
                    int totalCounter = liveRadioResultBean.getTotal();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showLiveRadioList(liveRadioResultBean.getResult(), totalCounter, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getLiveRadioList error result :" + result);
                }
                break;
            }
            // Handled like 10010, but the total is passed as 0 and the page is whatever mPageNum
            // was last set to, which is 1 if no paged request has been made.
            case 1011:
                LiveRadioResultBean liveRadioResultBean = JsonUtils.GsonToBean(result, LiveRadioResultBean.class);
                if (liveRadioResultBean != null) {
                    String stateCode = liveRadioResultBean.getStateCode();
                    String message = liveRadioResultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showLiveRadioList(liveRadioResultBean.getResult(), 0, mPageNum);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getLiveRadio error result :" + result);
                }
                break;
            // The room list response goes to showAllRoomInfo on success, with the same "9" and
            // error handling as the other cases.
            case 1091:
                LiveRadioHallRequestBean liveRadioHallRequestBean = JsonUtils.GsonToBean(result, LiveRadioHallRequestBean.class);
                if (liveRadioHallRequestBean != null) {
                    String msg = liveRadioHallRequestBean.getMessage();
                    String stateCode = liveRadioHallRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showAllRoomInfo(liveRadioHallRequestBean.getList());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, msg);
                    } else {
                        mView.showMessage(msg);
                    }
                } else {
                    // Parse failure for the room list. The fixed message differs from the other
                    // cases, but the raw body is still logged.
                    mView.showMessage("解析错误");
                    LogUtils.e("getLiveRadio error result :" + result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorMsg) {
        switch (requestID) {
            case 10010: {
                // For the paged list only, a failure past the first page also calls
                // showLoadMoreError. With mPageNum = 2, the view receives both that call and the
                // message below. With mPageNum = 1, it receives only the message.
                if (mPageNum > 1) {
                    mView.showLoadMoreError(errorMsg);
                }
                break;
            }
            default:
                break;
        }
        // Runs for every request ID after the switch, so each network error is always shown as a
        // message.
        mView.showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestID) {

    }

}
