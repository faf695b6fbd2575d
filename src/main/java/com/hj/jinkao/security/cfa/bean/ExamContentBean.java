/*
 * Read-only holder with a type code, text content, a url and an integer width and height. Nothing
 * here checks which of these fields the type code makes meaningful.
 */
package com.hj.jinkao.security.cfa.bean;

/**
 * 题干、选项或解析中的一段：A 文本，B 图片
 */
public class ExamContentBean {
    private String type;
    private String content;
    private String url;
    private int w;
    private int h;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
