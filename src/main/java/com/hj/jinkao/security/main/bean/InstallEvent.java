package com.hj.jinkao.security.main.bean;

/**
 * EventBus event posted when the update package is downloaded: the file to install and whether
 * the receiver must first ask for the install permission.
 */
public class InstallEvent {
    private String filePath;
    private boolean needPermission;

    public InstallEvent(String filePath, boolean needPermission) {
        this.filePath = filePath;
        this.needPermission = needPermission;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isNeedPermission() {
        return needPermission;
    }
}
