/*
 * Same lifecycle as MyStringCallback, plus the caller's own outParams Map, handed back on every
 * call so the caller can match a reply to its request.
 */
package com.fenvera.commonlibrary.network;

import java.util.Map;

public interface MyStringCallbackWithOutParams {
    void onBefore(int requestID, Map outParams);

    void onSuccess(int requestID, String body, Map outParams);

    void onError(int requestID, String message, Map outParams);

    void onAfter(int requestID, Map outParams);
}
