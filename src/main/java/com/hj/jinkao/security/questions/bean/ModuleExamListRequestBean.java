/*
 * Holds the chapters of a module's practice list with their total, the mtext string and
 * lastChapter. lastChapter reuses the chapter type, so it carries the same progress fields as each
 * listed chapter.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

public class ModuleExamListRequestBean {
    private String stateCode;
    private String message;
    private String mtext;
    private int total;
    private List<ModuleExamResultBean> result;
    /**
     * 上次做到的章节，至多一个
     */
    private List<ModuleExamResultBean> lastChapter;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMtext() {
        return mtext;
    }

    public int getTotal() {
        return total;
    }

    public List<ModuleExamResultBean> getResult() {
        return result;
    }

    public List<ModuleExamResultBean> getLastChapter() {
        return lastChapter;
    }
}
