/*
 * Loads the user's course list and their last study record, with this presenter as the callback
 * for both requests. The constructor registers the presenter with its view. Responses are told
 * apart by request ID: 1042 is parsed as a MyCourseListRequestResultBean and 1043 as a
 * LastCourseRecrodRequestResultBean. Each is then routed by the string StateCodeUitls returns.
 * Only ID 1042 shows and closes the loading dialog, so the last-record request runs without one.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.security.my.bean.MyCourseListRequestResultBean;
import com.hj.jinkao.security.my.contract.MyCourseListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * 用户中心下的课程逻辑层
 */

public class MyCourseListPresenter implements MyCourseListContract.Presenter, MyStringCallback {


    private Context mContext;
    private MyCourseListContract.View myCourseListView;

    public MyCourseListPresenter(Context mContext, MyCourseListContract.View myCourseListView) {
        this.mContext = mContext;
        this.myCourseListView = myCourseListView;
        this.myCourseListView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * The reply is handled under whichever ID the network layer assigns; onSuccess expects 1042
     * for the list.
     */
    @Override
    public void getMyCourseList() {
        NetworkRequestAPI.getMyCourseList(mContext, this);
    }

    /**
     * onSuccess expects 1043 for this reply, and no loading dialog is shown for that ID.
     */
    @Override
    public void getLastCourseRecord() {
        NetworkRequestAPI.getLastCourseStudentRecord(mContext, this);
    }

    @Override
    public void onBefore(int requestID) {
        // Only 1042 opens the dialog, and onAfter closes it for the same ID, so the two switches
        // must keep matching cases or the dialog stays open.
        switch (requestID) {
            case 1042:
                myCourseListView.showLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            case 1042:
                MyCourseListRequestResultBean myCourseListRequestResultBean = JsonUtils.GsonToBean(result, MyCourseListRequestResultBean.class);
                if (myCourseListRequestResultBean != null) {
                    String stateCode = myCourseListRequestResultBean.getStateCode();
                    String message = myCourseListRequestResultBean.getMessage();
                    // "success" passes the list result to showMyCourseList; "9" opens the
                    // CreateLoginOutDialog dialog with the server message; anything else shows the
                    // message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        myCourseListView.showMyCourseList(myCourseListRequestResultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        myCourseListView.showMessage(message);
                    }
                } else {
                    // A null bean means parsing failed.
                    myCourseListView.showMessage("解析错误");
                }
                break;
            case 1043:
                LastCourseRecrodRequestResultBean lastCourseRecrodRequestResultBean = JsonUtils.GsonToBean(result, LastCourseRecrodRequestResultBean.class);
                if (lastCourseRecrodRequestResultBean != null) {
                    String stateCode = lastCourseRecrodRequestResultBean.getStateCode();
                    String message = lastCourseRecrodRequestResultBean.getMessage();
                    // The same three-way routing as the list branch, but the result goes to
                    // showLastCourseRecord.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        myCourseListView.showLastCourseRecord(lastCourseRecrodRequestResultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        myCourseListView.showMessage(message);
                    }
                } else {
                    // A null bean means parsing failed.
                    myCourseListView.showMessage("解析错误");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorCode) {
        // Errors from either request show the same raw text.
        myCourseListView.showMessage(errorCode);
    }

    @Override
    public void onAfter(int requestID) {
        // Mirrors onBefore: closing only for 1042 matches the only ID that opened the dialog.
        switch (requestID) {
            case 1042:
                myCourseListView.closeLoadingDialog();
                break;
            default:
                break;
        }
    }
}
