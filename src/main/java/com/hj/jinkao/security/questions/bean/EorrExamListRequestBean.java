/*
 * Holds one page of wrong or collected questions grouped by chapter or paper, with a total and a
 * question count for each group. name serves either kind of group, and nothing here stores the
 * kind separately.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 错题或收藏题按章节/试卷分组的列表
 */
public class EorrExamListRequestBean {
    private String stateCode;
    private String message;
    /**
     * This is the server's figure; it is not checked against the size of result.
     */
    private int total;
    private List<EorrExamResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<EorrExamResultBean> getResult() {
        return result;
    }

    public static class EorrExamResultBean {
        /**
         * 章节分组有 chapterId，试卷分组有 exampaperId
         */
        private String chapterId;
        private String exampaperId;
        private String name;
        private int totalcount;

        public String getChapterId() {
            return chapterId;
        }

        public String getExampaperId() {
            return exampaperId;
        }

        public String getName() {
            return name;
        }

        public int getTotalcount() {
            return totalcount;
        }
    }
}
