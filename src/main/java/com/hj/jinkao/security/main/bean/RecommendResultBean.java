/*
 * Holds a response to a recommended article list: status fields, a total and a result list of
 * articles. Each article row gives a title, an image address, a channel name and a page address,
 * all strings with getters only.
 */
package com.hj.jinkao.security.main.bean;

import java.util.List;

/**
 * Response of the recommended article lists (1009, 1016, 10008).
 */
public class RecommendResultBean {
    private String stateCode;
    private String message;
    /**
     * total is an int, so it reads 0 when the response omits it. getResult still returns null in
     * that case.
     */
    private int total;
    private List<RecommendBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<RecommendBean> getResult() {
        return result;
    }

    /**
     * Each getter returns null for a field the row lacks.
     */
    public static class RecommendBean {
        private String title;
        private String imgurl;
        private String channelName;
        private String htmlUrl;

        public String getTitle() {
            return title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }
    }
}
