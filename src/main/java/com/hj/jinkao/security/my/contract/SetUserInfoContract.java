/*
 * Declares uploading a nickname together with a head image file, and view callbacks for loading
 * state, messages and the resulting head picture and nickname.
 */
package com.hj.jinkao.security.my.contract;

import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.io.File;

public interface SetUserInfoContract {
    interface Presenter extends BasePresenter {
        void uploadUserInfo(String nickName, File headFile);
    }

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void closeLoadingDialog();

        /**
         * Gets the head picture as a String, not the File that was uploaded.
         */
        void updataUserInfo(String headPic, String nickName);

        void showMessage(String message);
    }
}
