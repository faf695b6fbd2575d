/*
 * Callback with one method for a granted request and one for a refused request.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

public interface OnPermissionListener {

    /**
     * 同意
     */
    void requestSuccess();

    /**
     * 拒绝
     */
    void requestFailed();
}
