/*
 * String request lifecycle plus onCacheSuccess, which receives a body read from OkGo's cache
 * rather than the network.
 */
package com.fenvera.commonlibrary.network;

public interface MyStringWithCacheCallback {
    void onBefore(int requestID);

    void onSuccess(int requestID, String body);

    void onError(int requestID, String message);

    void onAfter(int requestID);

    void onCacheSuccess(int requestID, String body);
}
