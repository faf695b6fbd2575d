package com.hj.jinkao.security.hjsdk.core;

/**
 * Optional settings for HuajinSDK.initWithParam: a custom did, or the appKey and channel in place
 * of the Manifest values.
 */
public class HJParam {
    public String did;
    public String appKey;
    public String appChannel;

    @Override
    public String toString() {
        return "HJParam{did=" + did + ", appKey=" + appKey + ", appChannel=" + appChannel + "}";
    }
}
