/*
 * A process-wide singleton, created eagerly when the class loads, that holds one list of
 * ModuleExamQuestionsBean so any code in the process can set and read the same list. The list is
 * stored by reference and is null until it is first set. Readers see whichever list was set last.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 做题界面的题目的数据
 */

public class QuestionListDataHolder {
    List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList;
    /**
     * Eager static initialisation lets getInstance return this one instance without locking, and
     * the private constructor keeps other code from creating a second one.
     */
    private final static QuestionListDataHolder holder = new QuestionListDataHolder();

    private QuestionListDataHolder() {
    }

    public static QuestionListDataHolder getInstance() {
        return holder;
    }

    public List<ModuleExamQuestionsBean> getModuleExamQuestionsBeanList() {
        return moduleExamQuestionsBeanList;
    }

    public void setModuleExamQuestionsBeanList(List<ModuleExamQuestionsBean> moduleExamQuestionsBeanList) {
        this.moduleExamQuestionsBeanList = moduleExamQuestionsBeanList;
    }
}
