package com.branovik.file.persistence.manager.impl;

import com.branovik.base.exception.BaseException;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.file.dao.FileDao;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.file.util.AppFileUtil;
import org.springframework.stereotype.Service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Stand-in file store over SYS_FILE and the attachment folder.
 */
@Service
public class FileManagerImpl extends BaseManagerImpl<FileDao, DefaultFile> implements FileManager {

    @Override
    public DefaultFile uploadFile(DefaultFile file, InputStream content) throws Exception {
        File target = contentOf(file);
        target.getParentFile().mkdirs();
        Files.copy(content, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        save(file);
        return file;
    }

    @Override
    public void downloadFile(String fileId, OutputStream out) throws Exception {
        out.write(getFileBytesById(fileId));
        out.flush();
    }

    @Override
    public byte[] getFileBytesById(String fileId) throws IOException {
        DefaultFile file = getById(fileId);
        if (file == null) {
            throw new BaseException("文件不存在: " + fileId);
        }
        return Files.readAllBytes(contentOf(file).toPath());
    }

    @Override
    public void delSysFileByIds(String... ids) {
        if (ids.length == 0) {
            return;
        }
        listByIds(Arrays.asList(ids)).forEach(file -> contentOf(file).delete());
        removeByIds(Arrays.asList(ids));
    }

    private static File contentOf(DefaultFile file) {
        return new File(AppFileUtil.getAttachPath() + file.getFilePath());
    }
}
