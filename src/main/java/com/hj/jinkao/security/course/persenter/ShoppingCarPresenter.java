/*
 * Loads and deletes shopping-cart items and totals the price of the selected ones for a
 * ShoppingCarContract.View. getShoppingCarList and deleteShopCarItem start network calls with this
 * presenter as callback. onSuccess routes their replies by request ID: 1019 is parsed as the cart
 * list and 1020 as a delete result. Only request 1019 is bracketed by the loading dialog in
 * onBefore and onAfter. getDisbursements works locally on a list the caller supplies and makes no
 * request.
 */
package com.hj.jinkao.security.course.persenter;

import android.content.Context;

import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.ShoppingCarRequestResultBean;
import com.hj.jinkao.security.course.contract.ShoppingCarContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCarPresenter implements ShoppingCarContract.Presenter, MyStringCallback {
    @Override
    public void onBefore(int requestID) {
        // Only the cart-list request shows the loading dialog; a delete runs without one.
        switch (requestID){
            case 1019:
                mView.showLoadingDialog();
                break;
        }
    }

    @Override
    public void onSuccess(int requestID, String result) {
        switch (requestID){
            case 1019:
                ShoppingCarRequestResultBean shoppingcarResult = JsonUtils.GsonToBean(result,ShoppingCarRequestResultBean.class);
                if(shoppingcarResult !=null){
                    String stateCode = shoppingcarResult.getstateCode();
                    String error = shoppingcarResult.getMessage();
                    // Verdict "success" shows the list, "9" opens the login-out dialog with the
                    // server message, and anything else shows that message.
                    if("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        mView.showShoppingCarList(shoppingcarResult.getResult());
                    }else if("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID,stateCode,mContext))){
                        CommonDialogUtils.CreateLoginOutDialog(mContext,error);
                    }else{
                        mView.showMessage(error);
                    }
                }else {
                    mView.showMessage("未知错误");
                    LogUtils.e("getShoppingCar error result :" + result);
                }
                break;
            case 1020:
                // JsonUtils.jsonResultSuccess reduces the delete reply to a boolean, so the view
                // receives only success or failure, not the server message.
                boolean isDeleteSuccess = JsonUtils.jsonResultSuccess(mContext,result,"delete shoppingcaritem");
                mView.showDeleteResult(isDeleteSuccess);
                break;
        }
    }

    @Override
    public void onError(int requestID, String result) {
        mView.showMessage(result);
    }

    @Override
    public void onAfter(int requestID) {
        switch (requestID){
            case 1019:
                mView.closeLoadingDialog();
                break;
        }
    }

    @Override
    public void start() {

    }

    private Context mContext;
    private ShoppingCarContract.View mView;

    public ShoppingCarPresenter(Context context, ShoppingCarContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getShoppingCarList() {
        // The user ID is read from shared preferences under "userID", with an empty-string default
        // when absent.
        String userid = (String) SharePreferencesUtil.getData(mContext,"userID","");
        NetworkRequestAPI.getMyshoopingCar(mContext,userid,this);
    }

    @Override
    public void deleteShopCarItem(String id) {
        NetworkRequestAPI.deleteShoppingCar(mContext,id,this);
    }

    @Override
    public String getDisbursements(List<CourseDetailChapterRusultBean> chapterBeanList) {
        // A null or empty list keeps this two-decimal default, so the result is "￥0.00".
        String disbursements = "0.00";
        if(chapterBeanList!=null&&chapterBeanList.size()>0){
        double sum = 0;
        for(int i = 0;i<chapterBeanList.size();i++){
            // Unselected items are skipped; if the list is non-empty but nothing is selected, sum
            // stays 0 and the result is "￥0.0".
            if(chapterBeanList.get(i).isSelected()){
                // Double.valueOf parses the price text, so each selected item's subject price must
                // be numeric text.
                double itemPrice = Double.valueOf(chapterBeanList.get(i).getSubjectPrice());

                // sum via BigDecimal to avoid floating point rounding errors
                BigDecimal bg1 = new BigDecimal(String.valueOf(sum));
                // Each double goes through its decimal text first, so adding 0.1 and then 0.2
                // gives 0.3 rather than 0.30000000000000004.
                BigDecimal bg2 = new BigDecimal(String.valueOf(itemPrice));
                BigDecimal bg3 = bg1.add(bg2);
                sum=bg3.doubleValue();

            }
        }
            // String.valueOf drops trailing zeros, so selected prices 12.5 and 0.1 give "12.6",
            // not "12.60".
            disbursements = String.valueOf(sum);
        }

        // The yuan sign is added in every case.
        return ("￥"+disbursements);
    }
}
