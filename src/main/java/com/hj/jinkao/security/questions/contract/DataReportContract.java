/*
 * View and presenter pair for the data report. getDataRrport asks for one page of a subject's
 * report, and the view receives the whole parsed DataReportRequestBean or a message, with loading
 * dialog hooks around the request.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.DataReportRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

/**
 * @desc：答题页面数据报告
 */
public interface DataReportContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();
        
        void showDataReport(DataReportRequestBean dataReportRequestBean);
        
        void showMessage(String message);
        
    }
    
    interface Presenter extends BasePresenter{
    
        void getDataRrport(String subjectId,String pageNo);
        
    }
}
