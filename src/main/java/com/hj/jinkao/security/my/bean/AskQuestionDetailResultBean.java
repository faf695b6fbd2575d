package com.hj.jinkao.security.my.bean;

import java.util.List;

/**
 * One ask of the user with the teacher's reply and the images sent with it; end marks the last
 * one of the talk.
 */
public class AskQuestionDetailResultBean {
    private String content;
    private String createtime;
    private String reply;
    private String replytime;
    private String teacher;
    private List<ImgsBean> imgs;
    private boolean end;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplytime() {
        return replytime;
    }

    public String getTeacher() {
        return teacher;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    /**
     * One image of an ask, with its size in pixels.
     */
    public static class ImgsBean {
        private String url;
        private String imgWidth;
        private String imgHeight;

        public String getUrl() {
            return url;
        }

        public String getImgWidth() {
            return imgWidth;
        }

        public String getImgHeight() {
            return imgHeight;
        }
    }
}
