/*
 * Models one day of learning history as a date string and that day's entries. The type field
 * decides whether an entry describes a question session or a video view. The two display flags are
 * the only fields with setters, so a screen can mark the first and last entry of a day after the
 * list arrives.
 */
package com.hj.jinkao.security.cfa.bean;

import java.util.List;

/**
 * 一天的学习记录
 */
public class CfaLearingHistoryResultBean {
    private String date;
    private List<HistoryListBean> historyList;

    public String getDate() {
        return date;
    }

    public List<HistoryListBean> getHistoryList() {
        return historyList;
    }

    public static class HistoryListBean {
        /**
         * 1 做题，其他为看视频
         */
        private int type;
        private String reportid;
        private String pname;
        private String time;
        private int totalcount;
        private String rightpersent;
        private String totalscore;
        /**
         * 以下两项由界面标记当天的第一条和最后一条
         */
        private boolean isFirst;
        /**
         * Both flags start false and this class never sets them, so an entry stays unmarked until
         * a caller sets it.
         */
        private boolean isEnd;

        public int getType() {
            return type;
        }

        public String getReportid() {
            return reportid;
        }

        public String getPname() {
            return pname;
        }

        public String getTime() {
            return time;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public String getRightpersent() {
            return rightpersent;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            this.isFirst = first;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            this.isEnd = end;
        }
    }
}
