/*
 * Holds one question as received: stem, detail, options, answer and explanation, scoring fields,
 * the collect flag, the user's own note, and featured notes from others. Screens then write the
 * user's answer, its correctness, its position and whether to show the explanation onto the same
 * object. One instance therefore carries both the content and the session state. The class and all
 * three nested classes are Serializable, so a question with its options and notes can be
 * serialized together.
 */
package com.hj.jinkao.security.questions.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一道试题：题干、选项、答案与解析，以及做题时写入的用户答案、对错和笔记
 */
public class ModuleExamQuestionsBean implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to read back, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7060210544600462458L;

    private String uuid;
    /**
     * The question type is an int; its values are not interpreted in this class.
     */
    private int questiontype;
    private String subjectId;
    private String chapterId;
    private String exampointId;
    private String exampointName;
    private String content;
    private String detail;
    /**
     * Nothing here compares answer with useranswer; the caller sets isRight.
     */
    private String answer;
    private String answerdetail;
    /**
     * 分值，文本形式，"0" 按 0.5 分计
     */
    private String score;
    /**
     * 计分规则 "0" "1" "2"
     */
    private String rule;
    private String useranswer;
    /**
     * 是否已收藏 "1"
     */
    private String iscollect;
    /**
     * Up to ten images, each in its own field with its own getter. An eleventh would need a new
     * field and getter.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String image10;
    private List<OptionsBean> options;
    /**
     * setQuesMark lets a saved or edited note be put on the question without reparsing.
     */
    private QuestionMark quesMark;
    private List<QuestionGreatMark> greatQuestionMark;
    /**
     * 以下为本地做题状态
     */
    private int examNum;
    /**
     * Unless the reply has keys of these names, these start at 0 and false until set.
     */
    private boolean isRight;
    private boolean showAnlaysis;

    public String getUuid() {
        return uuid;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getExampointId() {
        return exampointId;
    }

    public String getExampointName() {
        return exampointName;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerdetail() {
        return answerdetail;
    }

    public String getScore() {
        return score;
    }

    public String getRule() {
        return rule;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getImage7() {
        return image7;
    }

    public String getImage8() {
        return image8;
    }

    public String getImage9() {
        return image9;
    }

    public String getImage10() {
        return image10;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public QuestionMark getQuesMark() {
        return quesMark;
    }

    public void setQuesMark(QuestionMark quesMark) {
        this.quesMark = quesMark;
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
     * Field names, misspellings included, are the keys read when parsed by name. Renaming
     * opctionContent would leave it null.
     */
    public static class OptionsBean implements Serializable {
        /**
         * The nested classes declare no serialVersionUID, so theirs is computed from the class
         * shape and changes when their fields do.
         */
        private int id;
        private String optionCode;
        private String opctionContent;

        public int getId() {
            return id;
        }

        public String getOptionCode() {
            return optionCode;
        }

        public String getOpctionContent() {
            return opctionContent;
        }
    }

    /**
     * 用户对该题的笔记
     */
    public static class QuestionMark implements Serializable {
        /**
         * Every field has a setter, so a note returned by the save reply can be copied in field by
         * field.
         */
        private int id;
        private String mark;
        private String updatetime;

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
    }

    /**
     * 他人的精华笔记
     */
    public static class QuestionGreatMark implements Serializable {
        /**
         * Here id is text, unlike the int id of the user's own note.
         */
        private String id;
        private String headUrl;
        private String nickName;
        private String mark;
        /**
         * The like count and flag are text with setters, so a screen can change them in place.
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
