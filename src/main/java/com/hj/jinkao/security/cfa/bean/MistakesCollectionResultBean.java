/*
 * Holds the wrong-question set for one exam: the exam id, exam name, stage id, a wrong-question
 * count and the question list. The count is stored on its own and is never derived from
 * questionList, so the two can disagree if only one of them is set.
 */
package com.hj.jinkao.security.cfa.bean;

import java.io.Serializable;
import java.util.List;

public class MistakesCollectionResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600464461L;

    /**
     * 错误题集合
     */

    private String examid;
    /**
     * Defaults to 0, and nothing here clamps or checks it.
     */
    private int wrongtotalcount;
    private String examPname;
    private String stageid;
    /**
     * Null until set; callers should tell an unset list from an empty one.
     */
    private List<ExamQuestionBean> questionList;

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public int getWrongtotalcount() {
        return wrongtotalcount;
    }

    public void setWrongtotalcount(int wrongtotalcount) {
        this.wrongtotalcount = wrongtotalcount;
    }

    public String getExamPname() {
        return examPname;
    }

    public void setExamPname(String examPname) {
        this.examPname = examPname;
    }

    public String getStageid() {
        return stageid;
    }

    public void setStageid(String stageid) {
        this.stageid = stageid;
    }

    public List<ExamQuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ExamQuestionBean> questionList) {
        this.questionList = questionList;
    }
}
