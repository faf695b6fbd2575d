package com.hj.jinkao.security.my.bean;

import com.hj.jinkao.security.questions.bean.ModuleExamQuestionsBean;

import java.util.List;

/**
 * Response of the asked-question detail (the talk between the user and the teacher): result is
 * the talk, question the exam question asked about and name its chapter or paper name.
 */
public class AskQuestionDetailRequestResultBean {
    private String stateCode;
    private String message;
    private String name;
    private ModuleExamQuestionsBean question;
    private List<AskQuestionDetailResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public ModuleExamQuestionsBean getQuestion() {
        return question;
    }

    public List<AskQuestionDetailResultBean> getResult() {
        return result;
    }
}
