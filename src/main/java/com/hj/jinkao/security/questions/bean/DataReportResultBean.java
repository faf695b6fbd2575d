/*
 * Records one submitted practice session for the overall report, naming a chapter or a paper along
 * with its counts and score. Serializable lets a whole record be passed as one object, for example
 * in an Android Bundle. The fixed serialVersionUID keeps stored forms readable after compatible
 * field changes.
 */
package com.hj.jinkao.security.questions.bean;

import java.io.Serializable;

/**
 * 整体数据报告中的一次交卷记录
 */
public class DataReportResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600435189L;

    private String reportid;
    private String chapterId;
    private String chapterName;
    private String exampaperId;
    private String exampaperName;
    private int totalcount;
    /**
     * The counts are ints, so a non-numeric value in the reply makes Gson parsing fail.
     * rightpersent comes as text and is not computed from them; for example, 8 right out of 10 is
     * not turned into 80 here.
     */
    private int rightcount;
    private String rightpersent;
    private String totalscore;
    private String createtime;

    public String getReportid() {
        return reportid;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getExampaperId() {
        return exampaperId;
    }

    public String getExampaperName() {
        return exampaperName;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public int getRightcount() {
        return rightcount;
    }

    public String getRightpersent() {
        return rightpersent;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public String getCreatetime() {
        return createtime;
    }
}
