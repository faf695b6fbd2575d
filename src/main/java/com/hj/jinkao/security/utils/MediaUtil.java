/*
 * Creates, or reuses when it already exists, the file a downloaded video is saved in, inside a
 * CCDownload folder among the app's files.
 */
package com.hj.jinkao.security.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files of the downloaded course videos.
 */
public class MediaUtil {

    /**
     * 在应用的下载目录中创建视频文件 "<name>.pcm"（加密视频）
     *
     * @return 创建失败时为null
     */
    public static File createFile(String name, Context context) {
        // getExternalFilesDir returns null when shared storage is not available, and the folder
        // then goes under the internal files dir instead.
        File dir = context.getExternalFilesDir("CCDownload");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "CCDownload");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // For example, name "lesson1" gives CCDownload/lesson1.pcm; a file that already exists is
        // returned as it is, without being emptied.
        File file = new File(dir, name + ".pcm");
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
