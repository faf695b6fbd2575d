/*
 * Loads the user's address and submits an order for an order-detail screen, passing each outcome
 * to an OrderListDetailContract.View. The constructor stores the context and view and registers
 * itself as the view's presenter. getMyAddress and submitOrder start network calls that report
 * back to this object as MyStringCallback. onSuccess routes each reply by request ID, parses it
 * with JsonUtils, and lets StateCodeUitls turn the state code into a verdict that chooses between
 * showing data, a login-out dialog or a message. No loading dialog is shown, since onBefore and
 * onAfter are empty.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.course.bean.AddressBean;
import com.hj.jinkao.security.course.bean.AddressRequestListResultBean;
import com.hj.jinkao.security.course.bean.SubmitOrderRequestResultBean;
import com.hj.jinkao.security.course.contract.OrderListDetailContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class OrderListDetailPresenter implements OrderListDetailContract.Presenter, MyStringCallback {
    @Override
    public void onBefore(int requestID) {

    }

    @Override
    public void onSuccess(int requestID, String result) {
        // Replies with any ID other than 1022 or 1048 are ignored.
        switch (requestID){
            case 1022:
                AddressRequestListResultBean address = JsonUtils.GsonToBean(result, AddressRequestListResultBean.class);
                if(address!=null){
                    String stateCode = address.getStateCode();
                    String error = address.getMessage();
                    // The verdict is "success", "9" or anything else: "9" opens the login-out
                    // dialog with the server message, and any other verdict shows that message on
                    // the view.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        //返回的数据
                        if(address.getResult()!=null&&address.getResult().size()>0){
                            // Only the first address in the list is used; an empty or missing list
                            // sends null to the view instead.
                            AddressBean addressBean = address.getResult().get(0);//只取第一个
                            mView.showMyAddress(addressBean);
                        }else{
                            mView.showMyAddress(null);
                        }
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,error);
                    }else{
                        mView.showMessage(error);
                    }
                }else {
                    // A null parse result shows a fixed error text and logs the raw reply.
                    mView.showMessage("未知错误");
                    LogUtils.e("addAddress error result :" + result);
                }
                break;
            case 1048:
                SubmitOrderRequestResultBean submitOrder = JsonUtils.GsonToBean(result, SubmitOrderRequestResultBean.class);
                if(submitOrder !=null){
                    String stateCode = submitOrder.getStateCode();
                    String message = submitOrder.getMessage();
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        //返回的数据
                        String orderOrder = submitOrder.getResult();
                        mView.toCashier(orderOrder);
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,message);
                    }else if("10".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        mView.showMessage("商品价格变动，请重新加入购物车");
                    }else{
                        mView.showMessage(message);
                    }
                }else{
                 mView.showMessage("解析错误");
                }

                break;
        }

    }

    @Override
    public void onError(int requestID, String result) {
        // Request failures show the callback's result text as-is, whichever request failed.
        mView.showMessage(result);
    }

    @Override
    public void onAfter(int requestID) {

    }

    @Override
    public void start() {

    }

    private Context mContext;
    private OrderListDetailContract.View mView;

    public OrderListDetailPresenter(Context context, OrderListDetailContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void getMyAddress() {
        // The user ID is read from shared preferences under "userID"; if it is absent, the
        // empty-string default is sent.
        String userid = (String) SharePreferencesUtil.getData(mContext,"userID","");
        NetworkRequestAPI.getMyAddress(mContext,userid,this);
    }

    @Override
    public void submitOrder(String dprice, String locationId, String subjectCode, String price) {
        // All four values are forwarded unchanged, with this object as the callback.
        NetworkRequestAPI.submitOrder(mContext,dprice,locationId,subjectCode,price,this);
    }
}
