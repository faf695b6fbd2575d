/*
 * Declares one presenter call that loads the bound device list, and view callbacks that show the
 * devices, a loading dialog and messages.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.DevicesRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface DevicesContract {

    interface Presenter extends BasePresenter {
        void getBindDeviceList();
    }

    interface View extends BaseView<Presenter> {
        void showMessage(String message);

        void showLoadingDialog();

        void closeLoadingDialog();

        /**
         * Takes the nested result items of the device response, not the whole response.
         */
        void showDevices(List<DevicesRequestBean.ResultBean> bean);
    }
}
