/*
 * Serializable type with no fields; it declares only a fixed serialVersionUID.
 */
package com.hj.jinkao.security.questions.bean;

import java.io.Serializable;

/**
 * 题库首页数据
 */
public class QuestionResultBean implements Serializable {
    private static final long serialVersionUID = -7060210544600457643L;
}
