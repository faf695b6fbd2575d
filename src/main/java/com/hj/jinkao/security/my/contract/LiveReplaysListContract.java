/*
 * Declares paged loading of live replays, and view callbacks for a page of results, messages and a
 * load-more failure.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.LiveReplaysResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface LiveReplaysListContract {
    interface Presenter extends BasePresenter{

        void getLiveReplaysList(int page);
    }

    interface View extends BaseView<Presenter>{
        /**
         * Passes back the requested page number together with that page's results.
         */
        void showLiveReplaysList(List<LiveReplaysResultBean> resultBeens,int page);

        void showMessage(String message);

        void showLoadMoreErorr();

    }
}
