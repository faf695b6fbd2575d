/*
 * Wraps the response for favourited questions under one point. The questions sit one level down in
 * ResultBean.questionList, so callers go through getResult() and then getQuestionList().
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 某个考点下收藏的题目
 */
public class CollectListDetailRquestBean {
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
        private List<ExamQuestionBean> questionList;

        public List<ExamQuestionBean> getQuestionList() {
            return questionList;
        }
    }
}
