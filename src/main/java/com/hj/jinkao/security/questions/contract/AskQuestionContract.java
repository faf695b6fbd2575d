/*
 * Pairs the view and presenter of the ask-a-question screen. The presenter posts a question, loads
 * the questions already asked on one exam question, and toggles likes, then reports back through
 * the view's callbacks. AskQuestionPresenter implements the presenter side and hands itself to the
 * view through setPresenter.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.AskQuestionRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface AskQuestionContract {

    interface View extends BaseView<Presenter> {
    	/**
    	 * 显示我的提问
    	 * @param askList
    	 * @param greatUserAsk
    	 */
    	void showMyAskQuestion(List<AskQuestionRequestBean.ResultBean> askList,List<AskQuestionRequestBean.GreatUserAskBean> greatUserAsk);
    	void showLoadingDialog();
    	void closeLoadingDialog();
     	void showMessage(String message);
		/**
		 * Receives the createtime string read from the save response.
		 */
		void askQuestionSuccess(String time);
		void doOrCancelSussess();
    }

    interface Presenter extends BasePresenter {
    	/** 发表提问*/
    	void askQuestion(String askid, String courseId, String subjectId,String chapterId,String exampaperId,String exampointId,String questionId,String content);
    	/** 通过用户id和试题id 获取对这道题目的提问*/
    	void getMyAskQuesitonByQuestionId(String questionId);
    	/** 赞或取消 赞 提问 */
        void doOrCancleGreat(String questionId, String askid, String status);
     }

}
