/*
 * Loads the user's collected questions one subject page at a time. getCollectionExamList reads the
 * stored user id and starts the request with this object as callback, and onSuccess parses the
 * response for request id 1037 into the view's list and total. No loading dialog is shown, since
 * onBefore and onAfter are empty, and errors pass their message straight to the view.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.EorrExamListRequestBean;
import com.hj.jinkao.security.questions.contract.CollectionExamListContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class CollectionExamPresenter implements CollectionExamListContract.Presenter , MyStringCallback{

    private CollectionExamListContract.View mView;
    private Context mContext;
    
    public CollectionExamPresenter(Context context, CollectionExamListContract.View view){
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCollectionExamList(String subjectCode,String subjectId,String pageNo) {
        // Falls back to an empty string when no user id is stored, and that empty id is still
        // sent.
        String userId = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        // subjectId is passed before subjectCode, reversed from this method's parameters.
        NetworkRequestAPI.getCollectionExamList(mContext,subjectId,subjectCode,pageNo,userId,this);
    }

    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Other request ids are ignored.
        switch (requestID){
            case 1037://收藏题目列表
                EorrExamListRequestBean eorrExamListRequestBean = JsonUtils.GsonToBean(response, EorrExamListRequestBean.class);
                if (eorrExamListRequestBean != null) {
                    String message = eorrExamListRequestBean.getMessage();
                    String stateCode = eorrExamListRequestBean.getStateCode();
                    // A 9 from the state-code lookup opens the logout dialog with the server
                    // message; any other non-success result just shows that message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        mView.showCollectionExamListData(eorrExamListRequestBean.getResult(),eorrExamListRequestBean.getTotal());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else {
                        mView.showMessage(message);
                    }

                }else {
                    mView.showMessage("解析失败，请重试");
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

    }
}
