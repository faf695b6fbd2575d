/*
 * Fetches one asked question's detail over the network and turns the JSON reply into view calls.
 * The presenter registers itself with the view and passes itself as the request callback. onBefore
 * opens the loading dialog, onAfter closes it, and onSuccess or onError sends the outcome to the
 * view.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.AskQuestionDetailRequestResultBean;
import com.hj.jinkao.security.my.contract.AskQuestionDeatilContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class AskQuestionDetailPresenter implements AskQuestionDeatilContract.Presenter,MyStringCallback {
    private Context mContext;
    private AskQuestionDeatilContract.View mView;

    public AskQuestionDetailPresenter(Context context,AskQuestionDeatilContract.View view){
        this.mContext=context;
        this.mView = view;
        // Registering in the constructor gives the view its presenter as soon as this object
        // exists.
        this.mView.setPresenter(this);
    }

    @Override
    public void getAskQuestionDetailByQuestionId(String questionId) {
        NetworkRequestAPI.getAskQuestionDetailByQuestionId(mContext,questionId,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        AskQuestionDetailRequestResultBean bean = JsonUtils.GsonToBean(s,AskQuestionDetailRequestResultBean.class);
        if (bean != null){
            String stateCode = bean.getStateCode();
            String message = bean.getMessage();
            // Branches on the mapped state code. "success" shows both the answers and the
            // question, "9" opens the logout dialog with the server message, and any other value
            // shows that message. The mapping is looked up again for the "9" check.
            if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                mView.showAskQuestionDetail(bean.getResult());
                // Shows the question and the response's name value after the answer list.
                mView.showQuestionDetail(bean.getQuestion(),bean.getName());
            }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                CommonDialogUtils.CreateLoginOutDialog(mContext,message);
            }else {
                mView.showMessage(message);
            }
        }else {
            // A null bean from parsing shows a fixed parse-error message and reads nothing from
            // the reply.
            mView.showMessage("解析错误");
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
