package com.hj.jinkao.security.questions.bean;

/**
 * 考试日期设置成功
 */

public class SetExamDataSuccessMessage {
}
