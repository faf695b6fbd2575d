/*
 * Callback that passes a clicked item's position and its data.
 */
package com.hj.jinkao.security.utils.other;

/**
 * item点击事件
 *
 * @param <T>
 */
public interface ItemOnclickListener<T> {

    void itemOnclick(int position, T data);
}
