/*
 * Finds app storage directories, using external storage when it is mounted or not removable, and
 * internal storage otherwise. One shared instance is used. saveFile stores the cache directory
 * path the first time only. getFile returns a named subfolder of the files directory,
 * getCacheDirFile returns one under the cache directory, and either returns null when the
 * directory is missing or cannot be made.
 */
package com.hj.jinkao.security.utils.other;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    private String mTargetDir;
    private static final String DEFAULT_DISK_CACHE_DIR = "";
    private static final String BANNER_DIR = "home_banner";
    private Context context;

    /**
     * The holder class is loaded, and the instance created, on the first getInstance call; the
     * JVM's class initialization makes this happen once across threads.
     */
    private static class SingletonHolder {
        private static final FileUtils instance = new FileUtils();
    }

    public static FileUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void saveFile(Context context) {
        // Only the first call resolves the path. Later calls keep the stored value, even with
        // another context.
        if (TextUtils.isEmpty(mTargetDir)) {
            mTargetDir = getCacheDirFile(context).getAbsolutePath();
        }
    }

    public File getCacheDirFile(Context context) {

        File cacheDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }

        if (cacheDir != null) {
            File result = new File(cacheDir, DEFAULT_DISK_CACHE_DIR);
            // mkdirs returns false when the directory already exists, so the exists and
            // isDirectory checks tell that case apart from a real failure.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                return null;
            }
            return result;
        }
        return null;
    }

    /**
     * 获取文件下载夹的路径
     */
    public String getFilePath(Context context) {
        return getFile(context).getAbsolutePath();
    }

    /**
     * 获取文件下载夹
     */
    public File getFile(Context context) {

        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            dir = context.getExternalFilesDir(null);
        } else {
            dir = context.getFilesDir();
        }

        if (dir != null) {
            File result = new File(dir, BANNER_DIR);
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                return null;
            }
            return result;
        }
        return null;
    }

    public boolean judgeFileExists(String path) {
        boolean isBoolean = false;
        // Null or empty paths give false, and any exception while checking is caught and also
        // gives false.
        if (!TextUtils.isEmpty(path)) {
            try {
                File mFile = new File(path);
                if (mFile.exists()) {
                    isBoolean = true;
                }
            } catch (Exception ex) {

            }
        }
        return isBoolean;
    }


}
