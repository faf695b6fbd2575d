/*
 * Saves, updates and deletes a note (a "mark") on a CFA question through NetworkRequestAPI, with
 * this presenter as the network callback. Replies are told apart by request ID: one carries the
 * saved mark back to the view, and the other only reports whether the delete worked. The loading
 * dialog opened in onBefore is closed in onAfter.
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.cfa.bean.CfaQuestionMarkRequestBean;
import com.hj.jinkao.security.cfa.contract.CfaQuestionMarkContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class CfaQuestionMarkPresenter implements CfaQuestionMarkContract.Presenter, MyStringCallback {

    private CfaQuestionMarkContract.View cfaQuestionMarkView;

    private Context mContext;

    public CfaQuestionMarkPresenter(Context mContext, CfaQuestionMarkContract.View view) {

        this.mContext = mContext;
        this.cfaQuestionMarkView = view;

    }

    @Override
    public void start() {

    }

    @Override
    public void saveOrUpNote(String id, String courseId, String stageid, String examid, String quuid, String mark) {

        // The mark id goes after quuid here, not first as in this method's own signature, so the
        // order must match cfaSaveOrUpQuestionMark.
        NetworkRequestAPI.cfaSaveOrUpQuestionMark(mContext, courseId, stageid, examid, quuid, id, mark, this);
    }

    @Override
    public void deleteNote(String id) {

        NetworkRequestAPI.cfaDeleteQuestionMark(mContext, id, this);

    }

    /**
     * Empty: no request is sent and the view gets no callback.
     */
    @Override
    public void getMyNotesBySubjectId(int pageNo, String subjectId) {

    }

    @Override
    public void onBefore(int requestID) {
        if (cfaQuestionMarkView != null) {
            cfaQuestionMarkView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID) {
            case 1118:
                // The reply is parsed into a bean whose result is the saved mark, and a null bean
                // falls to the parse-error message.
                CfaQuestionMarkRequestBean cfaQuestionMarkRequestBean = JsonUtils.GsonToBean(result, CfaQuestionMarkRequestBean.class);
                if (cfaQuestionMarkRequestBean != null) {
                    String message = cfaQuestionMarkRequestBean.getMessage();
                    String stateCode = cfaQuestionMarkRequestBean.getStateCode();
                    // "success" passes the result to saveOrUpSuccess, "9" shows the logout dialog
                    // with the server message, and any other outcome shows that message.
                    String isSuccess = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext);
                    if ("success".equals(isSuccess)) {
                         cfaQuestionMarkView.saveOrUpSuccess(cfaQuestionMarkRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        cfaQuestionMarkView.showMessage(message);
                    }
                } else {
                    cfaQuestionMarkView.showMessage("解析错误，请重试");
                }
                break;
            case 1119:
                // jsonResultSuccess decides success on its own from the raw reply, with "delete
                // note" as its tag; when it returns false this presenter tells the view nothing.
                boolean isSuccess = JsonUtils.jsonResultSuccess(mContext, result, "delete note");
                if (isSuccess) {
                    cfaQuestionMarkView.deleteSuccess();
                }

                break;
        }
    }

    @Override
    public void onError(int requestID, String errorMsg) {

        // Only this callback and the loading-dialog callbacks null-check the view.
        if (cfaQuestionMarkView != null) {
            cfaQuestionMarkView.showMessage(errorMsg);
        }
    }

    @Override
    public void onAfter(int requestID) {

        if (cfaQuestionMarkView != null) {
            cfaQuestionMarkView.closeLoadingDialog();
        }
    }
}
