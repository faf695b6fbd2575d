/*
 * Declares the main question page's view and presenter. The presenter loads a question index for
 * an exam paper and type, fetches the exam countdown, signs up for an exam, and loads a subject's
 * data report and exam list. The view receives each of these results through its own show method
 * or success callback.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.main.bean.GetMyExamCalcRequestBean;
import com.hj.jinkao.security.questions.bean.DataReportRequestBean;
import com.hj.jinkao.security.questions.bean.ExamDryRunRequestionBean;
import com.hj.jinkao.security.questions.bean.QuestionResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * @desc：答题页面
 */
public interface QuestionContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();
        
        void showQuesitonData(QuestionResultBean result);
        
        void showMessage(String message);
    
        void showMyExamCalc(GetMyExamCalcRequestBean getMyExamCalcRequestBean);
    
        void singUpExamSeccuss();
    
        void showDataReport(DataReportRequestBean dataReportRequestBean);
    
        void showDryRunInfo(ExamDryRunRequestionBean.ResultBean resultBean);
        
    }
    
    interface Presenter extends BasePresenter{
        /**
         * 查询出试题信息
         *
         */
        void getQuestionIndex(String exampaperId,String type);
        
        /**
         * The only synchronous query in this presenter; every other method returns void and
         * answers through the view.
         */
        boolean isLogin();
        
        /**
         * 获取考试日期倒数
         */
        void getMyExamCalc();
    
        void signUpExam(String countName, String timeName, String dateOfMouth);
    
        void getDataRrport(String subjectId);

        void getEaxmList(String subjectId);
    }
}
