/*
 * Holds one mutable string, the device message, read and written through a plain getter and
 * setter.
 */
package com.hj.jinkao.security.login.bean;

public class LoginEventMessage {

    private String deviceMsg;

    public String getDeviceMsg() {
        return deviceMsg;
    }

    public void setDeviceMsg(String deviceMsg) {
        this.deviceMsg = deviceMsg;
    }
}
