/*
 * View and presenter pair for setting an exam date. setExamDate sends a subject id, a date and a
 * user id, and the view gets the saved ResultBean. getMainClassList feeds showMainClass with a
 * list of ClassifyBean entries.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.hj.jinkao.security.questions.bean.SetExamDateRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：设置考试日期
 */
public interface SetExamDateContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();

        void setExamSuccess(SetExamDateRequestBean.ResultBean examDateData);

        void showMessage(String message);

        void showMainClass(List<ClassifyResultBean.ClassifyBean> classifyList);
    }
    
    interface Presenter extends BasePresenter{
        /**
         * 设置考试日期
         * @param subjectId
         * @param examDate
         * @param userId
         */
        void setExamDate(String subjectId,String examDate,String userId);

        void getMainClassList();
    }
}
