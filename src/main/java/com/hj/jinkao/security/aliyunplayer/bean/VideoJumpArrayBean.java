/*
 * Holds one jump point as an int jumpTime plus a prefixNoticeUrl string. It is Serializable so
 * that lists of it can sit inside the serializable progress beans.
 */
package com.hj.jinkao.security.aliyunplayer.bean;

import java.io.Serializable;

public class VideoJumpArrayBean implements Serializable {
    private int jumpTime;
    private String prefixNoticeUrl;

    public int getJumpTime() {
        return jumpTime;
    }

    public void setJumpTime(int jumpTime) {
        this.jumpTime = jumpTime;
    }

    public String getPrefixNoticeUrl() {
        return prefixNoticeUrl;
    }

    public void setPrefixNoticeUrl(String prefixNoticeUrl) {
        this.prefixNoticeUrl = prefixNoticeUrl;
    }
}
