/*
 * Holds the system WifiManager, fetched once at construction from the application context, and
 * reads the MAC address from its current connection info.
 */
package com.hj.jinkao.security.hjsdk.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiManagerUtils {
    private WifiManager wifiManager;

    public WifiManagerUtils(Context context) {
        super();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Returns null when there is no connection info; otherwise returns whatever WifiInfo reports.
     */
    public String getMacAddress() {
        String macAddress = null;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (null != wifiInfo) {
            macAddress = wifiInfo.getMacAddress();
        }
        return macAddress;
    }
}
