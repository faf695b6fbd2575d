/*
 * Carries no data; only the type of the event signals the agreement.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * cfa播放视频同意协议或者下载视频同意协议事件
 */
public class CfaAgreeProtocolEvent {
    public CfaAgreeProtocolEvent() {
    }
}
