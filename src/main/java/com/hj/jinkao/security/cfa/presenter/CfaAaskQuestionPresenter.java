/*
 * Forwards a question screen's three actions to NetworkRequestAPI, passing itself as the
 * MyStringCallback: saving a user's question, loading questions by quuid, and toggling a "great"
 * mark. Responses come back through onBefore, onSuccess or onError, and onAfter, where the request
 * ID picks how the body is parsed and which view method is called. onBefore shows the loading
 * dialog and onAfter closes it. The context and view are fixed at construction and shared by all
 * requests.
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.cfa.bean.CfaAskQuestionRequestBean;
import com.hj.jinkao.security.cfa.contract.CfaAskQuestionContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaAaskQuestionPresenter  implements CfaAskQuestionContract.Presenter, MyStringCallback {
    private Context mContext;
    private CfaAskQuestionContract.View mView;
    public CfaAaskQuestionPresenter(Context context, CfaAskQuestionContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void saveCfaUserAsk(String quuid, String content, String courseId, String stageid, String examid, String askid) {
        NetworkRequestAPI.saveCfaUserAsk(mContext, quuid,content,courseId,stageid,examid,askid, this);
    }

    @Override
    public void getUserAskByQuuid(String quuid) {
        NetworkRequestAPI.getUserAskByQuuid(mContext, quuid, this);
    }

    @Override
    public void doOrCancleGreat(String quuid, String askid, String status) {
        NetworkRequestAPI.doOrCancelGreat(mContext, quuid, askid, status, this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Request IDs with no case below get no handling here.
        switch (requestID) {
            case 1122:
                try {
                    // The body is parsed with org.json rather than into a bean. getString throws
                    // JSONException when stateCode, message or createtime is absent, and the catch
                    // only prints the trace, so the view then gets no result. If only createtime
                    // is missing, showMessage has already run.
                    JSONObject jsonObject = new JSONObject(s);
                    String stateCode = jsonObject.getString("stateCode");
                    String message = jsonObject.getString("message");
                    // The lookup result is compared with "success" first and, failing that, with
                    // "9". Any other result falls through to showing the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showMessage(message);
                        mView.askQuestionSuseess(jsonObject.getString("createtime"));
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // A "9" result shows the logout dialog built from the server message
                        // instead of passing the message to the view.
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1123:
                // A null return from GsonToBean is treated as a parse failure and reported with a
                // fixed message.
                CfaAskQuestionRequestBean cfaAskQuestionRequestBean = JsonUtils.GsonToBean(s,CfaAskQuestionRequestBean.class);
                if (cfaAskQuestionRequestBean != null) {
                    String stateCode = cfaAskQuestionRequestBean.getStateCode();
                    String message = cfaAskQuestionRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // Both the question list and the great-user list from the same bean go to
                        // the view in one call.
                        mView.showMyQuestion(cfaAskQuestionRequestBean.getResult(),cfaAskQuestionRequestBean.getGreatUserAsk());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析失败，请重试");
                }

                break;
            case 1124:
                // jsonResultSuccess does the state-code check itself. Only a true result reaches
                // the view, so a failed toggle leaves the UI unchanged here.
                boolean isSussess = JsonUtils.jsonResultSuccess(mContext,s,"");
                if (isSussess) {
                    mView.doOrCancelSussess();
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String s) {
        // Network errors skip the state-code lookup and show the callback's string as is.
        mView.showMessage(s);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }

}
