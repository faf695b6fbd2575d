/*
 * Callback that receives the index of the item that was clicked.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

public interface OnItemClickListener {
    /**
     * item点击监听
     *
     * @param index
     */
    void ItemClick(int index);
}
