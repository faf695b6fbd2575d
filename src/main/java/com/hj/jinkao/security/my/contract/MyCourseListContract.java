/*
 * Declares two separate presenter requests, one for the course list and one for the most recent
 * study record. The view has a callback to show each, plus loading, message and load-more failure
 * callbacks.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.LastCourseRecrodRequestResultBean;
import com.hj.jinkao.security.my.bean.MyCourseListResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface MyCourseListContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取我的课程列表
         */
        void getMyCourseList();

        /**
         * 获取最近学习记录
         */
        void getLastCourseRecord();
    }

    interface View extends BaseView<Presenter> {
        void showMyCourseList(List<MyCourseListResultBean> resultBean);

        void showLoadMoreErorr();

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        /**
         * Gets only the nested result item of the last-record response, not the response itself.
         */
        void showLastCourseRecord(LastCourseRecrodRequestResultBean.ResultBean bean);

    }
}
