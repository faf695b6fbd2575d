/*
 * Holds a page of the user's notes with the server's total. Each row pairs a note with its
 * question, located by subject, chapter or paper ids and a question number, and carries the full
 * question as a ModuleExamQuestionsBean.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 我的笔记列表
 */
public class NotesRequestBean {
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

    public static class ResultBean {
        /**
         * The note id is an int, the same type that DeleteNoteEvent carries.
         */
        private int id;
        private String subjectId;
        private String chapterId;
        private String exampaperId;
        private String questionId;
        /**
         * 题号
         */
        private String qNum;
        /**
         * 章节或试卷名
         */
        private String name;
        /**
         * mark and updatetime have setters, so an edited note can be changed in the list in place.
         */
        private String mark;
        private String updatetime;
        private ModuleExamQuestionsBean question;

        public int getId() {
            return id;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getExampaperId() {
            return exampaperId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQNum() {
            return qNum;
        }

        public String getName() {
            return name;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public ModuleExamQuestionsBean getQuestion() {
            return question;
        }
    }
}
