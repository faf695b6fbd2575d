/*
 * View and presenter pair for a paged list of collected exam questions. The presenter takes a
 * subject code, a subject id and a page number, and the view gets the rows plus a total count.
 */
package com.hj.jinkao.security.questions.contract;

import com.hj.jinkao.security.questions.bean.EorrExamListRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

/**
 * @desc：答题页面收藏试题列表
 */
public interface CollectionExamListContract {
    
    interface View extends BaseView<Presenter>{
    
        void showLoadingDialog();
    
        void closeLoadingDialog();
        
        void showCollectionExamListData(List<EorrExamListRequestBean.EorrExamResultBean> result,int total);
        
        void showMessage(String message);
        
    }
    
    interface Presenter extends BasePresenter{
    
        void getCollectionExamList(String subjectCode,String subjectId,String pageNo);
        
    }
}
