/*
 * Declares the video list contract. The Presenter loads modles, the readings in a modle and the
 * points in a reading, and saves viewing progress; the View shows each level. Each WithPre and
 * WithNext request has its own View hook, so a result from stepping to a neighbouring modle or
 * reading can be told apart from a plain load.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.VideoListModleBean;
import com.hj.jinkao.security.cfa.bean.VideoListReadsBean;
import com.hj.jinkao.security.cfa.bean.VideoListVideosBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class VideoListContract {

    public interface Presenter extends BasePresenter{

        void getAllReadingsByModleId(String modleId);

        void getAllPointsByReadingId(String readingId);

        void getAllModleWithOneModleVideos(String stageId,String modleId);

        /**
         * Position, max seen time and full flag all travel as Strings, in the same form as the
         * String fields of SaveLearnVideoRecourdEvent.
         */
        void saveUserSeeCfaCourseRecord(String videoId,String currentSeekPosition,String maxseetime,String isFull);

        void getAllReadingsByModleIdWithPre(String modleId);

        void getAllReadingsByModleIdWithNext(String modleId);

        void getAllPointsByReadingIdWithPre(String readingId);

        void getAllPointsByReadingIdWithNext(String readingId);
    }

    public interface View extends BaseView {

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String msg);

        void showReadings(List<VideoListReadsBean> result);

        void showPoints(List<VideoListVideosBean> result);

        void showAllModles(List<VideoListModleBean> modles, String roomId);

        void showReadingsWithPre(List<VideoListReadsBean> result);

        void showReadingsWithNext(List<VideoListReadsBean> result);

        void showPointsWithNext(List<VideoListVideosBean> result);

        void showPointsWithPre(List<VideoListVideosBean> result);
    }
}
