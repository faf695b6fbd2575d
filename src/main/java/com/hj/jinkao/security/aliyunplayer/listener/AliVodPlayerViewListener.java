/*
 * Joins player and control callbacks and adds one for initialization that needs no prepared
 * source.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

public interface AliVodPlayerViewListener extends AliVodPlayerListener, AliVodControlListener{
    /**
     * 初始化成功 不需要准备资源
     */
    void onInitAliVodPlayerViewSuccess();
}
