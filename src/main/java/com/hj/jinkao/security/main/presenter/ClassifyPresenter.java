/*
 * Loads the main classify list and sends the result to its view. getMainClassifyList starts a
 * network request and passes this object as the callback, so the answer arrives later in onSuccess
 * or onError. onSuccess parses the JSON and branches on the status string that StateCodeUitls
 * derives from the response's state code: show the list, show a logout dialog, or show the server
 * message.
 */
package com.hj.jinkao.security.main.presenter;

import android.content.Context;

import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.main.contract.ClassifyContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;

public class ClassifyPresenter implements ClassifyContract.Presenter,MyStringCallback {
    private Context mContext;
    private ClassifyContract.View mView;

    public ClassifyPresenter(Context context, ClassifyContract.View view) {
        this.mContext = context;
        this.mView = view;
        // The presenter registers itself with the view while it is being built, so the view can
        // call back as soon as the constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void getMainClassifyList() {
        // Passes an empty string as the second argument and this presenter as the callback that
        // receives the response.
        NetworkRequestAPI.getCourseClassify(mContext, "", this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        // Only request ID 1012 is handled; responses with any other ID are dropped.
        switch (requestID) {
            case 1012:
                ClassifyResultBean classifyResultBean = JsonUtils.GsonToBean(result, ClassifyResultBean.class);
                if (classifyResultBean != null) {
                    String stateCode = classifyResultBean.getStateCode();
                    String message = classifyResultBean.getMessage();
                    // The lookup can run twice, once here and once in the else-if. A status of
                    // "success" shows the list, "9" opens the logout dialog with the server
                    // message, and anything else shows that message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showClassifyList(classifyResultBean.getResult());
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
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorMsg) {
        // Network failures of every request ID go straight to the view as a message.
        mView.showMessage(errorMsg);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
