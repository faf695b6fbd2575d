/*
 * Defines the catalog screen's view and presenter: the presenter fetches a course's chapter list
 * and joins subject codes, and the view receives the list, a grouped map, or a message.
 */
package com.hj.jinkao.security.course.contract;

import com.hj.jinkao.security.course.bean.CourseClassChildren;
import com.hj.jinkao.security.course.bean.CourseDetailChapterRusultBean;
import com.hj.jinkao.security.course.bean.CourseSubjectCatalogBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;
import java.util.Map;

//课程目录契约类
public interface CourseCatalogContact {
    interface View extends BaseView<Presenter> {
        void getMapResult(Map<String,List<CourseSubjectCatalogBean>> mapResult);
        void showMessage(String s);
        void showCourseSubjedtCatalogList(List<CourseDetailChapterRusultBean> catalogList);
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns the comma-joined subject codes of the given class's children, or an empty
         * string.
         */
        String getCourseSubjectCode(CourseClassChildren courseClassChildren);

        void getCourseSubjedtCatalogList(String mCourseId);
    }
}
