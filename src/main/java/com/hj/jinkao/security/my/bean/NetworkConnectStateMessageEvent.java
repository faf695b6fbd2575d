/*
 * Carries a network connection state as a free-form string; the class defines no allowed values
 * and stores whatever is passed in.
 */
package com.hj.jinkao.security.my.bean;

// 网络状态
public class NetworkConnectStateMessageEvent {

    private String netWorkState ;

    public NetworkConnectStateMessageEvent(String netWorkState) {
        this.netWorkState = netWorkState;
    }

    public String getNetWorkState() {
        return netWorkState;
    }

    public void setNetWorkState(String netWorkState) {
        this.netWorkState = netWorkState;
    }

}
