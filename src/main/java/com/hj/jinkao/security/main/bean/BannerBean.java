package com.hj.jinkao.security.main.bean;

import java.util.List;

/**
 * Response of the banner requests (top and bottom banners): each result row is one banner.
 */
public class BannerBean {
    private String stateCode;
    private String message;
    private List<ResultBean> result;

    public String getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * terminal_type says what a tap opens ("20" course, "21" web page, "22" tab, "23" player...).
     */
    public static class ResultBean {
        private String url;
        private String title;
        private String link;
        private String terminal_type;
        private String subjectId;
        private String subjectName;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getTerminal_type() {
            return terminal_type;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
