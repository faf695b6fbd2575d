/*
 * Section row for the course-change list: either a titled header or an item wrapping one
 * BanjisBean.
 */
package com.hj.jinkao.security.cfa.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ChangeCourseSection extends SectionEntity<ChangeCourseBean.BanjisBean> {
    public ChangeCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChangeCourseSection(ChangeCourseBean.BanjisBean banjisBean) {
        super(banjisBean);
    }
}
