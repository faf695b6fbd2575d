/*
 * Fetches course stages, exam-countdown data and the switchable course list through
 * NetworkRequestAPI, passing itself as the callback, then routes each reply by its request ID to a
 * main CFA view or a download view. Each constructor fills only one of the two view fields, so
 * most callbacks null-check and update whichever view is attached. onBefore shows a loading dialog
 * that onAfter closes. The exam-countdown reply also copies its fields onto the application
 * object, and that state stays there after this presenter is gone.
 */
package com.hj.jinkao.security.cfa.presenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.cfa.bean.ChangeCourserRequestBean;
import com.hj.jinkao.security.cfa.bean.StageListRequestResultBean;
import com.hj.jinkao.security.cfa.bean.StageListResultBean;
import com.hj.jinkao.security.cfa.contract.CfaContract;
import com.hj.jinkao.security.cfa.contract.CfaDownLoadContract;
import com.hj.jinkao.security.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class CfaPresenter implements CfaContract.Presenter, MyStringCallback {


    private Context mContext;

    /**
     * The constructor that is not used leaves its view field null, which is why the callbacks test
     * each field before calling it.
     */
    private CfaContract.View mView;
    private CfaDownLoadContract.View mCfaDownLoadView;


    public CfaPresenter(Context mContext, CfaContract.View view) {

        this.mContext = mContext;
        this.mView = view;

    }

    public CfaPresenter(Context mContext, CfaDownLoadContract.View cfaDownLoadView) {

        this.mContext = mContext;
        this.mCfaDownLoadView = cfaDownLoadView;

    }

    @Override
    public void getCfaCourseInfo(String courseId) {
        // Passing this as the callback means the reply comes back through onSuccess or onError,
        // identified only by request ID.
        NetworkRequestAPI.getCfaCourseIndex(mContext, courseId, this);
    }

    @Override
    public void getMyExamCalc() {
        NetworkRequestAPI.getMyExamCalc(mContext, this);
    }

    @Override
    public void getSwitchCfaCourse() {
        NetworkRequestAPI.getSwitchCfaCourse(mContext, this);
    }

    /**
     * Empty, so nothing is fetched until the view calls one of the three request methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        if (mView != null) {
            mView.showLoadingDialog();
        }
        if (mCfaDownLoadView != null) {
            mCfaDownLoadView.showLoadingDialog();
        }

    }

    @Override
    public void onSuccess(int requestID, String result) {
        // The request ID picks both the bean class to parse into and the view methods that get the
        // data; any ID not listed here is ignored.
        switch (requestID) {
            case 1092:
                StageListRequestResultBean stageListRequestResultBean = JsonUtils.GsonToBean(result, StageListRequestResultBean.class);
                // A null bean means the reply could not be parsed, and the else branch shows a
                // fixed parse-error text on both views.
                if (stageListRequestResultBean != null) {
                    String stateCode = stageListRequestResultBean.getStateCode();
                    String message = stageListRequestResultBean.getMessage();
                    // The state-code helper turns the raw code into an outcome: "success" goes on,
                    // "9" shows the logout dialog, and anything else shows the server message.
                    String isSuccess = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext);
                    if ("success".equals(isSuccess)) {
                        StageListResultBean resultBean = stageListRequestResultBean.getResult();
                        // A successful reply with no nested result is treated as an empty course:
                        // its course id and big course id are read from the outer bean, and only
                        // the main view is told, so the download view gets no update.
                        if (resultBean != null) {

                            if (mView != null) {
                                // The course name comes from the outer bean, while the id, stages
                                // and the two read flags come from the nested result.
                                mView.showCfaInfo(resultBean.getCourseId(), stageListRequestResultBean.getCourseName(), resultBean.getStages(), resultBean.getXiyi(), resultBean.getHasread());
                            }

                            if (mCfaDownLoadView != null) {
                                mCfaDownLoadView.showCfaInfo(resultBean.getCourseId(), resultBean.getStages());
                            }

                        } else {
                            String courseid = stageListRequestResultBean.getCourseId();
                            if (mView != null) {
                                mView.showEmpView(courseid, stageListRequestResultBean.getBigcourseId());
                            }

                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        if (mView != null) {
                            mView.showMessage(message);
                        }
                        if (mCfaDownLoadView != null) {
                            mCfaDownLoadView.showMessage(message);
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage("解析错误");
                    }
                    if (mCfaDownLoadView != null) {
                        mCfaDownLoadView.showMessage("解析错误");
                    }
                }
                break;
            case 1149:
                GetMyExamCalcRequestBean getMyExamCalcRequestBean = JsonUtils.GsonToBean(result, GetMyExamCalcRequestBean.class);
                if (getMyExamCalcRequestBean != null) {
                    String stateCode = getMyExamCalcRequestBean.getStateCode();
                    String message = getMyExamCalcRequestBean.getMessage();
                    String isSuccess = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext);
                    if ("success".equals(isSuccess)) {
                        String hasdata = getMyExamCalcRequestBean.getHasdata();
                        // The application fields and the view are updated only when hasdata is
                        // "1"; any other value, such as "0", ends the case with no message at all.
                        if ("1".equals(hasdata)) {

                            // The cast requires the application class to be Myapplication; these
                            // fields keep the values from the latest reply with hasdata "1".
                            Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
                            myapplication.bigCourseId = getMyExamCalcRequestBean.getCourseId();
                            myapplication.hasExam = getMyExamCalcRequestBean.getHasexam();
                            myapplication.ExamCaldate = getMyExamCalcRequestBean.getCdate();
                            myapplication.studyPm = getMyExamCalcRequestBean.getPm1();
                            myapplication.examPm = getMyExamCalcRequestBean.getPm2();
                            myapplication.hasdata = getMyExamCalcRequestBean.getHasdata();
                            myapplication.day = getMyExamCalcRequestBean.getDay();
                            myapplication.courseName = getMyExamCalcRequestBean.getCourseName();

                            // Unlike the 1092 case, this branch and the 1157 case call mView
                            // without a null check, so they need a presenter built with the
                            // CfaContract.View constructor.
                            mView.showMyExamCalc(getMyExamCalcRequestBean);
                        }
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析失败");
                }


                break;
            case 1157:
                ChangeCourserRequestBean changeCourserRequestBean = JsonUtils.GsonToBean(result, ChangeCourserRequestBean.class);
                if (changeCourserRequestBean != null) {
                    String message = changeCourserRequestBean.getMessage();
                    String stateCode = changeCourserRequestBean.getStateCode();
                    String isSuccess = StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext);
                    if ("success".equals(isSuccess)) {
                        // On success the nested result is handed to the view's
                        // findSelectedCourseId as is.
                        mView.findSelectedCourseId(changeCourserRequestBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;

        }

    }

    @Override
    public void onError(int requestID, String errorMsg) {

        // The error text from the callback is shown unchanged on whichever view is attached.
        if (mView != null) {
            mView.showMessage(errorMsg);
        }
        if (mCfaDownLoadView != null) {
            mCfaDownLoadView.showMessage(errorMsg);
        }
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the dialog opened in onBefore, once per request.
        if (mView != null) {
            mView.closeLoadingDialog();
        }
        if (mCfaDownLoadView != null) {
            mCfaDownLoadView.closeLoadingDialog();
        }
    }
}
