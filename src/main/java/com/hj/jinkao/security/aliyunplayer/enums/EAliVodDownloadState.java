/*
 * Lists the four download states, each pairing a numeric code, narrowed to a short, with a display
 * text; getState(short) maps a stored code back to its constant by scanning values() in order.
 */
package com.hj.jinkao.security.aliyunplayer.enums;

/**
 * @description： 类功能  下载状态
 */
public enum  EAliVodDownloadState {


    PAUSED(1, "暂停"),
    STARTING(2, "下载中"),
    SUCCESS(3, "成功"),
    ERROR(4, "失败");


    private EAliVodDownloadState(int state, String desc) {
        this.state = (short) state;
        this.desc = desc;
    }

    private short state;
    private String desc;

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    public static EAliVodDownloadState getState(short state) {
        EAliVodDownloadState[] definitions = EAliVodDownloadState.values();
        for (EAliVodDownloadState definition : definitions) {
            if (definition.getState() == state) {
                return definition;
            }
        }
        // Codes other than 1 to 4, such as 0, fall through to null, so callers must check the
        // result.
        return null;
    }

}
