/*
 * Links the order confirmation screen to a presenter that loads the user's address and submits the
 * order; the view shows the address or a message, or moves to the cashier with the order number.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.AddressBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface OrderListDetailContract {

    interface View extends BaseView<Presenter> {
        void showMessage(String s);

        void showMyAddress(AddressBean addressResultBean);

        void toCashier(String orderNo);
    }

    interface Presenter extends BasePresenter {
        void getMyAddress();

        void submitOrder(String serlistStr, String addressno, String subjectidsStr, String subjectcodesStr);
    }
}
