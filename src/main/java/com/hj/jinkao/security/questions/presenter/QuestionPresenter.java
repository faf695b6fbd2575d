/*
 * Connects a question screen's view to the network layer and turns server replies into view calls.
 * Each request method gathers its inputs, such as the stored user id, and passes this presenter to
 * NetworkRequestAPI as the callback. Every reply then comes back through onBefore, onSuccess or
 * onError, and onAfter. onBefore and onAfter bracket each request with the view's loading dialog.
 * onSuccess picks a parser by request id and checks the server state code through StateCodeUitls.
 * It then feeds the result to the view, opens a logout dialog, or shows the server message, and
 * the exam-countdown reply also copies its fields into public fields on the Myapplication
 * instance.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.login.ui.LoginActivity;
import com.hj.jinkao.security.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.DataReportRequestBean;
import com.hj.jinkao.security.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.security.questions.bean.QuestionRequestResultBean;
import com.hj.jinkao.security.questions.bean.QuestionResultBean;
import com.hj.jinkao.security.questions.contract.QuestionContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class QuestionPresenter implements QuestionContract.Presenter, MyStringCallback {
    private Context mContext;
    private QuestionContract.View mView;

    public QuestionPresenter(Context context, QuestionContract.View view) {
        mContext = context;
        mView = view;
        // The view receives this presenter while the constructor is still running, so it must be
        // able to handle setPresenter before any request is made.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getQuestionIndex(String isFirst, String courseCode) {
        // The id is read under "userID" with an empty string as the default, and String.valueOf
        // turns whatever Object comes back into the text sent with the request.
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getNewQuestionIndex(mContext, userId, isFirst, courseCode, this);

    }

    @Override
    public void getDataRrport(String subjectId) {
        String userId = String.valueOf(SharePreferencesUtil.getData(mContext, "userID", ""));
        NetworkRequestAPI.getDataRrportList(mContext, subjectId, "1", userId, this);

    }

    @Override
    public boolean isLogin() {
        // The cast requires the application class to be Myapplication. The login state is read
        // from its public isLogin field, not from storage.
        Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
        if (!myapplication.isLogin) {
            // When not logged in, this opens LoginActivity as a side effect and then returns
            // false, so callers only need to stop on a false result.
            LoginActivity.start(mContext,true);
            return false;
        }
        return true;

    }

    @Override
    public void getEaxmList(String subjectId) {
        NetworkRequestAPI.getExamList(mContext, subjectId,this);
    }

    @Override
    public void signUpExam(String subjectId, String courseId, String examId) {
        NetworkRequestAPI.signUpExam(mContext,subjectId,courseId,examId,"1",this);
    }

    @Override
    public void getMyExamCalc() {
        NetworkRequestAPI.getMyExamCalc(mContext,this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // A reply whose id matches no case below gets no view update here.
        switch (requestID) {
            case 1028:
                QuestionRequestResultBean questionRequestResultBean = JsonUtils.GsonToBean(response, QuestionRequestResultBean.class);
                if (questionRequestResultBean != null) {
                    String message = questionRequestResultBean.getMessage();
                    String stateCode = questionRequestResultBean.getStateCode();
                    // StateCodeUitls maps the request id and state code to a string. "success"
                    // means the result is usable, "9" leads to the logout dialog with the server
                    // message, and any other value shows that message. The lookup is run again for
                    // the "9" check.
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        QuestionResultBean questionResultBean = questionRequestResultBean.getResult();
                        if (questionResultBean != null) {
                            mView.showQuesitonData(questionResultBean);
                        } else {
                            // A reply with a valid state code but no result body gets the same
                            // fixed message as a reply that could not be parsed.
                            mView.showMessage("解析错误，请重试");
                        }
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    // A null from GsonToBean, meaning the body could not be turned into the bean,
                    // is reported with a fixed message instead of the server's.
                    mView.showMessage("解析错误，请重试");
                }
                break;
            case 1041:
                DataReportRequestBean dataReportRequestBean = JsonUtils.GsonToBean(response, DataReportRequestBean.class);
                if (dataReportRequestBean != null) {
                    String message = dataReportRequestBean.getMessage();
                    String stateCode = dataReportRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showDataReport(dataReportRequestBean);
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
            case 1084:
                // The raw response is logged before parsing, so the reply can be inspected even
                // when parsing fails.
                LogUtils.e(response);
                ExamDryRunRequestionBean examDryRunRequestionBean = JsonUtils.GsonToBean(response, ExamDryRunRequestionBean.class);
                if (examDryRunRequestionBean != null) {
                    String message = examDryRunRequestionBean.getMessage();
                    String stateCode = examDryRunRequestionBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showDryRunInfo(examDryRunRequestionBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析错误，请重试");
                }
                break;
            case 1085:
                // JsonUtils.jsonResultSuccess alone judges this reply. Only a true result reaches
                // the view, and a false one makes no view call here.
                boolean isSeccuss = JsonUtils.jsonResultSuccess(mContext, response, "signUpExam");
                if (isSeccuss) {
                    mView.singUpExamSeccuss();
                }
                break;
            case 1149:
                GetMyExamCalcRequestBean getMyExamCalcRequestBean = JsonUtils.GsonToBean(response, GetMyExamCalcRequestBean.class);
                if (getMyExamCalcRequestBean != null) {
                    String stateCode = getMyExamCalcRequestBean.getStateCode();
                    String message = getMyExamCalcRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // Only a successful reply with hasdata "1" updates the application fields
                        // and the view. Any other hasdata value leaves both untouched and shows
                        // nothing.
                        if ("1".equals(getMyExamCalcRequestBean.getHasdata())) {
                            // These assignments overwrite shared fields on the application object.
                            // If getMyExamCalc runs more than once, the last successful reply
                            // decides what every reader of those fields sees.
                            Myapplication myapplication = (Myapplication) mContext.getApplicationContext();
                            myapplication.bigCourseId = getMyExamCalcRequestBean.getCourseId();
                            myapplication.hasExam = getMyExamCalcRequestBean.getHasexam();
                            myapplication.ExamCaldate = getMyExamCalcRequestBean.getCdate();
                            myapplication.studyPm = getMyExamCalcRequestBean.getPm1();
                            myapplication.examPm = getMyExamCalcRequestBean.getPm2();
                            myapplication.hasdata = getMyExamCalcRequestBean.getHasdata();
                            myapplication.day = getMyExamCalcRequestBean.getDay();
                            myapplication.courseName = getMyExamCalcRequestBean.getCourseName();
                            mView.showMyExamCalc(getMyExamCalcRequestBean);
                        }
                    }else {
                        // Every state code other than "success" ends here and shows the server
                        // message.
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析失败");
                }
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Network failures pass the library's message straight to the view, with no per-request
        // handling.
        mView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        mView.closeLoadingDialog();
    }
}
