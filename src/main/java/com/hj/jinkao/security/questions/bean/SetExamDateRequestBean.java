/*
 * Read-only response with a state code, a message and a nested ResultBean. The ResultBean holds
 * the big course id, a hasexam flag kept as a string, and the calendar date. No setters exist at
 * either level.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 设置考试日期的应答
 */
public class SetExamDateRequestBean {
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
        private String bigcourseId;
        private String hasexam;
        /**
         * yyyy-MM-dd
         */
        private String caldate;

        public String getBigcourseId() {
            return bigcourseId;
        }

        public String getHasexam() {
            return hasexam;
        }

        public String getCaldate() {
            return caldate;
        }
    }
}
