package com.hj.jinkao.security.course.bean;

/**
 * EventBus event posted by the order list as it goes back to the main screen; type is the page
 * to show.
 */
public class ChangShowEvent {
    private int type;

    public ChangShowEvent(int type) {
        this.type = type;
    }
}
