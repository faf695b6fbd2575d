/*
 * Wraps a reply's question list. Each element is a full ModuleExamQuestionsBean, so one question
 * type serves every source of questions.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 按章节、试卷、错题或收藏取题的应答
 */
public class ModuleExamRequestBean {
    private String stateCode;
    private String message;
    private List<ModuleExamQuestionsBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModuleExamQuestionsBean> getResult() {
        return result;
    }
}
