/*
 * Adapts CourseSubjectCatalogBean to the adapter library's SectionEntity, so a list can mix header
 * rows with catalog rows.
 */
package com.hj.jinkao.security.course.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseSubjectCatalogSection extends SectionEntity<CourseSubjectCatalogBean> {
    public CourseSubjectCatalogSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseSubjectCatalogSection(CourseSubjectCatalogBean profileRecordsListBean) {
        super(profileRecordsListBean);
    }
}
