/*
 * Serves two screens: the coupon list and choose screen through CouponContract.View, and the
 * code-exchange screen through ExchangeCouponContract.View, chosen by which constructor runs. It
 * is the callback for every coupon request and dispatches replies by request id. Id 1064 lists
 * coupons, 1144 splits them into unusable and usable, and 1065 reports an exchange and sends a
 * tracking event. Loading and error callbacks go to whichever view is set, while the success
 * branches call their own view directly.
 */
package com.hj.jinkao.security.my.presenter;

import android.content.Context;

import com.hj.jinkao.security.hjsdk.core.HuajinSDK;
import com.hj.jinkao.security.my.bean.ChooseCouponRequestBean;
import com.hj.jinkao.security.my.bean.CouponRequestResultBean;
import com.hj.jinkao.security.my.bean.CouponResultBean;
import com.hj.jinkao.security.my.contract.CouponContract;
import com.hj.jinkao.security.my.contract.ExchangeCouponContract;
import com.hj.jinkao.security.network.JsonUtils;
import com.hj.jinkao.security.network.NetworkRequestAPI;
import com.hj.jinkao.security.network.StateCodeUitls;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.network.MyStringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponPresenter implements CouponContract.Presenter, MyStringCallback {
    private Context mContext;
    /**
     * Set only by the CouponContract.View constructor; the exchange constructor leaves it null.
     */
    private CouponContract.View mView;

    /**
     * Set only by the ExchangeCouponContract.View constructor; the other constructor leaves it
     * null.
     */
    private ExchangeCouponContract.View exchangeView;

    /**
     * Neither constructor calls setPresenter on its view.
     */
    public CouponPresenter(Context context, CouponContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    public CouponPresenter(Context context, ExchangeCouponContract.View view) {
        this.mContext = context;
        this.exchangeView = view;
    }

    @Override
    public void getMyCoupon(String cfaID, String ismy) {
        NetworkRequestAPI.getMyCoupon(mContext, cfaID, ismy, this);
    }

    @Override
    public void chooseMyCoupon(String cfaID, String ismy) {
        NetworkRequestAPI.chooseMyCoupon(mContext, cfaID, ismy, this);
    }

    /**
     * An exchange entry point outside the contract interface; a null or empty code sends no
     * request.
     */
    public void exchangeCoupon(String coupon){
        if (coupon == null || "".equals(coupon)){
        }else {
            NetworkRequestAPI.exchangeCoupon(mContext,coupon,this);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onBefore(int requestID) {
        // The null checks let this one callback serve whichever view was supplied.
        if (mView != null)
            mView.showLoadingDialog();
        if (exchangeView != null)
            exchangeView.showLoadingDialog();
    }

    @Override
    public void onSuccess(int requestID, String s) {
        // A request id not listed here matches no case, so nothing is shown.
        switch (requestID) {
            // The list and choose branches use mView with no null check, so getMyCoupon and
            // chooseMyCoupon need a presenter built with a CouponContract.View.
            case 1064: {//获取优惠券
                CouponRequestResultBean resultBean = JsonUtils.GsonToBean(s, CouponRequestResultBean.class);
                if (resultBean != null) {
                    String stateCode = resultBean.getStateCode();
                    String message = resultBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        mView.showMyCouponList(resultBean.getResult());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                } else {
                    mView.showMessage("解析失败，请重试");
                }
                break;
            }

            case 1144:{ //选择优惠券
                ChooseCouponRequestBean chooseCouponRequestBean = JsonUtils.GsonToBean(s,ChooseCouponRequestBean.class);
                if (chooseCouponRequestBean != null){
                    String stateCode = chooseCouponRequestBean.getStateCode();
                    String message = chooseCouponRequestBean.getMessage();
                    if ("success".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        // Passes nouse before canuse, which matches the parameter order of
                        // showChooseCoupon.
                        mView.showChooseCoupon(chooseCouponRequestBean.getNouse(),chooseCouponRequestBean.getCanuse());
                    } else if ("9".equals(StateCodeUitls.getEorrInfoByStateCode(requestID, stateCode, mContext))) {
                        CommonDialogUtils.CreateLoginOutDialog(mContext, message);
                    } else {
                        mView.showMessage(message);
                    }
                }else {
                    mView.showMessage("解析失败，请重试");
                }
                break;
            }
            case 1065:{
                //获取优惠券兑换结果
                boolean isSuccesses = JsonUtils.jsonResultSuccess(mContext,s,"exchangeCoupon");
                if (isSuccesses){
                    // The view is told of success before tracking starts, so a JSON error in the
                    // tracking step cannot stop this callback.
                    exchangeView.onExchangeSuccess();
                    //发送兑换统计事件
                    try {
                        JSONObject mJsonObject = new JSONObject(s);
                        // Reads the "result" field as a string and parses it as a
                        // CouponResultBean. A missing field throws JSONException, which skips the
                        // tracking event entirely.
                        String result = mJsonObject.getString("result");
                        CouponResultBean couponResultBean = JsonUtils.GsonToBean(result,CouponResultBean.class);
                        JSONObject eventObject = new JSONObject();
                        try {
                            // A null parse still sends the event, but with no amount property in
                            // it.
                            if (couponResultBean != null)
                                eventObject.put("兑换金额",couponResultBean.getCutmoney());
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // Sends the exchange event through HuajinSDK, with the coupon's cut amount
                        // as its only possible property.
                        HuajinSDK.getInstance().track(mContext,"JK兑换码兑券",eventObject);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(int requestID, String message) {
        // Errors go to whichever view was supplied.
        if (mView != null)
            mView.showMessage(message);
        if (exchangeView != null)
            exchangeView.showMessage(message);
    }

    @Override
    public void onAfter(int requestID) {
        // Closes the dialog opened in onBefore on the same view or views.
        if (mView != null)
        mView.closeLoadingDialog();
        if (exchangeView != null)
            exchangeView.closeLoadingDialog();
    }
}
