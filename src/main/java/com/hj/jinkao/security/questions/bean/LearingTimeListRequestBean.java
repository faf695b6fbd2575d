/*
 * Holds a study-time leaderboard: a description line plus one row per user. Every row value,
 * including stime, is text, and rows keep the reply's order. Nothing here sorts them or finds the
 * current user's row.
 */
package com.hj.jinkao.security.questions.bean;

import java.util.List;

/**
 * 学习时长排行；若当前用户上榜，其记录在最后一项
 */
public class LearingTimeListRequestBean {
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

    public static class ResultBean {
        /**
         * userid is the one field a caller can match against a known user id.
         */
        private String userid;
        private String username;
        private String image;
        private String pm;
        private String stime;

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

        public String getStime() {
            return stime;
        }
    }
}
