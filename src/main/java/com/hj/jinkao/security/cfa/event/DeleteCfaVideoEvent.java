/*
 * Immutable event holding only the ccid of the deleted video.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 删除了一个已下载的 CFA 视频
 */
public class DeleteCfaVideoEvent {
    private String ccid;

    public DeleteCfaVideoEvent(String ccid) {
        this.ccid = ccid;
    }

    public String getCcid() {
        return ccid;
    }
}
