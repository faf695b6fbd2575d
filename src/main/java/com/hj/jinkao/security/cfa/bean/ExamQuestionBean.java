/*
 * Holds one CFA question as received, plus the state the exam screen adds while a user works
 * through it. Of the received fields, only userAnswer, iscollect, questionMark and the great-note
 * counters have setters, so screens can update them after a local action. The class and its nested
 * option, note and great-note types implement Serializable, so a question can be passed as a
 * whole. CfaExamActivity sets examNum to each question's 1-based position in its list.
 */
package com.hj.jinkao.security.cfa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * CFA 的一道试题。题干、选项和解析是 ExamContentBean 列表的 JSON 串
 */
public class ExamQuestionBean implements Serializable {
    /**
     * Fixed version id for Java serialization; a serialized instance only deserializes against a
     * class with the same id.
     */
    private static final long serialVersionUID = -7060210544600487424L;

    /**
     * 笔记列表中的笔记 id
     */
    private int id;
    private String quuid;
    /**
     * CfaExamActivity maps 1 to true/false, 2 to fill-in, 4 to multiple choice and 5 to case, and
     * shows any other value as single choice.
     */
    private int questiontype;
    /**
     * 考点名
     */
    private String pname;
    private String content;
    private String spiltcontent;
    private String detailspilt;
    private String answer;
    private String score;
    private String rule;
    /**
     * 此题做错的次数
     */
    private String wrongcount;
    /**
     * Empty or null means unanswered. CfaExamActivity counts, saves and submits only questions
     * whose answer is non-empty, and resets it to "" when the user starts a set again.
     */
    private String userAnswer;
    /**
     * 1 已收藏
     */
    private String iscollect;
    private List<QoptionListBean> qoptionList;
    /**
     * Null when the user has no note on this question. CfaExamActivity then opens the add-note
     * screen, and otherwise the note detail screen. It replaces or clears this field when a note
     * is saved or deleted.
     */
    private QuestionMark questionMark;
    /**
     * Other users' notes; read-only here.
     */
    private List<QuestionGreatMark> greatQuestionMark;
    /**
     * 以下为本地做题状态
     */
    private int examNum;
    private boolean isRight;
    /**
     * CfaExamActivity resets this to false on every question when the user starts the set again.
     */
    private boolean showAnlaysis;

    public int getId() {
        return id;
    }

    public String getQuuid() {
        return quuid;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public String getPname() {
        return pname;
    }

    public String getContent() {
        return content;
    }

    public String getSpiltcontent() {
        return spiltcontent;
    }

    public String getDetailspilt() {
        return detailspilt;
    }

    public String getAnswer() {
        return answer;
    }

    public String getScore() {
        return score;
    }

    public String getRule() {
        return rule;
    }

    public String getWrongcount() {
        return wrongcount;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public List<QoptionListBean> getQoptionList() {
        return qoptionList;
    }

    public QuestionMark getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(QuestionMark questionMark) {
        this.questionMark = questionMark;
    }

    public List<QuestionGreatMark> getGreatQuestionMark() {
        return greatQuestionMark;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        this.isRight = right;
    }

    public boolean isShowAnlaysis() {
        return showAnlaysis;
    }

    public void setShowAnlaysis(boolean showAnlaysis) {
        this.showAnlaysis = showAnlaysis;
    }

    /**
     * One answer option: its code and its content string, both read-only.
     */
    public static class QoptionListBean implements Serializable {
        private String optionCode;
        private String spiltcontent;

        public String getOptionCode() {
            return optionCode;
        }

        public String getSpiltcontent() {
            return spiltcontent;
        }
    }

    /**
     * 用户对该题的笔记
     */
    public static class QuestionMark implements Serializable {
        /**
         * Only id, mark and updatetime have setters, so a screen can update a note in place after
         * saving. The course, stage, exam and question ids stay as received.
         */
        private int id;
        private String mark;
        private String updatetime;
        private String courseId;
        private String stageid;
        private String examid;
        private String quuid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

    /**
     * 他人的精华笔记
     */
    public static class QuestionGreatMark implements Serializable {
        private String id;
        private String headUrl;
        private String nickName;
        private String mark;
        /**
         * The counter and the user's own flag are the only settable fields, so a screen can change
         * them locally without reloading the notes.
         */
        private String dogreatNum;
        private String isDoGreat;

        public String getId() {
            return id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMark() {
            return mark;
        }

        public String getDogreatNum() {
            return dogreatNum;
        }

        public void setDogreatNum(String dogreatNum) {
            this.dogreatNum = dogreatNum;
        }

        public String getIsDoGreat() {
            return isDoGreat;
        }

        public void setIsDoGreat(String isDoGreat) {
            this.isDoGreat = isDoGreat;
        }
    }
}
