package com.hj.jinkao.security.main.bean;

/**
 * EventBus event: the free course list came back empty, so the home page hides it.
 */
public class RemoveFreeCourseEvent {
}
