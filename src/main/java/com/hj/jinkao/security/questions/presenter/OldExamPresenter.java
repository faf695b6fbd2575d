/*
 * Presenter for the past-exam list: it requests a page of papers by type and subject together with
 * the stored user ID and shows the parsed result. onSuccess handles only request 1035 and ignores
 * other IDs. onBefore and onAfter are empty, so no loading dialog accompanies these requests.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.OldExamListRequestBean;
import com.hj.jinkao.security.questions.bean.OldExamResultBean;
import com.hj.jinkao.security.questions.contract.OldExamListContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

/**
 * 历年真题
 */
public class OldExamPresenter implements OldExamListContract.Presenter, MyStringCallback {
    private Context mContext;
    private OldExamListContract.View oldExamListView;

    public OldExamPresenter(Context context, OldExamListContract.View view) {
        mContext = context;
        oldExamListView = view;
    }

    @Override
    public void getOldExamByType(String type, String subjectCode, String pageNo, String subjectId) {
        // The stored value is cast to String; an empty string is the default when no user ID is
        // saved.
        String useid = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        NetworkRequestAPI.getOldExamByType(mContext, type, subjectCode, pageNo, subjectId, useid, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {

    }

    /**
     * On a success state code the page and its total are shown, then the first last-exampaper
     * entry, or null when that list is null or empty, together with mText; "9" opens the
     * logged-out dialog, other codes show the server message, and a null bean shows a
     * parse-failure message.
     */
    @Override
    public void onSuccess(int requestID, String response) {
        switch (requestID) {
            case 1035:
                OldExamListRequestBean oldExamListRequestBean = JsonUtils.GsonToBean(response, OldExamListRequestBean.class);
                if (oldExamListRequestBean != null) {
                    String message = oldExamListRequestBean.getMessage();
                    String stateCode = oldExamListRequestBean.getStateCode();
                    String mText = oldExamListRequestBean.getMtext();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        oldExamListView.showOldExamListData(oldExamListRequestBean.getResult(), oldExamListRequestBean.getTotal());
                        if (oldExamListRequestBean.getLastExampaper() != null && oldExamListRequestBean.getLastExampaper().size() > 0) {
                            oldExamListView.showLastOldExam((OldExamResultBean) oldExamListRequestBean.getLastExampaper().get(0), mText);
                        } else {
                            oldExamListView.showLastOldExam(null, mText);
                        }

                    } else {
                        if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            oldExamListView.showMessage(message);
                        }
                    }
                } else {
                    oldExamListView.showMessage("解析失败，请重试");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Errors from any request go to the list view as a message.
        oldExamListView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {

    }
}
