/*
 * Downloads the file at downloadUrl into strFilePath/mFileName on a background thread. It first
 * reads the content length, splits that size into threadNum equal blocks and starts one
 * FileDownloadThread per block. The coordinating thread then polls every thread once a second,
 * adds up their downloaded lengths and reports progress until all of them are complete. Every
 * DownCallBack call is posted through mDelivery to the main thread.
 */
package com.hj.jinkao.security.network.down;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载的简单实现。
 *
 * 把文件的大小，分成多个块大小相等的块。使多线程进行每一块的下载。
 */

public class DownloadTask {

    private final static String TAG = DownloadTask.class.getSimpleName();
    /**
     * Used by the three-argument constructor when no thread count is given.
     */
    private static final int DEAFUALT_THREAD_NUM = 3;
    private String downloadUrl;
    private int threadNum;
    private Handler mDelivery;
    /**
     * Recomputed on the background thread each time downLoad runs and handed to every
     * FileDownloadThread.
     */
    private int blockSize;
    private String strFilePath;
    private String mFileName;

    /**
     * Each method is called on the main thread. onPreDownLoad fires once with the total size
     * before any block thread starts, and onProgressUpdate fires each second with the summed byte
     * count. onDownFinish fires once after every thread reports completion. onDownError carries a
     * short message, and nothing more is posted after it.
     */
    public interface DownCallBack {
        void onPreDownLoad(int fileSize);

        void onProgressUpdate(int downloadedSize);

        void onDownFinish();

        void onDownError(String err_msg);
    }

    public DownloadTask(String downloadUrl, int threadNum, String fileptah, String fileName) {
        this.downloadUrl = downloadUrl;
        this.threadNum = threadNum;
        this.strFilePath = fileptah;
        this.mFileName = fileName;
        init();
    }

    public DownloadTask(String downloadUrl, String fileptah, String fileName) {
        this.downloadUrl = downloadUrl;
        this.strFilePath = fileptah;
        this.mFileName = fileName;
        this.threadNum = DEAFUALT_THREAD_NUM;
        init();
    }

    private void init() {
        // The handler is bound to the main looper, so callbacks reach the UI thread whichever
        // thread created the task or calls downLoad.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public void downLoad(final DownCallBack downCallBack) {

        // downLoad returns at once; the size check, the splitting and the polling all run on this
        // new thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileDownloadThread[] threads = new FileDownloadThread[threadNum];
                try {
                    URL url = new URL(downloadUrl);
                    Log.d(TAG, "download file http path:" + downloadUrl);
                    // This connection is used only to read the Content-Length header and is
                    // disconnected before the block threads open their own.
                    URLConnection conn = url.openConnection();
                    //读取下载文件总大小
                    final int fileSize = conn.getContentLength();
                    if (conn instanceof HttpURLConnection) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                    //通过HTTP请求的返回头读取字节的大小。反应到文件中就是文件的大小
                    if (fileSize <= 0) {
                        // A length of -1 (unknown) or 0 ends the run here with an error, and no
                        // block threads are started.
                        Log.e(TAG, "read download file error:" + downloadUrl);
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                downCallBack.onDownError("read download file error");
                            }
                        });
                        return;
                    }

                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onPreDownLoad(fileSize);
                        }
                    });

                    //计算每个线程下载的文件的大小。如果能整除的，blockSize就是整除的数的大小，否则每个线程下载的大小要加1。
                    blockSize = (fileSize % threadNum) == 0 ? fileSize / threadNum : fileSize / threadNum + 1;
                    Log.d(TAG, "fileSize:" + fileSize + "  blockSize:" + blockSize);
                    File filePath = new File(strFilePath);
                    if (!filePath.exists()) {
                        // mkdir creates only the last directory level, not missing parents.
                        filePath.mkdir();
                    }
                    final File files = new File(strFilePath, mFileName);

                    //启动每个线程，开始下载
                    for (int i = 0; i < threads.length; i++) {
                        // Block indices passed to the threads run from 1 to threadNum, not from 0.
                        threads[i] = new FileDownloadThread(url, files, blockSize, i + 1);
                        threads[i].setName("Thread:" + i);
                        threads[i].start();
                    }

                    int downloadedAllSize = 0;
                    boolean isfinished = false;
                    while (!isfinished) {
                        // Each round assumes completion until a thread reports otherwise. The
                        // total is reset first, so it is a fresh sum of every thread's current
                        // length, not a running addition.
                        isfinished = true;

                        downloadedAllSize = 0;
                        //汇总每个线程的下载进度，如果其中一个线程没有下载完成，就等待1000毫秒后再轮询判断
                        for (int i = 0; i < threads.length; i++) {
                            downloadedAllSize += threads[i].getDownloadLength();
                            if (!threads[i].isCompleted()) {
                                isfinished = false;
                            }
                        }
                        // A final copy is needed so the anonymous Runnable can capture this
                        // round's total.
                        final int finalDownloadedAllSize = downloadedAllSize;
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                downCallBack.onProgressUpdate(finalDownloadedAllSize);

                            }
                        });
                        // The sleep also runs after the final round, so the final progress total
                        // is posted and onDownFinish comes up to one second later.
                        Thread.sleep(1000);
                    }
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownFinish();
                        }
                    });
                    Log.d(TAG, " all of downloadSize:" + downloadedAllSize);
                } catch (MalformedURLException e) {
                    // A malformed URL is thrown by new URL before any thread starts or any
                    // callback is posted.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownError("url error");
                        }
                    });
                    e.printStackTrace();
                } catch (IOException e) {
                    // Covers failures in opening the connection, which happens before the block
                    // threads start.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownError("read IO error");
                        }
                    });
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Thrown by the one-second sleep in the polling loop, which ends the polling.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            downCallBack.onDownError("Thread interrupted error");
                        }
                    });
                    e.printStackTrace();
                }

            }
        }.start();
    }
}
