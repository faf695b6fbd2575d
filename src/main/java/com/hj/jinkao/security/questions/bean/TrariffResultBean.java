/*
 * One table entry: a read-only name and url plus an isShow flag, which is the only field with a
 * setter.
 */
package com.hj.jinkao.security.questions.bean;

public class TrariffResultBean {
    private String name;
    private String url;
    /**
     * 是否展开显示图片，由界面切换
     */
    private boolean isShow;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }
}
