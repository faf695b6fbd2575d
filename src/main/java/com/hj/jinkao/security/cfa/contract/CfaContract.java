/*
 * Declares the main CFA screen's contract. The Presenter requests the user's exam calc data,
 * course info for a course id, and the switchable course list. The View shows each of these or an
 * empty view.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.cfa.bean.ChangeCourseBean;
import com.hj.jinkao.security.cfa.bean.StageListResultBean;
import com.hj.jinkao.security.main.bean.GetMyExamCalcRequestBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaContract {

    public interface Presenter extends BasePresenter{

        void getMyExamCalc();

        void getCfaCourseInfo(String courseId);

        void getSwitchCfaCourse();
    }

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        /**
         * Course details arrive as separate arguments rather than one bean, with begin and end
         * times as Strings, so any date handling is left to the View.
         */
        void showCfaInfo(String courseName,String courseId,List<StageListResultBean.StagesBean> stages,String beginTime,String endTime);

        void showMyExamCalc(GetMyExamCalcRequestBean result);

        void showEmpView(String title,String icon);

        /**
         * Hands the whole switchable course list to the View, which must find the selected course
         * itself; ChangeCourseContract.showCourseClass takes the same element type.
         */
        void findSelectedCourseId(List<ChangeCourseBean> courses);
    }
}
