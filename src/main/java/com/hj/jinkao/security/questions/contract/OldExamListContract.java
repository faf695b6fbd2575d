/*
 * View and presenter pair for the past exam list. getOldExamByType adds a hasCollect flag string
 * to the subject code, id and page, and the view can also be given one OldExamResultBean with a
 * year as the last exam.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.OldExamResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：答题页面历年真题列表
 */
public interface OldExamListContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void closeLoadingDialog();

        void showOldExamListData(List<OldExamResultBean> result, int total);

        void showLastOldExam(OldExamResultBean result, String year);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getOldExamByType(String subjectCode, String subjectId, String pageNo, String hasCollect);
    }
}
