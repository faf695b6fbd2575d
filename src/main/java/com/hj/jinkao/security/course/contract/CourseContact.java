/*
 * Couples the course list screen with its presenter, which loads courses and drives the view
 * through loading dialogs, the full list, messages, and the subjects of one chosen course.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.CourseResultBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

//课程契约类
public interface CourseContact {
    interface View extends BaseView<Presenter> {
        void showMessage(String s);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showCourseList(List<CourseResultBean> courseResultBeanList);

        void showAllCourseSubjectChildren(CourseResultBean courseResultBean);
    }

    interface Presenter extends BasePresenter {
        void getCourseList();
    }
}
