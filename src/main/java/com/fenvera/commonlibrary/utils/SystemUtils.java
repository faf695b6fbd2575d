/*
 * Returns build constants of the device: the manufacturer, the Android release string, and an ID
 * derived from them.
 */
package com.fenvera.commonlibrary.utils;

import android.os.Build;

import java.util.UUID;

/**
 * Facts about the device and its system.
 */
public class SystemUtils {

    /**
     * 设备厂商，用于区分系统ROM
     */
    public static String getSystem() {
        return Build.MANUFACTURER;
    }

    /**
     * 系统版本号，如 "9"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 由设备硬件信息生成的伪唯一ID，同一台设备上每次结果相同
     */
    public static String getUniquePsuedoID() {
        // Builds "35" followed by six digits, each the last digit of a build field's length, so a
        // 12-character board name adds 2. Its hash and the fingerprint's hash form the two halves
        // of the UUID, so devices with the same build values give the same ID.
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }
}
