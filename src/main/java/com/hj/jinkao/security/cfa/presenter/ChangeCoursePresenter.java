/*
 * Saves the last chosen CFA course and loads the list of courses to switch to, using
 * NetworkRequestAPI with this presenter as the callback. Each reply is routed by request ID to one
 * view, and the loading dialog opened in onBefore is closed in onAfter.
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.cfa.bean.ChangeCourserRequestBean;
import com.hj.jinkao.security.cfa.contract.ChangeCourseContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class ChangeCoursePresenter implements ChangeCourseContract.Presenter, MyStringCallback {

    private ChangeCourseContract.View mView;

    private Context mContext;

    public ChangeCoursePresenter(Context mContext, ChangeCourseContract.View mView) {

        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void saveLastcfaCourse(String courseId) {
        NetworkRequestAPI.saveLastcfaCourse(mContext, courseId, this);

    }

    @Override
    public void getSwitchCfaCourse() {
        NetworkRequestAPI.getSwitchCfaCourse(mContext, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        // The view is used with no null check here or in any other callback, so the constructor
        // must get a non-null view.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String result) {

        switch (requestID) {

            case 1158:
                // The save reply is only checked for success by jsonResultSuccess with an empty
                // tag; on failure this presenter shows nothing.
                boolean isSuccess = JsonUtils.jsonResultSuccess(mContext, result, "");

                if (isSuccess) {
                    mView.saveLastcfaCourseSuccess();
                }
                break;
            case 1157:
                // A null bean means the reply could not be parsed and leads to the parse-error
                // message.
                ChangeCourserRequestBean changeCourserRequestBean = JsonUtils.GsonToBean(result, ChangeCourserRequestBean.class);
                if (changeCourserRequestBean != null) {
                    String message = changeCourserRequestBean.getMessage();
                    String stateCode = changeCourserRequestBean.getStateCode();
                    // The name isSuccess1 avoids clashing with the isSuccess variable already
                    // declared in the 1158 case, since every case shares the switch's scope.
                    String isSuccess1 = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext);
                    if ("success".equals(isSuccess1)) {
                        // On success the course list from the bean's result is passed to
                        // showCourseClass.
                        mView.showCourseClass(changeCourserRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorMsg) {

        // The network error text is shown directly on the view.
        mView.showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestID) {

        mView.closeLoadingDialog();
    }
}
