/*
 * A section-list entry that is either a header, built with a title and an image URL, or a child
 * holding one class-children bean in t. The adapters above read header and imgUrl from headers and
 * t from children.
 */
package com.hj.jinkao.security.questions.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseClassSection extends SectionEntity<CourseClassResultBean.ClassChildrenBean> {
    private String imgUrl;

    public CourseClassSection(boolean isHeader, String header, String imgUrl) {
        super(isHeader, header);
        this.imgUrl = imgUrl;
    }

    /**
     * Child entries leave imgUrl null.
     */
    public CourseClassSection(CourseClassResultBean.ClassChildrenBean chaptersBean) {
        super(chaptersBean);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
