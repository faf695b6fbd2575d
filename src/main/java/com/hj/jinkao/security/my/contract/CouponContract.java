/*
 * Declares the coupon screen's two requests, listing a user's coupons or choosing among them for
 * an id and flag, and the view callbacks that receive each result.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.CouponResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CouponContract {
    interface Presenter extends BasePresenter{

        void getMyCoupon(String cfaID,String ismy);
        void chooseMyCoupon(String cfaID,String ismy);

    }

    interface View extends BaseView<Presenter>{
        void showMyCouponList(List<CouponResultBean> result);
        /**
         * Gets the unusable list first and the usable list second, both split from one
         * choose-coupon response.
         */
        void showChooseCoupon(List<CouponResultBean> nouse,List<CouponResultBean> canuse);
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);
    }
}
