/*
 * Links the live radio screen's view and presenter. The presenter fetches a paged live list, the
 * currently live broadcast and the list of rooms, and checks login. The view shows lists, messages
 * and load-more errors.
 */
package com.hj.jinkao.security.main.contract;

import com.hj.jinkao.security.main.bean.LiveRadioHallResultListBean;
import com.hj.jinkao.security.main.bean.LiveRadioResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface LiveRadioContract {
    interface View extends BaseView<Presenter> {
        /**
         * pageNum is the page the presenter last requested, so the view can tell the first page
         * from later ones. totalCounter is 0 when the presenter has no total to report.
         */
        void showLiveRadioList(List<LiveRadioResultBean.LiveRadioBean> result, int totalCounter, int pageNum);

        void showMessage(String message);

        void showLoadMoreError(String message);

        void showAllRoomInfo(List<LiveRadioHallResultListBean> liveRoomInfoRequestBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取直播列表
         *
         * @param pageNum
         * @param courseCode
         */
        void getLiveRadioList(int pageNum, String courseCode);

        /**
         * 获取正在直播的广播
         */
        void getLiveRadio();

        /**
         * 是否登录
         */
        boolean isLogin();

        /**
         * 获取直播广播间列表
         */
        void getAllRoomInfoList();
    }
}
