/*
 * Declares paged loading of live sessions, and view callbacks for a page of results, messages,
 * load-more failure and a whole room-info response.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.main.bean.LiveRadioResultBean;
import com.hj.jinkao.security.study.bean.RequestNewMyRoomInfoListResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyLiveListContract {
    interface Presenter extends BasePresenter {

        void getLiveList(int page);
    }

    interface View extends BaseView<Presenter> {
        void showLiveList(List<LiveRadioResultBean.LiveRadioBean> resultBeans, int page);

        void showMessage(String message);

        void showLoadMoreErorr();
        /**
         * Unlike showLiveList, this takes an entire response bean from the study package rather
         * than a list taken out of it.
         */
        void showRequestResult(RequestNewMyRoomInfoListResultBean bean);
    }
}
