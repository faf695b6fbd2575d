/*
 * Serializable holder for an overall data report: totalmintes, totalright, totalquestionCount,
 * rightpersent, paiming, yuceScore, several counts, a result list, a score, and the response's
 * stateCode and message. Every field is read and written only through plain getters and setters,
 * with no derived values or checks.
 */
package com.hj.jinkao.security.questions.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 整体数据报告bean
 */

public class DataReportRequestBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing it makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    private int totalmintes;
    /**
     * totalright, rightpersent and score are kept as Strings exactly as set, while the counts are
     * ints.
     */
    private String totalright;
    private int totalquestionCount;
    private String rightpersent;
    private int paiming;
    private double yuceScore;
    private int exampaperCount;
    private int chapterquestionCount;
    private int allSubjectQuestionCount;
    /**
     * setResult stores the given list reference itself, so later changes to that list show through
     * getResult.
     */
    private List<DataReportResultBean> result;
    private String score;
    private String stateCode;
    private String message;
    /**
     * totalCount, allSubjectQuestionCount and totalquestionCount are separate fields; nothing here
     * keeps them consistent with each other.
     */
    private int totalCount;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public int getTotalmintes() {
        return totalmintes;
    }

    public void setTotalmintes(int totalmintes) {
        this.totalmintes = totalmintes;
    }

    public List<DataReportResultBean> getResult() {
        return result;
    }

    public void setResult(List<DataReportResultBean> result) {
        this.result = result;
    }

    public String getRightpersent() {
        return rightpersent;
    }

    public void setRightpersent(String rightpersent) {
        this.rightpersent = rightpersent;
    }

    public int getTotalquestionCount() {
        return totalquestionCount;
    }

    public void setTotalquestionCount(int totalquestionCount) {
        this.totalquestionCount = totalquestionCount;
    }

    public String getTotalright() {
        return totalright;
    }

    public void setTotalright(String totalright) {
        this.totalright = totalright;
    }

    public double getYuceScore() {
        return yuceScore;
    }

    public void setYuceScore(double yuceScore) {
        this.yuceScore = yuceScore;
    }

    public int getChapterquestionCount() {
        return chapterquestionCount;
    }

    public void setChapterquestionCount(int chapterquestionCount) {
        this.chapterquestionCount = chapterquestionCount;
    }

    public int getExampaperCount() {
        return exampaperCount;
    }

    public void setExampaperCount(int exampaperCount) {
        this.exampaperCount = exampaperCount;
    }

    public int getAllSubjectQuestionCount() {
        return allSubjectQuestionCount;
    }

    public void setAllSubjectQuestionCount(int allSubjectQuestionCount) {
        this.allSubjectQuestionCount = allSubjectQuestionCount;
    }

    public int getPaiming() {
        return paiming;
    }

    public void setPaiming(int paiming) {
        this.paiming = paiming;
    }


}
