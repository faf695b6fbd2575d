/*
 * Defines how a course screen asks for a subject's chapters or a chapter's videos, and how the
 * view receives each list along with loading and message feedback.
 */
package com.hj.jinkao.security.my.contract;

import com.hj.jinkao.security.my.bean.CourseSubjectChapterBean;
import com.hj.jinkao.security.my.bean.CourseSubjectChapterVideosBean;
import com.fenvera.commonlibrary.base.BasePresenter;
import com.fenvera.commonlibrary.base.BaseView;

import java.util.List;

public interface CourserChapterListContract {
    interface Presenter extends BasePresenter{
        /**
         * 获取学习的章节列表数据
         */
        void getCourseSubjectChapterList(String subjectID);

        /**
         * 获取章视频列表数据
         */
        void getChapterListByChapterId(String chapterID);
    }

    interface View extends BaseView<Presenter>{
        void showLoadingDialog();
        void closeLoadingDialog();
        void showMessage(String message);
        void showCourseChapterList(List<CourseSubjectChapterBean> subjects);
        /**
         * The presenter calls both overloads with the same list on success, the single-argument
         * one first. This one also carries the subject name, the HTML text and the danmu value
         * from the response.
         */
        void showCourseChapterList(List<CourseSubjectChapterBean> subjects,String subjectName,String html,String danmu);
        void showCourseChapterVideoList(List<CourseSubjectChapterVideosBean> videos);

    }

}
