/*
 * Connects the course detail screen with a presenter that loads chapters, adds selected subjects
 * to the shopping cart, fetches a consultation QQ number and formats prices; the view shows
 * loading state, chapters, cart success and messages.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CourseInfoContract {
    interface View extends BaseView<Presenter> {
        void showMessage(String s);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showChapterList(List<CourseDetailChapterRusultBean> chapterRusultBeans);

        void addShopCarSuccess();

        void starQQ(String qq);
    }

    interface Presenter extends BasePresenter {
        void getCourseDetalChapter(String subjectId);

        void addShoppingCar(String subjectIds, String subjedtCode);

        String getSubjectCodes(List<CourseDetailChapterRusultBean> subjectBeanList);

        String getSubjectIds(List<CourseDetailChapterRusultBean> subjectBeanList);

        String getMinPrice(List<CourseDetailChapterRusultBean> listsubject);

        String getTotalPrice(List<CourseDetailChapterRusultBean> listsubject);

        void getConsultationQQ();

        /**
         * Returns false and opens the login screen when the user is not logged in.
         */
        boolean isLogin();
    }
}
