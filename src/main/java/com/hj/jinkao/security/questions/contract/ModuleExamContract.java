/*
 * Declares the view and presenter for working through module questions. The presenter loads
 * questions by exam paper or by chapter, or as the wrong or collected ones of either, and it can
 * also collect a question, submit one answer and save an answer record. The view receives the
 * question list, the collection and assignment results, or a message.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：模块试题
 */
public interface ModuleExamContract {

    interface View extends BaseView<Presenter> {

        void showAllModuleExamQuestion(List<ModuleExamQuestionsBean> list);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void upCollectionUI();

        void upAssignmentSuccess(String message);

        void saveExamSeccuss();
    }

    interface Presenter extends BasePresenter {

        void getQuestionExmaByExampaperId(String exampaperId);

        void getQuestionExamByChapterId(String chapterId);

        void getEorrExamByExampaperOrChapter(String exampaperId, String chapterId);

        void getCollectionExamByExampaperOrChapter(String exampaperId, String chapterId);

        void collectionExam(String courseId, String subjectId, String chapterId,
                            String exampaperId, String questionsId);

        void oneUncompleteQuestion(String courseId, String subjectId, String chapterId,
                                   String exampaperId, String exampointId, String questionId, String answer, String userId);

        /**
         * Takes isRight as a boolean and a createtime string alongside the ids, whereas
         * oneUncompleteQuestion takes an exampointId and a userId instead.
         */
        void saveModuleExamRecord(String courseId, String subjectId, String chapterId,
                                  String exampaperId, String questionId, String answer, boolean isRight, String createtime);
    }
}
