/*
 * Drives the ask-a-question screen: each presenter method starts a NetworkRequestAPI call with
 * this object as callback, and onSuccess routes the reply by request id to the view. onBefore
 * opens the loading dialog, onAfter closes it, and onError shows the message. Replies are checked
 * through StateCodeUitls: success updates the view, a 9 result opens the logout dialog, and
 * anything else shows the server message.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.AskQuestionRequestBean;
import com.hj.jinkao.security.questions.contract.AskQuestionContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionPresenter implements AskQuestionContract.Presenter , MyStringCallback{

    private AskQuestionContract.View mView;
    private Context mContext;
    
    public AskQuestionPresenter(Context context, AskQuestionContract.View view){
        this.mContext = context;
        this.mView = view;
        // Binds this presenter to the view before any request can start.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void askQuestion(String askid, String courseId, String subjectId, String chapterId, String exampaperId, String exampointId, String questionId, String content) {
        // Rejects null or empty content without a request or loading dialog; whitespace such as "
        // " is not empty and is still sent.
        if (content == null || "".equals(content )){
            mView.showMessage("问题内容不能为空");
            return;
        }
        // Arguments go in a different order from this method's parameters: content moves ahead of
        // courseId, and exampointId comes before exampaperId.
        NetworkRequestAPI.saveUserAsk(mContext,askid,content,courseId,subjectId,chapterId,exampointId,exampaperId,questionId,this);
    }

    @Override
    public void getMyAskQuesitonByQuestionId(String questionId) {
        NetworkRequestAPI.findUserAskByUserId(mContext,questionId,this);
    }

    @Override
    public void doOrCancleGreat(String questionId, String askid, String status) {
        // Here status is passed before askid, the reverse of this method's parameter order.
        NetworkRequestAPI.doOrCancelGreate(mContext,questionId,status,askid,this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Any other request id falls through the switch without effect.
        switch (requestID){
            case 1132://查询用户的提问
                AskQuestionRequestBean askQuestionRequestBean = JsonUtils.GsonToBean(response, AskQuestionRequestBean.class);
                if (askQuestionRequestBean != null) {
                    String stateCode = askQuestionRequestBean.getStateCode();
                    String message = askQuestionRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        mView.showMyAskQuestion(askQuestionRequestBean.getResult(),askQuestionRequestBean.getGreatUserAsk());
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else {
                        mView.showMessage(message);
                    }

                }else {
                    mView.showMessage("解析失败，请重试");
                }
                break;
            case 1133://保存用户的提问
                try {
                    // Read with org.json, so a missing stateCode, message or createtime key throws
                    // JSONException, which is only printed. If createtime alone is missing,
                    // showMessage has already run while askQuestionSuccess never does.
                    JSONObject jsonObject = new JSONObject(response);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        mView.showMessage(message);
                        mView.askQuestionSuccess(jsonObject.getString("createtime"));

                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1134://赞或取消赞
                // Only a true result notifies the view; on false nothing further happens here.
                boolean isSussess = JsonUtils.jsonResultSuccess(mContext, response, "");
                if (isSussess){
                    mView.doOrCancelSussess();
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
