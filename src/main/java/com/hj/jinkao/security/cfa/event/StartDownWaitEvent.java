/*
 * Carries the same single ccid payload as CfaDownFinishEvent; only the event type tells a receiver
 * which action is meant.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 停止下载当前线程,如果后面有等待任务会继续
 */
public class StartDownWaitEvent {

    private String ccid;

    public StartDownWaitEvent(String ccid) {
        this.ccid = ccid;
    }

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }
}
