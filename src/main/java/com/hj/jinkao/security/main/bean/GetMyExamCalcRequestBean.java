package com.hj.jinkao.security.main.bean;

/**
 * Response of the exam countdown request (1149); its values sit beside stateCode, not in a
 * result. hasdata "1" means the user has set an exam date.
 */
public class GetMyExamCalcRequestBean {
    private String stateCode;
    private String message;
    private String hasdata;
    private String courseId;
    private String courseName;
    private String hasexam;
    private String cdate;
    private String pm1;
    private String pm2;
    private String day;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getHasdata() {
        return hasdata;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getHasexam() {
        return hasexam;
    }

    public String getCdate() {
        return cdate;
    }

    public String getPm1() {
        return pm1;
    }

    public String getPm2() {
        return pm2;
    }

    public String getDay() {
        return day;
    }
}
