/*
 * Declares the exam screen's contract. The Presenter loads an exam's questions, the saved question
 * record and the collected questions, toggles a collection and saves on sign-out. The View shows
 * the question lists and acknowledges saves and collection changes.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaExamContract {

    public interface Presenter extends BasePresenter{

        void getAllQuestinsByExamId(String subjectId,String examId);

        void getSaveQuestionRecord(String subjectId,String stageId,String userId);

        /**
         * collect is a String flag rather than a boolean; upCollectionUI is the View hook named
         * for refreshing after this call.
         */
        void cfaCollectQuestion(String collect, String subjectId, String stageId, String userId, String questionId);

        void cfaSaveSignOut(String subjectId, String stageId,String userId, String questionId, String userDesc);

        void cfaGetCollectQuestionList(String subjectId,String userId,String questionId);
    }

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        /**
         * subjectId and examId come back with the questions, so the View can tell which exam the
         * list belongs to.
         */
        void showAllModuleExamQuestion(List<ExamQuestionBean> quesitons,String subjectId,String examId);

        void saveExamSeccuss();

        void showCollectQuestionList(List<ExamQuestionBean> allList);

        void upCollectionUI();
    }
}
