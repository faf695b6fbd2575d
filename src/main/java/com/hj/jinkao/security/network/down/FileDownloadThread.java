/*
 * Downloads one fixed-size byte range of a URL into the matching region of a shared file, on its
 * own thread. Ranges for distinct threadIds never overlap, so several instances can write the same
 * file at once, each through its own RandomAccessFile. Progress and the end of the work are
 * exposed through two volatile fields that other threads can read while the download runs.
 */
package com.hj.jinkao.security.network.down;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载文件的一块：第 threadId 块（从 1 开始），从 (threadId-1)*blockSize 到 threadId*blockSize-1，
 * 写入文件的同一位置。
 */
public class FileDownloadThread extends Thread {

    private final static String TAG = FileDownloadThread.class.getSimpleName();
    private URL downloadUrl;
    private File file;
    private int blockSize;
    private int threadId;
    /**
     * 本块已下载的字节数，由下载任务轮询
     */
    private volatile int downloadLength;
    /**
     * Set in finally, so it turns true after a failure as well. Only downloadLength shows how much
     * of the block actually arrived.
     */
    private volatile boolean isCompleted;

    public FileDownloadThread(URL downloadUrl, File file, int blockSize, int threadId) {
        this.downloadUrl = downloadUrl;
        this.file = file;
        this.blockSize = blockSize;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // Multiplying as long keeps large files from overflowing int. For example, blockSize
        // 1048576 and threadId 3 give bytes 2097152 to 3145727.
        long startPos = (long) blockSize * (threadId - 1);
        long endPos = (long) blockSize * threadId - 1;
        InputStream in = null;
        RandomAccessFile raf = null;
        try {
            URLConnection conn = downloadUrl.openConnection();
            // The Range end is inclusive, which is why endPos has -1 above.
            conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
            in = new BufferedInputStream(conn.getInputStream());
            // 服务器不支持分段时返回整个文件，跳到本块的起点
            if (!(conn instanceof HttpURLConnection)
                    || ((HttpURLConnection) conn).getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                long skipped = 0;
                // skip may move fewer bytes than asked, so this loops until startPos is reached.
                // It stops early if a call makes no progress.
                while (skipped < startPos) {
                    long n = in.skip(startPos - skipped);
                    if (n <= 0) {
                        break;
                    }
                    skipped += n;
                }
            }
            // Mode rwd writes each change of content straight to storage.
            raf = new RandomAccessFile(file, "rwd");
            raf.seek(startPos);
            byte[] buffer = new byte[8192];
            long left = endPos - startPos + 1;
            int len;
            // Reads never pass the block end, even when the whole file is being streamed. The last
            // block of a shorter file ends when read returns -1 instead.
            while (left > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                raf.write(buffer, 0, len);
                left -= len;
                // Only this thread writes the counter, so volatile is enough for other threads to
                // see progress.
                downloadLength += len;
            }
            Log.d(TAG, "block " + threadId + " downloaded:" + downloadLength);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            isCompleted = true;
            try {
                if (in != null) {
                    in.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public int getDownloadLength() {
        return downloadLength;
    }
}
