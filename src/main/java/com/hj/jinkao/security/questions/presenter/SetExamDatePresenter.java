/*
 * Backs the screen where an exam date is chosen. It can load the course classification list and
 * submit a course id, date and has-exam flag. Both requests pass this presenter to
 * NetworkRequestAPI, so replies arrive through the MyStringCallback methods. onBefore and onAfter
 * open and close the view's loading dialog around each request. onSuccess parses the reply by
 * request id and routes it by the StateCodeUitls result to the view, a logout dialog, or a
 * message. The constructor only stores the context and view.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.SetExamDateRequestBean;
import com.hj.jinkao.security.questions.contract.SetExamDateContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class SetExamDatePresenter implements SetExamDateContract.Presenter, MyStringCallback {

    private Context mContext;
    private SetExamDateContract.View mView;

    public SetExamDatePresenter(Context context, SetExamDateContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getMainClassList() {
        NetworkRequestAPI.getCourseClassify(mContext, "",this);
    }

    @Override
    public void setExamDate(String courseId, String caldate, String hasexam) {
        // The three values are passed through unchanged, and no checks happen here.
        NetworkRequestAPI.setExamDate(mContext,courseId,caldate,hasexam,this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1012:
                ClassifyResultBean classifyResultBean = JsonUtils.GsonToBean(response, ClassifyResultBean.class);
                if (classifyResultBean != null) {
                    String stateCode = classifyResultBean.getStateCode();
                    String message = classifyResultBean.getMessage();
                    // A "success" mapping hands the parsed list to the view, "9" opens the logout
                    // dialog with the server message, and anything else shows that message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showMainClass(classifyResultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    // A null from GsonToBean means the body could not be parsed, and a fixed
                    // message is shown instead of the server's.
                    mView.showMessage("未知错误");
                }
                break;
            case 1146:
                SetExamDateRequestBean setExamDateRequestBean = JsonUtils.GsonToBean(response, SetExamDateRequestBean.class);
                if (setExamDateRequestBean!=null){
                    String stateCode = setExamDateRequestBean.getStateCode();
                    String message = setExamDateRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // On success the view gets the result first, and then the server message
                        // is shown as well. A successful save therefore also displays text.
                        mView.setExamSuccess(setExamDateRequestBean.getResult());
                        mView.showMessage(message);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("未知错误");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
