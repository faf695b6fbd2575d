/*
 * Fetches one page of the user's order list and shows it on an OrderListManagerContact.View.
 * getOrderList starts the request with this presenter as callback. onBefore and onAfter bracket
 * every request with the view's loading dialog. onSuccess parses the 1049 reply and chooses
 * between showing the list with its total, a login-out dialog or the server message.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.course.bean.OrderListRequestResultBean;
import com.hj.jinkao.security.course.contract.OrderListManagerContact;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

public class OrderListManagerPresenter implements OrderListManagerContact.Presenter,MyStringCallback{
    @Override
    public void onBefore(int requestID) {
        mView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID){
            case 1049:
                OrderListRequestResultBean orderListResult = JsonUtils.GsonToBean(result,OrderListRequestResultBean.class);
                if(orderListResult!=null){
                    String stateCode = orderListResult.getStateCode();
                    String error = orderListResult.getMessage();
                    // The total is read before the state check but is passed on only with a
                    // successful list.
                    int pageTotal = orderListResult.getTotal();
                    // Verdict "9" from StateCodeUitls opens the login-out dialog; any other
                    // non-success verdict shows the server message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        mView.showOrderList(orderListResult.getResult(),pageTotal);
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,error);
                    }else {
                        mView.showMessage(error);
                    }

                }else{
                    // A reply that cannot be parsed shows a fixed failure text.
                    mView.showMessage("解析失败");
                }
                break;
        }
    }

    @Override
    public void onError(int requestID, String result) {
        mView.showMessage(result);
    }

    @Override
    public void onAfter(int requestID) {
        // Runs for every request ID, so it closes the dialog that onBefore opened for the same
        // request.
        mView.closeLoadingDialog();
    }

    @Override
    public void start() {

    }

    private Context mContext;
    private OrderListManagerContact.View mView;

    public OrderListManagerPresenter(Context context, OrderListManagerContact.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void getOrderList(String page) {
        // The page is passed on as a string, exactly as given.
        NetworkRequestAPI.getMyOrderList(mContext,page,this);
    }
}
