/*
 * Declares the course detail screen's contract. The Presenter loads course info and its subject
 * chapters, derives summary strings from a chapter list, adds subjects to the shopping car and
 * reports login state. The View shows the info, the chapters, the shopping car list and a
 * confirmation after adding.
 */
package com.hj.jinkao.security.cfa.contract;

import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public class CfaCourseInfoContract {

    public interface Presenter extends BasePresenter{

        void getCourseInfoByCourseId(String courseId);

        void getCourseSubjedtCatalogList(String courseId);

        /**
         * These four helpers return Strings synchronously from one chapter list, so they can run
         * on the list showCourseSubject received; even prices come back as Strings, not numbers.
         */
        String getSubjectCodes(List<CourseDetailChapterRusultBean> chapters);

        String getSubjectIds(List<CourseDetailChapterRusultBean> chapters);

        String getTotalPrice(List<CourseDetailChapterRusultBean> chapters);

        String getMinPrice(List<CourseDetailChapterRusultBean> chapters);

        /**
         * subjectIds is one String, the form getSubjectIds produces from a chapter list; type is
         * passed through as an untyped String.
         */
        void addShoppingCar(String subjectIds,String type);

        void getShoppingCarList();

        boolean isLogin();
    }

    public interface View extends BaseView{

        void showLoadingDialog();

        void closeLoadingDialog();

        void showMessage(String message);

        /**
         * 显示数据信息
         * @param courseInfo
         */
        void showCourseInfo(CourseClassChildren courseInfo);

        void showCourseSubject(List<CourseDetailChapterRusultBean> chapters);

        void showShoppingCarList(List<CourseDetailChapterRusultBean> list);

        void addShopCarSuccess();
    }
}
