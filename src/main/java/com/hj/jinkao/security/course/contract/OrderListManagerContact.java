/*
 * Binds the order list screen to a presenter that fetches one user's orders; the view shows
 * loading state, messages, and the list along with an integer result.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.OrderListResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface OrderListManagerContact {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String s);

        void showOrderList(List<OrderListResultBean> order_list, int result);
    }

    interface Presenter extends BasePresenter {
        void getOrderList(String userId);
    }
}
