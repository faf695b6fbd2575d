/*
 * Pairs the classify screen's view, which shows a list of classify entries or a message, with a
 * presenter that requests the main classify list.
 */
package com.hj.jinkao.security.main.contract;

import com.hj.jinkao.security.main.bean.ClassifyResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface ClassifyContract {
    interface View extends BaseView<BasePresenter>{
        void showClassifyList(List<ClassifyResultBean.ClassifyBean> result);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter{
        void getMainClassifyList();
    }
}
