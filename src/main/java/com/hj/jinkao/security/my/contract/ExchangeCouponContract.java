/*
 * Declares a code-exchange request and view callbacks for success, loading state and messages.
 */
package com.hj.jinkao.security.my.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface ExchangeCouponContract {
    interface Presenter extends BasePresenter{
        void exchange(String code);
    }

    interface View extends BaseView<Presenter>{
        /**
         * Carries no data; CouponPresenter calls it only when the exchange reply counts as
         * successful.
         */
        void onExchangeSuccess();
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);
    }
}
