package com.hj.jinkao.security.course.bean;

/**
 * One subject of the cart.
 */
public class SubjectBean {
}
