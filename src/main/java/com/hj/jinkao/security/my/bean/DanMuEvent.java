/*
 * Wraps one string, named danmu, so it can be passed around as a single typed object.
 */
package com.hj.jinkao.security.my.bean;

public class DanMuEvent {
    private String danmu ;

    public DanMuEvent(String danmu) {
        this.danmu = danmu;
    }

    public String getDanmu() {
        return danmu;
    }

    public void setDanmu(String danmu) {
        this.danmu = danmu;
    }
}
