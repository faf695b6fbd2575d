/*
 * Holds a parsed common file list reply: stateCode and message describe the reply, and result
 * holds its rows, each a file title with the url the file is read from.
 */
package com.hj.jinkao.security.reisttantion.bean;

import java.util.List;

/**
 * Response of the common file list (1162): each row is a file to read.
 */
public class CommonFileBean {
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

    public static class ResultBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
