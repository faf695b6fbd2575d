package com.hj.jinkao.security.main.bean;

/**
 * One live room of the live hall list.
 */
public class LiveRadioHallResultListBean {
}
