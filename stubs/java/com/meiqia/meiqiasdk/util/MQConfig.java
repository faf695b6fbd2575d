/* Stand-in for the MeiQia customer-service SDK's MQConfig (the MeiQia SDK is served by no registry): a plain stand-in; init succeeds at once with a client id. */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    public static boolean isShowClientAvatar = false;

    public static void init(Context context, String appKey, OnInitCallback onInitCallback) {
        if (onInitCallback != null) {
            onInitCallback.onSuccess(UUID.nameUUIDFromBytes(String.valueOf(appKey).getBytes()).toString());
        }
    }
}
