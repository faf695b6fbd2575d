package com.hj.jinkao.security.course.bean;

/**
 * EventBus event from the cart row's delete button: the row to delete.
 */
public class DeleteMessage {
    private int itemPosition;

    public DeleteMessage(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
