package com.hj.jinkao.security.my.bean;

/**
 * One cell of the feedback image grid: a picked image (imgUrl is its file path) or, with end set,
 * the add button after the last one.
 */
public class FeedBackImgBean {
    private String imgUrl;
    private boolean end;
    private boolean showClose;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
