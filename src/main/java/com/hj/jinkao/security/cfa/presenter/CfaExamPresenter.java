/*
 * Runs an exam screen through NetworkRequestAPI, with this object as the callback for each
 * request. It loads an exam's questions, saves answers one at a time, saves the exam on exit with
 * a count and total time, toggles a question's collected state and loads the collected-question
 * list. onSuccess dispatches responses by request ID to view methods. Every view call is guarded
 * by a null check on mView, while logout dialogs need only mContext. Request 1109 gets no loading
 * dialog and reacts only when the state-code lookup returns "9".
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.cfa.bean.CollectListDetailRquestBean;
import com.hj.jinkao.security.cfa.bean.ExamRequestBean;
import com.hj.jinkao.security.cfa.contract.CfaExamContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CfaExamPresenter implements CfaExamContract.Presenter, MyStringCallback {
    /**
     * Every use of mView below checks it for null first. When no view is attached, UI updates are
     * skipped and only logout dialogs still appear.
     */
    private Context mContext;
    private CfaExamContract.View mView;
    public CfaExamPresenter(Context context, CfaExamContract.View v) {
        this.mContext = context;
        this.mView = v;
    }

    @Override
    public void getAllQuestinsByExamId(String examId, String courseId) {
        NetworkRequestAPI.getCfaExamQuestionByExamId(mContext,examId,courseId,this);
    }

    @Override
    public void getSaveQuestionRecord(String examId, String quuid, String userAnswer) {
        NetworkRequestAPI.cfaSaveQuestionRecord(mContext, examId, quuid, userAnswer, this);
    }
    @Override
    public void cfaSaveSignOut(String examId, String quuid, String userAnswer, String usercount, String totaltime) {
        NetworkRequestAPI.cfaSaveSignOut(mContext,examId,quuid,userAnswer,usercount,totaltime,this);
    }
    @Override
    public void cfaCollectQuestion(String courseId, String stageid, String examid, String quuid, String status) {
        NetworkRequestAPI.cfaCollectQuestion(mContext,courseId,stageid,examid,quuid,status,this);
    }

    @Override
    public void cfaGetCollectQuestionList(String courseId, String stageid, String examid) {
        NetworkRequestAPI.cfaGettCollectListDetail(mContext,courseId,stageid,examid,this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        // The 1109 exclusion must match the one in onAfter, so that show and close calls stay
        // paired for each request ID.
        if (mView != null && requestID != 1109) { // no loading dialog while saving a question record
            mView.showLoadingDialog();
        }
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // Request IDs not listed below are ignored.
        switch (requestID) {
            case 1108:
                ExamRequestBean examRequestBean = JsonUtils.GsonToBean(s, ExamRequestBean.class);
                if (examRequestBean != null) {
                    String stateCode = examRequestBean.getStateCode();
                    String message = examRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        if (mView != null) {
                            // The last quuid and total time come from the same response and are
                            // passed with the question list in one call.
                            String lastQuuid = examRequestBean.getLastQuuid();
                            mView.showAllModuleExamQuestion(examRequestBean.getResult(), lastQuuid,examRequestBean.getTotalTime());
                        }

                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }
                    }

                }else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }

                break;
            case 1109:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (null != jsonObject) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        // Success and ordinary failures are silent here. Only a "9" lookup result
                        // shows the logout dialog, and a parse error is only printed.
                        if (!"success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                           if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                                CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 1110:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (null != jsonObject) {
                        String stateCode = jsonObject.getString("stateCode");
                        String message = jsonObject.getString("message");
                        // A missing stateCode or message key throws JSONException, which is
                        // handled in the catch below.
                        if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            if (mView != null){
                                mView.saveExamSeccuss();
                            }

                        } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                            CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                        } else {
                            if (mView != null) {
                                mView.showMessage(message);
                            }
                        }
                    } else {
                        if (mView != null) {
                            mView.showMessage("解析错误");
                        }
                    }
                } catch (JSONException e) {
                    // Unlike the 1109 case, a parse failure here is reported to the view as well
                    // as printed.
                    e.printStackTrace();
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;
            case 1112:
                boolean isSuccess = JsonUtils.jsonResultSuccess(mContext,s,"");
                // The collection UI is refreshed only when jsonResultSuccess returns true and a
                // view is attached.
                if (isSuccess && mView != null) {
                    mView.upCollectionUI();
                }
                break;
            case 1117:
                CollectListDetailRquestBean collectListDetailRquestBean = JsonUtils.GsonToBean(s,CollectListDetailRquestBean.class);
                if (collectListDetailRquestBean != null) {
                    String stateCode = collectListDetailRquestBean.getStateCode();
                    String message = collectListDetailRquestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        if (mView != null) {
                            // Only the question list inside the result is passed on, not the whole
                            // result object.
                            mView.showCollectQuestionList(collectListDetailRquestBean.getResult().getQuestionList());
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }
                    }

                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String s) {
        // Error strings from the callback are shown directly, with the same null guard on mView.
        if (mView != null) {
            mView.showMessage(s);
        }
    }

    @Override
    public void onAfter(int requestID) {
        if (mView != null && requestID != 1109) { // no loading dialog while saving a question record
            mView.closeLoadingDialog();
        }
    }
}
