/*
 * Declares both sides of the CFA question-asking screen. The Presenter can save a user's question,
 * like or cancel a like on one, and load questions by quuid. The View gets loading, message and
 * result callbacks.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.CfaAskQuestionRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaAskQuestionContract {

    public interface Presenter extends BasePresenter{

        void saveCfaUserAsk(String askContents,String quuid,String mark,String subjectId,String examId,String questionId);

        /**
         * doOrCancle is passed as a String, not a boolean, together with the askId and userId it
         * applies to.
         */
        void doOrCancleGreat(String askId, String userId, String doOrCancle);

        void getUserAskByQuuid(String quuid);
    }

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        /**
         * 反馈问题成功事件
         * @param id
         */
        void askQuestionSuseess(String id);

        /**
         * The user's questions and the liked-question list arrive as two separate lists, both
         * typed as nested classes of CfaAskQuestionRequestBean.
         */
        void showMyQuestion(List<CfaAskQuestionRequestBean.ResultBean> result, List<CfaAskQuestionRequestBean.GreatUserAskBean> greatUserAsk);

        void doOrCancelSussess();
    }
}
