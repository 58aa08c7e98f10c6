package com.branovik.file.util;

import com.branovik.base.util.StringUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.io.File;

/**
 * Stand-in for the platform's attachment-path helpers: files live under the folder of the
 * property file.file.dir (default ./data/files).
 */
@Component
public class AppFileUtil {

    private static String attachPath = "./data/files";

    @Value("${file.file.dir:./data/files}")
    public void setAttachPath(String dir) {
        attachPath = dir;
    }

    /** Absolute attachment folder, no trailing separator. */
    public static String getAttachPath() {
        return new File(attachPath).getAbsolutePath();
    }

    /** Path of a file below the attachment folder: "/folder/fileName". */
    public static String createFilePath(String folder, String fileName) {
        return "/" + folder.replace(File.separatorChar, '/') + "/" + fileName;
    }

    /** Storage type recorded with a file; the local folder unless one is named. */
    public static String getSaveType(String type) {
        return StringUtil.isEmpty(type) ? "folder" : type;
    }
}
