package com.hj.jinkao.security.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One subject of a course with its chapters, as the subject list, the cart and the order read it;
 * lists of it go to OrderListDetailActivity in an Intent. selected is the user's pick.
 */
public class CourseDetailChapterRusultBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String subjectId;
    private String subjectCode;
    private String subjectName;
    private double subjectPrice;
    private String subjectImg;
    private String subjecthtml;
    private boolean selected;
    private List<ChaptersBean> chapters;

    public int getId() {
        return id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public double getSubjectPrice() {
        return subjectPrice;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getSubjecthtml() {
        return subjecthtml;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    /**
     * One chapter; showTry marks the chapter that can be watched for free.
     */
    public static class ChaptersBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String chapterName;
        private boolean showTry;

        public String getChapterName() {
            return chapterName;
        }

        public boolean isShowTry() {
            return showTry;
        }

        public void setShowTry(boolean showTry) {
            this.showTry = showTry;
        }
    }
}
