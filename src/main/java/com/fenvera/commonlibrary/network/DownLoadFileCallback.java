/*
 * Receives one download's outcome by requestID: the saved file, a failure message, or progress
 * updates.
 */
package com.fenvera.commonlibrary.network;

import java.io.File;

public interface DownLoadFileCallback {
    void onSuccess(int requestID, File filePath);

    void onError(int requestID, String message);

    void downloadProgress(int requestID, long currentSize, long totalSize, float progress, long networkSpeed);
}
