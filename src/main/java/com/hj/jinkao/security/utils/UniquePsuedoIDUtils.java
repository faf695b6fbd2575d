/*
 * Gets the device id from SystemUtils and keeps a copy in uipid.txt, which getUipid and createFile
 * both reach through getFile. createFile replaces the file's whole content. getUipid gives "" when
 * the file is absent, empty or unreadable.
 */
package com.hj.jinkao.security.utils;

import android.content.Context;

import com.fenvera.commonlibrary.utils.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device id the app sends as "uipid". It is also kept in a file, so it can be read back after
 * the app's settings were cleared.
 */
public class UniquePsuedoIDUtils {

    private static final String FILE_NAME = "uipid.txt";

    public static String getUniquePsuedoID() {
        return SystemUtils.getUniquePsuedoID();
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available; the file then lives
     * in the internal files dir under the same name.
     */
    private static File getFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), FILE_NAME);
    }

    /**
     * 读取保存在文件中的uipid，没有时为""
     */
    public static String getUipid(Context context) {
        File file = getFile(context);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized to the file, and only the count actually read is decoded, so a
            // read of 0 or -1 gives "".
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return read > 0 ? new String(bytes, 0, read, "UTF-8") : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把uipid写入文件
     */
    public static void createFile(Context context, String uipid) {
        // FileOutputStream without append truncates the file, so an older uipid is replaced and
        // not added to.
        try (FileOutputStream out = new FileOutputStream(getFile(context))) {
            out.write(uipid.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
