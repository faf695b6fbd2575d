/*
 * Pairs the answer-sheet view and presenter. The View shows and closes a loading dialog, shows
 * messages, and receives the submission time after success. The Presenter takes a single
 * assignment call that carries every submission field as a string, so callers convert numbers
 * before calling.
 */
package com.hj.jinkao.security.questions.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * @desc：答题卡 交卷
 */
public interface AnswerSheetContract {

    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        /**
         * @param time 交卷时间
         */
        void upAssignmentSuccess(String time);
    }

    interface Presenter extends BasePresenter {

        void assignment(String subjectId, String chapterId, String chapterName, String exampaperId, String exampaperName,
                        String rightpersent, String totalscore, String recordTotalTime, String questionId, String answer,
                        String totalquestionNum);
    }
}
