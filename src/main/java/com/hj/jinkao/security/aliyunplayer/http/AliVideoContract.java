/*
 * Pairs a view and a presenter for credential fetching: the presenter's authentication takes the
 * video's bean, and the view toggles a loading dialog, shows an error text and receives the built
 * AliVodVideoInfo.
 */
package com.hj.jinkao.security.aliyunplayer.http;

import com.hj.jinkao.security.aliyunplayer.bean.AliVideoBean;
import com.hj.jinkao.security.aliyunplayer.model.AliVodVideoInfo;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

public interface AliVideoContract {

    interface View extends BaseView {

        void showLoadingEorr(String msg);

        void showLoadingDialog();

        void closeLoadingDialog();

        void authenCallBack(AliVodVideoInfo aliVodVideoInfo);
    }

    interface Presenter extends BasePresenter {
        void authentication(AliVideoBean aliVideoBean);
    }
}
