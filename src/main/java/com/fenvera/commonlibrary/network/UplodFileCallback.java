/*
 * Receives one upload's results by requestID: the response body, a failure message, or progress
 * with sizes, fraction and speed.
 */
package com.fenvera.commonlibrary.network;

public interface UplodFileCallback {
    void onSuccess(int requestID, String response);

    void onError(int requestID, String message);

    void upProgress(int requestID, long currentSize, long totalSize, float upLoadProgress, long networkSpeed);

}
