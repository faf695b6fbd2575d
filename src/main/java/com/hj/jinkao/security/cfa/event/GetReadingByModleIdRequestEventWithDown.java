/*
 * Adds a stageId to the modleId of GetReadingByModleIdRequestEvent for the download variant; both
 * are Strings, so the compiler does not check the constructor order, modleId then stageId.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 请求Modle 带下载
 */
public class GetReadingByModleIdRequestEventWithDown {

    private String modleId;
    private String stageId;

    public GetReadingByModleIdRequestEventWithDown(String modleId, String stageId) {
        this.modleId = modleId;
        this.stageId = stageId;
    }

    public String getModleId() {
        return modleId;
    }

    public void setModleId(String modleId) {
        this.modleId = modleId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
