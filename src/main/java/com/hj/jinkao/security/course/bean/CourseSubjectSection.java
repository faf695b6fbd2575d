/*
 * Adapts CourseDetailChapterRusultBean.ChaptersBean to SectionEntity, so a chapter list can
 * interleave header rows with chapter rows.
 */
package com.hj.jinkao.security.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseSubjectSection extends SectionEntity<CourseDetailChapterRusultBean.ChaptersBean> {
    public CourseSubjectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseSubjectSection(CourseDetailChapterRusultBean.ChaptersBean profileRecordsListBean) {
        super(profileRecordsListBean);
    }
}
