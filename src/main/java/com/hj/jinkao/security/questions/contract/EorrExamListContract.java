/*
 * View and presenter pair for the paged list of wrongly answered questions, shaped like the
 * collection list contract. The presenter takes subject code, subject id and page number, and the
 * view gets the rows and a total.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.EorrExamListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：答题页面错题列表
 */
public interface EorrExamListContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();
        
        void showEorrExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result,int total);
        
        void showMessage(String message);
        
    }
    
    interface Presenter extends BasePresenter{
    
        void getEorrExamList(String subjectCode,String subjectId,String pageNo);
        
    }
}
