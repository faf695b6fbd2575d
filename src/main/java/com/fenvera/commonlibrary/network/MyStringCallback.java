/*
 * OkGoUtils calls onBefore, then onSuccess or onError, then onAfter, each with the requestID.
 */
package com.fenvera.commonlibrary.network;

public interface MyStringCallback {
    void onBefore(int requestID);

    void onSuccess(int requestID, String body);

    void onError(int requestID, String message);

    void onAfter(int requestID);
}
