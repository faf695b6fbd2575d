/*
 * Declares paged loading of asked questions filtered by a String status, a call that marks one as
 * seen by id, and view callbacks for a page of nested result items, messages and load-more
 * failure.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.MyCfaAskQuestionListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyCfaAskQuestionListContract {
    interface Presenter extends BasePresenter {
        /**
         * The status here is a String, while MyAskQuestionListContract uses an int for the same
         * parameter.
         */
        void getMyAskQuestion(int page, String stataus);

        void upMyAskQuestionSeeStatus(String id);
    }

    interface View extends BaseView<Presenter> {
        void showMessage(String message);

        void showMyAskQuestion(List<MyCfaAskQuestionListRequestBean.ResultBean> resultBean, int page);

        void showLoadMoreErorr();
    }
}
