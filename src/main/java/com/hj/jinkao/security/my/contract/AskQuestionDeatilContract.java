/*
 * Pairs a presenter that fetches one asked question's detail by its id with a view that shows a
 * loading dialog, messages, the answer list and the related exam question with its text.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.AskQuestionDetailResultBean;
import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface AskQuestionDeatilContract {
    interface Presenter extends BasePresenter{
        void getAskQuestionDetailByQuestionId(String questionId);
    }

    interface View extends BaseView<Presenter>{
        void showMessage(String message);
        void showLoadingDialog();
        void closeLoadingDialog();
        /**
         * On success the presenter calls this first, then showQuestionDetail, both from the same
         * response.
         */
        void showAskQuestionDetail(List<AskQuestionDetailResultBean> resultBean);
        void showQuestionDetail(ModuleExamQuestionsBean question,String content);
    }
}
