/*
 * Holds a parsed answer-report response: a state code and message around one result. The result
 * carries course, stage and exam ids, a name, a creation time, the right-answer count, the total
 * score and the question list. Fields are private with getters only, so they are filled by
 * reflection, as a JSON parser does.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * CFA 答题报告
 */
public class CfaAnswerReportRequestBean {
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
        private String courseId;
        private String stageid;
        private String examid;
        private String pname;
        private String createtime;
        /**
         * rightcount is kept as text while totalscore is a number, so callers must parse the
         * count.
         */
        private String rightcount;
        private double totalscore;
        private List<ExamQuestionBean> questionList;

        public String getCourseId() {
            return courseId;
        }

        public String getStageid() {
            return stageid;
        }

        public String getExamid() {
            return examid;
        }

        public String getPname() {
            return pname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getRightcount() {
            return rightcount;
        }

        public double getTotalscore() {
            return totalscore;
        }

        public List<ExamQuestionBean> getQuestionList() {
            return questionList;
        }
    }
}
