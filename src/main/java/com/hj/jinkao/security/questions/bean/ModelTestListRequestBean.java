/*
 * Holds a leaderboard of model-test correct rates in the same shape as the study-time board, with
 * rightpersent in place of stime. All row values are text, so ordering or comparing rates needs
 * parsing by the caller.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 模考正确率排行；若当前用户上榜，其记录在最后一项
 */
public class ModelTestListRequestBean {
    private String stateCode;
    private String message;
    private String desp;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getDesp() {
        return desp;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A separate class from the study-time row, so one adapter cannot take both lists as they are.
     */
    public static class ResultBean {
        private String userid;
        private String username;
        private String image;
        private String pm;
        private String rightpersent;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public String getPm() {
            return pm;
        }

        public String getRightpersent() {
            return rightpersent;
        }
    }
}
