package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * One chapter of a subject with its videos; also a row of the local "chapter" table, whose
 * chapterCode column holds chapterSortNo.
 */
public class CourseSubjectChapterBean {
    private String chapterId;
    private String chapterName;
    private String chapterSortNo;
    private String subjectId;
    private String subjectName;
    private List<CourseSubjectChapterVideosBean> videos;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterSortNo() {
        return chapterSortNo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<CourseSubjectChapterVideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<CourseSubjectChapterVideosBean> videos) {
        this.videos = videos;
    }
}
