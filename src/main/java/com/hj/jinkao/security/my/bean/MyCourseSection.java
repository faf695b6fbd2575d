/*
 * Either a header row holding a string title or a content row holding one MyCourseSubjectBean,
 * depending on which constructor builds it.
 */
package com.hj.jinkao.security.my.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyCourseSection extends SectionEntity<MyCourseSubjectBean> {
    public MyCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyCourseSection(MyCourseSubjectBean t) {
        super(t);
    }
}
