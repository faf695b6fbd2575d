package com.hj.jinkao.security.main.bean;

/**
 * EventBus event asking the main screen to switch tab; message "2" is the past-paper tab.
 */
public class ChangeTabEvent {
    private String message;

    public ChangeTabEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
