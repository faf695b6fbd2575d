package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of a chapter's video list (1045).
 */
public class CourseSubjectChapterVideoListRequestResultBean {
    private String stateCode;
    private String message;
    private List<CourseSubjectChapterVideosBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseSubjectChapterVideosBean> getResult() {
        return result;
    }
}
