/*
 * Links the recommend view to a presenter that loads recommendations, either paged, as one unpaged
 * call, or filtered by course code.
 */
package com.hj.jinkao.security.main.contract;

import com.hj.jinkao.security.main.bean.RecommendResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface RecommendContract {
    interface View extends BaseView<BasePresenter> {
        /**
         * totalCounter comes from the response and pageNum is the presenter's stored page, so the
         * view can decide whether to append or replace.
         */
        void showRecommendList(List<RecommendResultBean.RecommendBean> result, int totalCounter, int pageNum);

        void showMessage(String message);

        void showEmpty();

        void showLoadMoreError(String message);

    }

    interface Presenter extends BasePresenter {
        void getRecommendList(int pageNum);

        void getRecommend();

        void getRecommendByCourseCode(String courseCode, int pageNum);
    }
}
