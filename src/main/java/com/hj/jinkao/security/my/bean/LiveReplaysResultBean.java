package com.hj.jinkao.security.my.bean;

/**
 * One live replay.
 */
public class LiveReplaysResultBean {
}
