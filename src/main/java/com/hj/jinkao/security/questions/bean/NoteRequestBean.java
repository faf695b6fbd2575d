/*
 * Holds the reply to saving a note. Its ResultBean has the same fields as
 * ModuleExamQuestionsBean.QuestionMark but is a different class. Moving a saved note onto a
 * question therefore needs field-by-field copying through QuestionMark's setters.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 保存或修改笔记的应答
 */
public class NoteRequestBean {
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
