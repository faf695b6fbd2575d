/*
 * Carries a single modleId, set in the constructor, naming the modle whose readings are requested.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 请求Modle
 */
public class GetReadingByModleIdRequestEvent {

    private String modleId;

    public GetReadingByModleIdRequestEvent(String modleId) {
        this.modleId = modleId;
    }

    public String getModleId() {
        return modleId;
    }

    public void setModleId(String modleId) {
        this.modleId = modleId;
    }
}
