/*
 * Declares the course switching contract. The Presenter fetches the switchable CFA courses and
 * saves the chosen subject as the last course. The View lists the courses and confirms the save.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.ChangeCourseBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class ChangeCourseContract {

    public interface Presenter extends BasePresenter{

        void getSwitchCfaCourse();

        void saveLastcfaCourse(String subjectId);
    }

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        void showCourseClass(List<ChangeCourseBean> courseClass);

        void saveLastcfaCourseSuccess();
    }
}
