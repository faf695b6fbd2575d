package com.hj.jinkao.security.my.bean;

import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

import java.util.List;

/**
 * Response of the CFA asked-question detail: result is the talk with the teacher, question the
 * CFA question asked about.
 */
public class CfaAskQuestionDetailRequestBean {
    private String stateCode;
    private String message;
    private ExamQuestionBean question;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public ExamQuestionBean getQuestion() {
        return question;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One ask of the user with the teacher's reply, the same as an AskQuestionDetailResultBean.
     */
    public static class ResultBean extends AskQuestionDetailResultBean {
    }
}
