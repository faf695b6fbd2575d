/*
 * Declares only a View for the download video list, with the same show methods for readings,
 * points and modles as VideoListContract.View but without the previous or next variants.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.VideoListModleBean;
import com.hj.jinkao.security.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.security.cfa.bean.VideoListVideosBean;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaDownVideoListContract {

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);


        void showReadings(List<VideoListReadsBean> readings);

        void showPoints(List<VideoListVideosBean> points);

        void showAllModles(List<VideoListModleBean> modles,String currentModleId);

    }
}
