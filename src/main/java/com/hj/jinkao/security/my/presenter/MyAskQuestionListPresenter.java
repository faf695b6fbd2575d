/*
 * Fetches pages of the user's asked questions filtered by a status, and sends a request to update
 * a question's seen status. Both requests use this presenter as the callback, and the constructor
 * registers it with the view. onSuccess parses only responses tagged 1056 into a
 * MyAskQuestionRequestRuesultBean and routes them by the string StateCodeUitls returns. Replies
 * with any other ID fall to the empty default branch and leave the view unchanged.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.MyAskQuestionRequestRuesultBean;
import com.hj.jinkao.security.my.contract.MyAskQuestionListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

/**
 * MyAskQuestionList 的逻辑操作类
 */

public class MyAskQuestionListPresenter implements MyAskQuestionListContract.Presenter, MyStringCallback {

    private Context mContext;

    private MyAskQuestionListContract.View mView;

    public MyAskQuestionListPresenter(Context mContext, MyAskQuestionListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Both ints are sent as strings, e.g. page 3 with status 1 becomes "3" and "1".
     */
    @Override
    public void getMyAskQuestion(int pageNums, int mAskStatus) {
        NetworkRequestAPI.getAllAskQuestion(mContext, String.valueOf(pageNums), String.valueOf(mAskStatus), this);
    }

    /**
     * Its reply comes back through the same onSuccess; unless it is tagged 1056, nothing is shown.
     */
    @Override
    public void upMyAskQuestionSeeStatus(String id) {
        NetworkRequestAPI.upMyAskQuestionSeeStatus(mContext, id, this);
    }

    @Override
    public void onBefore(int i) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            case 1056:
                MyAskQuestionRequestRuesultBean myAskQuestionRequestRuesultBean = JsonUtils.GsonToBean(result, MyAskQuestionRequestRuesultBean.class);
                if (myAskQuestionRequestRuesultBean != null) {
                    String stateCode = myAskQuestionRequestRuesultBean.getStateCode();
                    String message = myAskQuestionRequestRuesultBean.getMessage();
                    int total = myAskQuestionRequestRuesultBean.getTotal();
                    // On "success" getResult is passed on as is together with total, so the view
                    // has to cope with a null list.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showMyAskQuestion(myAskQuestionRequestRuesultBean.getResult(), total);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    // A null bean means the JSON failed to parse.
                    mView.showMessage("解析错误");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorCode) {
        // Network errors only show the error text; the list is not told that loading failed.
        mView.showMessage(errorCode);
    }

    @Override
    public void onAfter(int i) {

    }
}
