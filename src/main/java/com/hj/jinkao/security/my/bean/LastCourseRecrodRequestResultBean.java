package com.hj.jinkao.security.my.bean;

/**
 * Response of the last study record (1043).
 */
public class LastCourseRecrodRequestResultBean {
    private String stateCode;
    private String message;
    private ResultBean result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String subjectName;

        public String getSubjectName() {
            return subjectName;
        }
    }
}
