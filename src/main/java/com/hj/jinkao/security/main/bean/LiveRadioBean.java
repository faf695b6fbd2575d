/*
 * Holds one live course cell. Its values are set once in the constructor and have no setters, so
 * changing a cell means building a new instance.
 */
package com.hj.jinkao.security.main.bean;

/**
 * One live course cell of the course lists.
 */
public class LiveRadioBean {
    private String title;
    private String price;
    private String imgUrl;
    private String startTime;
    private String liveState;

    /**
     * Stores the arguments as given, with no checks, so any of them can be null.
     */
    public LiveRadioBean(String title, String price, String imgUrl, String startTime, String liveState) {
        this.title = title;
        this.price = price;
        this.imgUrl = imgUrl;
        this.startTime = startTime;
        this.liveState = liveState;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
