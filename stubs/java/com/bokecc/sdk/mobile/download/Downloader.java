/* Stand-in for the CC (bokecc) video downloader, which no registry serves. start() runs a
 * background thread that writes TOTAL_BYTES into the given file in CHUNK_BYTES chunks, one every
 * CHUNK_DELAY_MS; pause/resume/cancel act on that thread. getStatus() changes at once; the
 * listener hears every change and each chunk on the main looper (handleStatus with WAIT 100,
 * DOWNLOAD 200, PAUSE 300, FINISH 400; handleProcess; handleException on a write error;
 * handleCancel after cancel, which deletes the partial file). The definition is kept but changes
 * nothing in what is written. */
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;
    public static final long TOTAL_BYTES = 320 * 1024;
    public static final int CHUNK_BYTES = 16 * 1024;
    public static final long CHUNK_DELAY_MS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private final File file;
    private final String videoId;
    private DownloadListener downloadListener;
    private volatile int status = WAIT;
    private volatile boolean cancelled;
    private int definition;

    /**
     * The user id and API key are dropped, so no request is ever made. The SDK's downloader uses
     * them to fetch the video from the CC service.
     */
    public Downloader(File file, String videoId, String userId, String apiKey) {
        this.file = file;
        this.videoId = videoId;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    public int getStatus() {
        return status;
    }

    public void start() {
        synchronized (lock) {
            if (status != WAIT) {
                return;
            }
            cancelled = false;
            status = DOWNLOAD;
        }
        reportStatus(DOWNLOAD);
        new Thread(new Runnable() {
            @Override
            public void run() {
                write();
            }
        }, "Downloader-" + videoId).start();
    }

    public void pause() {
        synchronized (lock) {
            if (status != DOWNLOAD) {
                return;
            }
            status = PAUSE;
        }
        reportStatus(PAUSE);
    }

    public void resume() {
        synchronized (lock) {
            if (status != PAUSE) {
                return;
            }
            status = DOWNLOAD;
            lock.notifyAll();
        }
        reportStatus(DOWNLOAD);
    }

    public void cancel() {
        synchronized (lock) {
            cancelled = true;
            lock.notifyAll();
            if (status == DOWNLOAD || status == PAUSE) {
                // The thread deletes the file and reports the cancel once it has stopped.
                status = WAIT;
                return;
            }
            status = WAIT;
        }
        file.delete();
        post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.handleCancel(videoId);
                }
            }
        });
    }

    private void write() {
        byte[] chunk = new byte[CHUNK_BYTES];
        for (int i = 0; i < chunk.length; i++) {
            chunk[i] = (byte) i;
        }
        long done = 0;
        OutputStream out = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            while (done < TOTAL_BYTES) {
                synchronized (lock) {
                    while (status == PAUSE && !cancelled) {
                        lock.wait();
                    }
                }
                if (cancelled) {
                    break;
                }
                int n = (int) Math.min(CHUNK_BYTES, TOTAL_BYTES - done);
                out.write(chunk, 0, n);
                out.flush();
                done += n;
                final long current = done;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.handleProcess(current, TOTAL_BYTES, videoId);
                        }
                    }
                });
                Thread.sleep(CHUNK_DELAY_MS);
            }
        } catch (final IOException e) {
            // Back to WAIT, so that start() can try again.
            status = WAIT;
            post(new Runnable() {
                @Override
                public void run() {
                    if (downloadListener != null) {
                        downloadListener.handleException(new DreamwinException(ErrorCode.PROCESS_FAIL,
                                e.getMessage()), ErrorCode.PROCESS_FAIL.Value());
                    }
                }
            });
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (cancelled) {
            file.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    if (downloadListener != null) {
                        downloadListener.handleCancel(videoId);
                    }
                }
            });
            return;
        }
        synchronized (lock) {
            status = FINISH;
        }
        reportStatus(FINISH);
    }

    private void reportStatus(final int newStatus) {
        post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.handleStatus(videoId, newStatus);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
