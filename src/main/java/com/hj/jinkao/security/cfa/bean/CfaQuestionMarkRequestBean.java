/*
 * Wraps the reply to saving or editing a note: a state code, a message, and a ResultBean with the
 * note's id, text and update time. All fields are read-only.
 */
package com.hj.jinkao.security.cfa.bean;

/**
 * 保存或修改 CFA 笔记的应答
 */
public class CfaQuestionMarkRequestBean {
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
        /**
         * The same three fields that ExamQuestionBean.QuestionMark carries for a note: id, mark
         * and updatetime.
         */
        private int id;
        private String mark;
        private String updatetime;

        public int getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
