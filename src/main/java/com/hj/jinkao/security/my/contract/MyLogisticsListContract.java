/*
 * Declares loading the user's logistics list and loading one shipment's detail by order and
 * express number. View callbacks cover the list, the detail, an empty state, messages and the
 * loading dialog.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.LogsticsDetailRequestBean;
import com.hj.jinkao.security.my.bean.MyLogisticsListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyLogisticsListContract {

    interface Presenter extends BasePresenter {
        void getMyLogisticsList();

        void getLogisticsDetailInfo(String orderID, String expressNo);
    }

    interface View extends BaseView<Presenter> {
        void showLogisticsList(List<MyLogisticsListRequestBean.ResultBean> resultBeans);

        void showMessage(String message);

        void showLogisticsDetail(LogsticsDetailRequestBean.ResultBean bean);

        /**
         * A separate callback for the empty case, apart from showLogisticsList and showMessage.
         */
        void showEmp();

        void showLoadingDialog();

        void closeLoadingDialog();
    }
}
