package com.hj.jinkao.security.my.bean;

/**
 * EventBus event posted when the user's head image or nickname changed, for the "my" page.
 */
public class SetImgHeadMessageEvent {
    private String imgUrl;
    private String nikeName;

    public SetImgHeadMessageEvent(String imgUrl, String nikeName) {
        this.imgUrl = imgUrl;
        this.nikeName = nikeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNikeName() {
        return nikeName;
    }
}
