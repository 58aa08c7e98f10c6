package com.branovik.file.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.file.model.DefaultFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the platform's file store: records in SYS_FILE, content on local disk under
 * AppFileUtil.getAttachPath(). Only the members this project calls.
 */
public interface FileManager extends BaseManager<DefaultFile> {

    /** Writes the content to the file's path and saves the record. */
    DefaultFile uploadFile(DefaultFile file, InputStream content) throws Exception;

    void downloadFile(String fileId, OutputStream out) throws Exception;

    byte[] getFileBytesById(String fileId) throws IOException;

    /** Deletes the contents and the records. */
    void delSysFileByIds(String... ids);
}
