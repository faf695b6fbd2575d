/*
 * Holds a single, eagerly created instance that keeps one list of exam questions. One caller
 * stores the list and another reads it back. The getter returns null until a list is set, and it
 * returns the stored reference itself.
 */
package com.hj.jinkao.security.cfa.ui;

import com.hj.jinkao.security.cfa.bean.ExamQuestionBean;

import java.util.List;

/**
 * 类描述：CFA题目列表数据持有者
 */
public class CfaQuestionListDataHolder {
    private static final CfaQuestionListDataHolder holder = new CfaQuestionListDataHolder();
    List<ExamQuestionBean> moduleExamQuestionsBeanList;

    public static CfaQuestionListDataHolder getInstance() {
        return holder;
    }

    public List<ExamQuestionBean> getModuleExamQuestionsBeanList() {
        return moduleExamQuestionsBeanList;
    }

    public void setModuleExamQuestionsBeanList(List<ExamQuestionBean> moduleExamQuestionsBeanList) {
        this.moduleExamQuestionsBeanList = moduleExamQuestionsBeanList;
    }

    /**
     * The private constructor keeps getInstance as the only way to reach the shared instance.
     */
    private CfaQuestionListDataHolder(){
    }
}
