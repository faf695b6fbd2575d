/*
 * Checks connectivity before handing a request to OkGoUtils. When connectAble reports no
 * connection, the string methods call the callback's onError at once with a fixed message, and
 * onBefore and onAfter never run. uploadFile only shows a toast in that case and does not call its
 * callback.
 */
package com.fenvera.commonlibrary.network;

import android.content.Context;

import com.fenvera.commonlibrary.utils.NetworkStateUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

public class NetWorkUtils {

    /**
     * 提交一个不会产生缓存的String
     *
     * @param requestID        请求码  用于区别请求
     * @param url              请求地址
     * @param params           请求参数
     * @param myStringCallback
     */
    public static void postStringRequest(Context context, int requestID, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        // The check happens once, before the request is sent; a connection lost later surfaces
        // through the error path in OkGoUtils.
        if (NetworkStateUtils.connectAble(context)) {
            OkGoUtils.postStringNoCache(context, requestID, url, params, myStringCallback);
        } else {
            myStringCallback.onError(requestID, "网络未连接");
        }
    }

    public static void postStringRequest(Context context, int requestID, String url, Map<String, String> params, Map outparms, MyStringCallbackWithOutParams myStringCallback) {
        if (NetworkStateUtils.connectAble(context)) {
            OkGoUtils.postStringNoCache(context, requestID, url, params, outparms, myStringCallback);
        } else {
            // outparms is passed back even on this early failure, so the caller sees the same Map
            // it would get with a network reply.
            myStringCallback.onError(requestID, "网络未连接", outparms);
        }
    }

    /**
     * 提交一个不会产生缓存的String
     *
     * @param requestID        请求码  用于区别请求
     * @param url              请求地址
     * @param params           请求参数
     * @param myStringCallback
     */
    public static void getStringRequest(Context context, int requestID, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        if (NetworkStateUtils.connectAble(context)) {
            OkGoUtils.getStringNoCache(context, requestID, url, params, myStringCallback);
        } else {
            myStringCallback.onError(requestID, "网络未连接");
        }
    }

    /**
     * 上传文件
     *
     * @param context
     * @param url
     * @param params
     */
    public static void uploadFile(Context context, int requestID, String url, HttpParams params, UplodFileCallback uplodFileCallback) {
        if (NetworkStateUtils.connectAble(context)) {
            OkGoUtils.UplodFile(context, requestID, url, params, uplodFileCallback);
        } else {
            // Offline uploads end here: the toast is the only feedback, and uplodFileCallback gets
            // no onError.
            ToastUtils.showShort(context, "网络未连接");
        }
    }
}
