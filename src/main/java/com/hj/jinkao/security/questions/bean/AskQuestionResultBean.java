/*
 * Has getters only, so content and createtime are set solely when the bean is parsed.
 */
package com.hj.jinkao.security.questions.bean;

/**
 * 一条提问
 */
public class AskQuestionResultBean {
    private String content;
    private String createtime;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
