/*
 * Carries one float vertical offset, but its setter accepts only int values.
 */
package com.hj.jinkao.security.course.bean;

public class ScrollYMessageEvent{
    float y;

    public ScrollYMessageEvent(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
