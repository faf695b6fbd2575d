/*
 * Carries the same readingId as GetPointByModleIdRequestEvent plus a stageId, the extra value of
 * the download variant; the constructor takes readingId first, then stageId.
 */
package com.hj.jinkao.security.cfa.event;

/**
 *请求点,带下载
 */
public class GetPointByModleIdRequestEventWithDown {

    private String readingId;
    private String stageId;

    public GetPointByModleIdRequestEventWithDown(String readingId, String stageId) {
        this.readingId = readingId;
        this.stageId = stageId;
    }

    public String getReadingId() {
        return readingId;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
