package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of a subject's chapter list (1044), with the subject's name, its contract page and the
 * text that scrolls over the video (danmu).
 */
public class CourseSubejctChapterListRequestResultBean {
    private String stateCode;
    private String message;
    private String subjectName;
    private String subjecthtml;
    private String danmu;
    private List<CourseSubjectChapterBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjecthtml() {
        return subjecthtml;
    }

    public String getDanmu() {
        return danmu;
    }

    public List<CourseSubjectChapterBean> getResult() {
        return result;
    }
}
