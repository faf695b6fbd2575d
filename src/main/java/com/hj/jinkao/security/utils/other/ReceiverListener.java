/*
 * Callback that receives each broadcast's context and intent.
 */
package com.hj.jinkao.security.utils.other;

import android.content.Context;
import android.content.Intent;

/**
 * 注册广播通知接收器
 */

public interface ReceiverListener {
    void receiverListener(Context context, Intent intent);
}
