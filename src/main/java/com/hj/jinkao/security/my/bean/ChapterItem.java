/*
 * A collapsible top-level chapter row that holds a chapter name and id, with
 * CourseSubjectChapterVideosBean rows as children kept by the AbstractExpandableItem base class.
 */
package com.hj.jinkao.security.my.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChapterItem extends AbstractExpandableItem<CourseSubjectChapterVideosBean> implements MultiItemEntity {

    private String mChapterName;
    private String mChapterId;


    public ChapterItem(String chapterName, String chapterId) {
        this.mChapterId = chapterId;
        this.mChapterName = chapterName;
    }

    /**
     * Level 0 marks a chapter as a root group rather than a nested row.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * The fixed type 1 sets chapter rows apart from their video children, which report 2.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getmChapterName() {
        return mChapterName;
    }

    public void setmChapterName(String mChapterName) {
        this.mChapterName = mChapterName;
    }

    public String getmChapterId() {
        return mChapterId;
    }

    public void setmChapterId(String mChapterId) {
        this.mChapterId = mChapterId;
    }
}
