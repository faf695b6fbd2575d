package com.hj.jinkao.security.my.bean;

/** 更新我的提问列表 */
public class UpMyAskQuestionListEvent {
}
