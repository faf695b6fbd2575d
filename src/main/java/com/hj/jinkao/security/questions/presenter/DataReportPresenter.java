/*
 * Fetches one page of a subject's data report for the stored user, showing the loading dialog in
 * onBefore and closing it in onAfter. onSuccess handles request id 1041: on success it hands the
 * whole parsed bean to the view, on a 9 result it opens the logout dialog, and otherwise it shows
 * the server message. A null parse result gives a parse-error message.
 */
package com.hj.jinkao.security.questions.presenter;

import android.content.Context;

import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.questions.bean.DataReportRequestBean;
import com.hj.jinkao.security.questions.contract.DataReportContract;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class DataReportPresenter implements DataReportContract.Presenter , MyStringCallback{

    private DataReportContract.View mView;
    private Context mContext;
    
    public DataReportPresenter(Context context, DataReportContract.View view){
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getDataRrport(String subjectId,String pageNo) {
        // Reads the user id saved under userID, defaulting to an empty string that is sent
        // unchanged.
        String uiseid = (String) SharePreferencesUtil.getData(mContext, "userID", "");
        // Unlike the list presenters, this sends no subject code, only the subject id, page and
        // user id.
        NetworkRequestAPI.getDataRrportList(mContext,subjectId,pageNo,uiseid,this);
    }

    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String response) {
        // Responses with any other request id are ignored.
        switch (requestID){
            case 1041://数据报告
                DataReportRequestBean dataReportRequestBean = JsonUtils.GsonToBean(response, DataReportRequestBean.class);
                if (dataReportRequestBean != null) {
                    String message = dataReportRequestBean.getMessage();
                    String stateCode = dataReportRequestBean.getStateCode();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        mView.showDataReport(dataReportRequestBean);
                    }else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    }else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析错误，请重试");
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
        // The only place the dialog opened in onBefore is closed.
        mView.closeLoadingDialog();
    }
}
