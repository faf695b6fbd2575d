/*
 * Fetches pages of the user's CFA questions and sends a request to mark one as seen, using this
 * presenter as the callback for both. The constructor only stores the context and view and does
 * not register itself with the view. onSuccess parses only responses tagged 1125 into a
 * MyCfaAskQuestionListRequestBean, and every other ID is ignored. Parsed results are routed by the
 * string StateCodeUitls returns.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.MyCfaAskQuestionListRequestBean;
import com.hj.jinkao.security.my.contract.MyCfaAskQuestionListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class MyCfaAskQuestionListPresenter implements MyCfaAskQuestionListContract.Presenter, MyStringCallback {

    private Context mContext;
    private MyCfaAskQuestionListContract.View mView;

    public MyCfaAskQuestionListPresenter(Context mContext, MyCfaAskQuestionListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyAskQuestion(int pageNums, String myAskQuestionId) {
        // The page number is turned into a string by concatenating it with "", e.g. 2 becomes "2".
        // The id is passed through unchanged.
        NetworkRequestAPI.cfaGetAllMyAsk(mContext, "" + pageNums, myAskQuestionId, this);
    }

    @Override
    public void upMyAskQuestionSeeStatus(String id) {
        // The reply arrives in onSuccess and is only acted on if it is tagged 1125.
        NetworkRequestAPI.cfaHasseeUserAsk(mContext, id, this);
    }

    @Override
    public void onBefore(int i) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            case 1125:
                MyCfaAskQuestionListRequestBean myAskQuestionRequestRuesultBean = JsonUtils.GsonToBean(result, MyCfaAskQuestionListRequestBean.class);
                if (myAskQuestionRequestRuesultBean != null) {
                    String stateCode = myAskQuestionRequestRuesultBean.getStateCode();
                    String message = myAskQuestionRequestRuesultBean.getMessage();
                    int total = myAskQuestionRequestRuesultBean.getTotal();
                    // On "success" the result list, which may be null, and total go straight to
                    // the view. "9" opens the CreateLoginOutDialog dialog. Any other code shows
                    // the server message.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showMyAskQuestion(myAskQuestionRequestRuesultBean.getResult(), total);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    // A null bean means the JSON could not be parsed.
                    mView.showMessage("解析错误");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorCode) {
        // The error text is shown without checking which request failed.
        mView.showMessage(errorCode);
    }

    @Override
    public void onAfter(int i) {

    }
}
