package com.branovik.base.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the platform's file helpers used around print templates.
 */
public class FileUtil {

    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    /** Creates the folder (isFile = false) or the parent folder of the file (isFile = true). */
    public static void createFolder(String path, boolean isFile) {
        File folder = isFile ? new File(path).getParentFile() : new File(path);
        if (folder != null) {
            folder.mkdirs();
        }
    }

    public static byte[] readByte(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
