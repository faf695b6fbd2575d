package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the user's CFA asked questions (1125); total is the number on the server.
 */
public class MyCfaAskQuestionListRequestBean {
    private String stateCode;
    private String message;
    private int total;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One asked CFA question: an asked question plus the course, stage, exam and question it was
     * asked on.
     */
    public static class ResultBean extends MyAskQuestionResultBean {
        private String courseId;
        private String stageid;
        private String examid;
        private String quuid;

        public String getCourseId() {
            return courseId;
        }

        public String getStageid() {
            return stageid;
        }

        public String getExamid() {
            return examid;
        }

        public String getQuuid() {
            return quuid;
        }
    }
}
