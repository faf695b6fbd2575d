/*
 * Holds a server response listing favourited questions grouped by exam point: a state code, a
 * message, a total count and one ResultBean per point. Fields have getters only, so nothing in
 * these classes assigns them.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 按考点分组的收藏题
 */
public class CfaCollectionExamRequestBean {
    private String stateCode;
    private String message;
    private int totalCount;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String courseId;
        private String stageId;
        private String examId;
        private String pointName;
        /**
         * Count of favourited questions under this point. The bean carries no question list, so
         * this number is all it holds about them.
         */
        private int detailCount;

        public String getCourseId() {
            return courseId;
        }

        public String getStageId() {
            return stageId;
        }

        public String getExamId() {
            return examId;
        }

        public String getPointName() {
            return pointName;
        }

        public int getDetailCount() {
            return detailCount;
        }
    }
}
