/*
 * Declares paged loading of the user's asked questions filtered by an int status, a call that
 * marks one question as seen by id, and view callbacks for results and errors.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.MyAskQuestionResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyAskQuestionListContract {


    interface Presenter extends BasePresenter {
        void getMyAskQuestion(int page,int stataus);

        void upMyAskQuestionSeeStatus(String id);
    }

    interface View extends BaseView<Presenter> {
        void showMessage(String message);
        /**
         * Gets the page number along with its list, matching the page given to getMyAskQuestion.
         */
        void showMyAskQuestion(List<MyAskQuestionResultBean> resultBean,int page);
        void showLoadMoreErorr();
    }
}
