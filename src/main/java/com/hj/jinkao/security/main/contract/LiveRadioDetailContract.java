/*
 * Links a live room detail view, which shows or hides a loading dialog and then the room info or a
 * message, to a presenter that loads one room by its id.
 */
package com.hj.jinkao.security.main.contract;

import com.hj.jinkao.security.main.bean.LiveRoomInfoRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface LiveRadioDetailContract {
    interface Presenter extends BasePresenter {
        void getLiveRoomInfoBy(String roomId);
    }

    interface View extends BaseView<Presenter> {

        void closeLoadingDialog();

        void showLoadingDialog();

        void showMessage(String message);

        void showLiveRoomInfo(LiveRoomInfoRequestBean.ResultBean result);
    }
}
