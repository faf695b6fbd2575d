package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * Response of the knowledge card request (1141) read as a list of cards, the newest first.
 */
public class ClockReques2Bean {
    private String stateCode;
    private String msg;
    private List<KnowledgeCardBean> knowledgeCard;

    public String getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<KnowledgeCardBean> getKnowledgeCard() {
        return knowledgeCard;
    }

    /**
     * One day's knowledge card; learnDay is the number of days the user has studied.
     */
    public static class KnowledgeCardBean {
        private String learnDay;
        private String dayStr;
        private String monthStr;
        private String dateStr;
        private String title;
        private String content;
        private String imageUrl;

        public String getLearnDay() {
            return learnDay;
        }

        public String getDayStr() {
            return dayStr;
        }

        public String getMonthStr() {
            return monthStr;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
