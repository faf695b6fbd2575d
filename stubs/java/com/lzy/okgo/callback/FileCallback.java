/*
 * Stand-in for OkGo 3.x's FileCallback (OkGo is served by no registry): writes the answer into the
 * public Downloads folder under the URL's last path segment, reporting downloadProgress while it
 * writes, and hands the File to onSuccess.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback extends AbsCallback<File> {

    private static final long REFRESH_MS = 200;

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (name.isEmpty()) {
            name = "download";
        }
        File file = new File(folder, name);
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("no body");
        }
        long total = body.contentLength();
        long current = 0;
        long start = System.currentTimeMillis();
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= REFRESH_MS) {
                    lastReport = now;
                    report(current, total, start);
                }
            }
        }
        report(current, total < 0 ? current : total, start);
        return file;
    }

    private void report(long current, long total, long start) {
        long ms = Math.max(1, System.currentTimeMillis() - start);
        final Progress progress = new Progress(current, total, current * 1000 / ms);
        OkGo.runOnUiThread(() -> downloadProgress(progress));
    }
}
