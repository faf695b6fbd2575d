/*
 * Loads the user's list of shipments and the tracking details of one shipment. This presenter is
 * the callback for both requests, and the loading dialog is shown before and closed after every
 * request. Responses tagged 1153 are parsed as a MyLogisticsListRequestBean and routed by the
 * string StateCodeUitls returns. Responses tagged 1154 are parsed as a LogsticsDetailRequestBean
 * and routed by comparing its status field directly. The constructor only stores the context and
 * view and does not register itself with the view.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.security.my.bean.MyLogisticsListRequestBean;
import com.hj.jinkao.security.my.contract.MyLogisticsListContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class MyLogisticsListPresenter implements MyLogisticsListContract.Presenter, MyStringCallback {

    private Context mContext;
    private MyLogisticsListContract.View mView;

    public MyLogisticsListPresenter(Context mContext,MyLogisticsListContract.View mView){
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyLogisticsList() {
        NetworkRequestAPI.getExpressInfoList(mContext,this);
    }

    @Override
    public void getLogisticsDetailInfo(String code, String id) {
        // Both code and id are forwarded unchanged, and the reply is expected under ID 1154.
        NetworkRequestAPI.getExpressDetailInfo(mContext,code,id,this);
    }

    @Override
    public void onBefore(int requestID) {
        // This has no request-ID check, so the dialog opens for both the list and the detail
        // request.
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID){
            case 1153:
                MyLogisticsListRequestBean bean = JsonUtils.GsonToBean(result, MyLogisticsListRequestBean.class);
                if (bean!=null){
                    String stateCode = bean.getStateCode();
                    // This bean exposes its text through getMsg rather than getMessage.
                    String message = bean.getMsg();

                    // "success" shows the list, "9" opens the CreateLoginOutDialog dialog with the
                    // message, and any other code shows the message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))){
                        mView.showLogisticsList(bean.getResult());
                    } else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }

                } else {
                    mView.showMessage("解析出错");
                }
                break;
            case 1154:
                LogsticsDetailRequestBean logsticsDetailRequestBean= JsonUtils.GsonToBean(result,LogsticsDetailRequestBean.class);
                if (logsticsDetailRequestBean!=null){
                    // Here the status is compared directly instead of going through
                    // StateCodeUitls, so only "0" and "205" get their own handling.
                    String stateCode = logsticsDetailRequestBean.getStatus();
                    String message = logsticsDetailRequestBean.getMsg();
                    // For example, a status of "0" shows the detail result, "205" calls showEmp,
                    // and a value such as "201" shows the message text.
                    if("0".equals(stateCode)){
                        mView.showLogisticsDetail(logsticsDetailRequestBean.getResult());
                    }else if("205".equals(stateCode)){
                        mView.showEmp();
                    }else{
                        mView.showMessage(message);
                    }

                }else {
                    // A null bean means the JSON could not be parsed.
                    mView.showMessage("解析出错");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, String errorCode) {
        // Only the error text is shown; onAfter is what closes the dialog.
        mView.showMessage(errorCode);
    }

    @Override
    public void onAfter(int requestID) {
        // This closes the dialog for every request ID, matching onBefore.
        mView.closeLoadingDialog();
    }
}
