/*
 * Carries what one download request needs: the stage id, ccId, an int index and pionName. All four
 * are set in the constructor and exposed through getters and setters.
 */
package com.hj.jinkao.security.cfa.event;

/**
 * 点击cf下载btn
 */
public class DownloadVideoEvent {

    private String stageId;
    private String ccId;
    /**
     * index is a plain int with no range check here, so a receiver that uses it on a list has to
     * bound it itself.
     */
    private int index;
    private String pionName;

    public DownloadVideoEvent(String stageId, String ccId, int index, String pionName) {
        this.stageId = stageId;
        this.ccId = ccId;
        this.index = index;
        this.pionName = pionName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPionName() {
        return pionName;
    }

    public void setPionName(String pionName) {
        this.pionName = pionName;
    }
}
