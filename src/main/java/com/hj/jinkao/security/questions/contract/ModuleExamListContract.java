/*
 * View and presenter pair for the paged module list. Besides the rows and the total, the view can
 * be given one ModuleExamResultBean as the last chapter, together with a subject id.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.ModuleExamResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：答题页面 模块列表
 */
public interface ModuleExamListContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();
    
        void showModuleExamListData(List<ModuleExamResultBean> result,int total);
    
        /**
         * Receives a single row rather than a list.
         */
        void showLastChapter(ModuleExamResultBean result,String mSubjectId);
    
        void showMessage(String message);
        
    }
    
    interface Presenter extends BasePresenter{
    
        void getModuleExamList(String subjectCode,String subjectId,String pageNo);
        
    }
}
