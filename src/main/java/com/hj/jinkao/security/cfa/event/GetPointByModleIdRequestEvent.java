/*
 * Carries a readingId, not a modle id as the class name says, set in the constructor.
 */
package com.hj.jinkao.security.cfa.event;

/**
 *请求点
 */
public class GetPointByModleIdRequestEvent {

    private String readingId;

    public GetPointByModleIdRequestEvent(String readingId) {
        this.readingId = readingId;
    }

    public String getReadingId() {
        return readingId;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }
}
