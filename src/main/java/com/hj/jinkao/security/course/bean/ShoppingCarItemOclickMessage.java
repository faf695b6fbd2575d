package com.hj.jinkao.security.course.bean;

/**
 * EventBus event from a tap on a cart row: the row whose pick flips.
 */
public class ShoppingCarItemOclickMessage {
    private int position;

    public ShoppingCarItemOclickMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
