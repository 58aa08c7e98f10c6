/*
 * Stores uploaded exception-explanation documents for a task and serves them back for download.
 * Upload writes each file to file storage, then records one document row per file under a new
 * batch id. When a batch to replace is given, the old batch's create time is carried over, and its
 * rows and stored files are deleted before the new rows are saved. Files already stored are
 * deleted if a later upload or the replacement delete fails, and the transaction rolls back the
 * rows. Downloads by batch or by task send a single file as is, or several as a zip with one
 * folder per creation date and de-duplicated entry names.
 */
package com.branovik.casic.manager.impl;

import cn.hutool.core.io.FileUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.UniqueIdUtil;
import com.branovik.casic.dao.CasicDataDocumentDao;
import com.branovik.casic.manager.CasicDataDocumentManager;
import com.branovik.casic.model.CasicDataDocument;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.branovik.file.util.AppFileUtil;
import com.branovik.uc.exception.BaseException;
import com.branovik.uc.util.ContextUtil;

import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <pre>
 * 描述：数据撰写-异常数据说明文档上传 处理接口实现
 * </pre>
 */
@Service
public class CasicDataDocumentManagerImpl extends BaseManagerImpl<CasicDataDocumentDao, CasicDataDocument> implements CasicDataDocumentManager {

    /**
     * Holds the actual file bytes; the document rows keep only the file ids.
     */
    @Resource
    FileManager fileManager;

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void uploadDocument(String taskId, List<MultipartFile> files, String replaceBatchId) throws Exception {

        List<CasicDataDocument> documents = new ArrayList<>();
        // The user id becomes the row creator, while the account name is written onto the stored
        // file.
        String curUserId = ContextUtil.getCurrentUserId();
        String userName = ContextUtil.getCurrentUser().getAccount();
        LocalDateTime now = LocalDateTime.now();
        // now stamps the stored files; createTime stamps the rows and defaults to now, but a
        // replacement takes the old batch's time, so it keeps its date folder and its place in the
        // newest-first task listing.
        LocalDateTime createTime = now;
        List<String> uploadFileIds = new ArrayList<>();

        // Every upload, replacement included, gets a fresh batch id; the replaced batch id is not
        // reused.
        String batchId = UniqueIdUtil.getSuid();
        List<CasicDataDocument> replaceDocuments = null;
        if (StringUtil.isNotEmpty(replaceBatchId)) {
            // 根据批次id获取之前上传批次的创建时间,以及要删除的原数据
            replaceDocuments = getByBatchId(replaceBatchId);
            // The first row's time is enough because this method gives all rows of one batch the
            // same create time.
            if (BeanUtils.isNotEmpty(replaceDocuments)) {
                // 获取之前数据的创建时间
                createTime = replaceDocuments.get(0).getCreateTime();
            }
        }

        for (MultipartFile file : files) {

            // The one generated id serves as the stored file's id, as part of its storage path and
            // as the row's file id.
            String fileId = UniqueIdUtil.getSuid();
            String extName = FileUtil.extName(file.getOriginalFilename());
            DefaultFile defaultFile = new DefaultFile();
            defaultFile.setId(fileId);
            defaultFile.setFileName(file.getOriginalFilename());
            defaultFile.setStoreType(AppFileUtil.getSaveType(""));
            // The storage path is built from the dataException_document category and the new file
            // id.
            defaultFile.setFilePath(AppFileUtil.createFilePath("dataException_document", fileId));
            defaultFile.setCreatorName(userName);
            defaultFile.setExtensionName(extName);
            defaultFile.setCreateTime(now);
            defaultFile.setIsDel((short) 0);

            // If storing fails, only earlier files are cleaned up, because the failing file's id
            // is not yet in uploadFileIds; the exception is rethrown so the transaction rolls
            // back.
            try {
                fileManager.uploadFile(defaultFile, file.getInputStream());
            } catch (Exception e) {
                // 删除之前已经上传的文件
                if (BeanUtils.isNotEmpty(uploadFileIds)) {
                    fileManager.delSysFileByIds(uploadFileIds.toArray(new String[0]));
                }
                throw e;
            }
            // Added only after a successful store, so the cleanup list holds only files that were
            // actually written.
            uploadFileIds.add(fileId);

            CasicDataDocument document = new CasicDataDocument();
            document.setBatchId(batchId);
            document.setCreateTime(createTime);
            document.setCreator(curUserId);
            document.setFileName(file.getOriginalFilename());
            document.setTaskId(taskId);
            document.setFileId(fileId);

            documents.add(document);
        }

        // The old batch is removed only after every new file is stored, so a failed upload leaves
        // the previous rows and files untouched.
        if (BeanUtils.isNotEmpty(replaceDocuments)) {
            // Old rows are deleted by their row ids; removeDocument also deletes their stored
            // files.
            List<String> oldIds = new ArrayList<>();
            for (CasicDataDocument casicDataDocument : replaceDocuments) {
                oldIds.add(casicDataDocument.getId());
            }
            // If removing the old batch fails, all newly stored files are deleted before
            // rethrowing, since their rows will not be saved.
            try {
                removeDocument(oldIds.toArray(new String[0]));
            } catch (Exception e) {
                // 删除之前已经上传的文件
                fileManager.delSysFileByIds(uploadFileIds.toArray(new String[0]));

                throw e;
            }

        }

        // 保存文档信息
        this.saveBatch(documents);
    }

    @Override
    public List<CasicDataDocument> getByTaskId(String taskId) {
        // An empty task id is rejected with a BaseException before any query runs.
        if (StringUtil.isEmpty(taskId)) {
            throw new BaseException("任务ID不能为空");
        }
        QueryWrapper<CasicDataDocument> qw = new QueryWrapper<>();
        qw.eq("TASK_ID_", taskId);
        // Newest first by create time; rows of a replaced batch keep their original time and
        // therefore their position.
        qw.orderByDesc("CREATE_TIME_");
        return this.list(qw);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public void removeDocument(String[] ids) throws Exception {

        // Rows are read before the delete because their file ids are needed afterwards to remove
        // the stored files; ids that match no row add nothing.
        QueryWrapper<CasicDataDocument> qw = new QueryWrapper<>();
        qw.in("ID_", Arrays.asList(ids));
        List<CasicDataDocument> list = this.list(qw);
        // The delete reuses the same ID_ condition as the select, so the file ids collected match
        // the removed rows.
        this.remove(qw);

        List<String> fileIds = new ArrayList<>();
        for (CasicDataDocument casicDataDocument : list) {
            fileIds.add(casicDataDocument.getFileId());
        }
        // 删除原文件
        fileManager.delSysFileByIds(fileIds.toArray(new String[0]));

    }

    @Override
    public List<CasicDataDocument> getByBatchId(String batchId) {
        // No ordering is applied; uploadDocument relies only on the first row's create time, which
        // is the same across a batch it wrote.
        QueryWrapper<CasicDataDocument> qw = new QueryWrapper<>();
        qw.eq("BATCH_ID_", batchId);
        return this.list(qw);
    }

    @Override
    public void batchDownload(String batchId, HttpServletResponse response) throws Exception {
        // Both public downloads share the private writer below and differ only in how the rows are
        // looked up.
        batchDownload(getByBatchId(batchId), response);
    }

    @Override
    public void downloadAllFileByTaskId(String taskId, HttpServletResponse response) throws Exception {
        // Uses the newest-first task listing, so an empty task id fails with the same error as
        // getByTaskId.
        batchDownload(getByTaskId(taskId), response);
    }

    private void batchDownload(List<CasicDataDocument> allDocuments, HttpServletResponse response) throws Exception {

        // No rows at all is reported as a missing attachment rather than sent as an empty zip.
        if (BeanUtils.isEmpty(allDocuments)) {
            throw new BaseException("附件不存在");
        }
        // A single document is streamed unzipped under its URL-encoded original name; URLEncoder
        // turns spaces into plus signs, so a b.txt is sent as a+b.txt.
        if (allDocuments.size() == 1) {
            String fileName = URLEncoder.encode(allDocuments.get(0).getFileName(), "utf-8");
            response.setHeader("content-disposition", "attachment;filename=" + fileName);
            fileManager.downloadFile(allDocuments.get(0).getFileId(), response.getOutputStream());
            return;
        }

        String fileName = URLEncoder.encode("异常数据文件.zip", "utf-8");
        response.setHeader("content-disposition", "attachment;filename=" + fileName);

        // 创建时间作为文件夹名称
        Map<String, List<CasicDataDocument>> map = new HashMap<>();
        // Rows are grouped by the yyyy-MM-dd form of their row create time, so different batches
        // created on the same day share one folder.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        for (CasicDataDocument casicDataDocument : allDocuments) {
            String key = casicDataDocument.getCreateTime().format(formatter);
            List<CasicDataDocument> documents = map.computeIfAbsent(key, k -> new ArrayList<>());
            documents.add(casicDataDocument);
        }

        // The zip goes straight into the response body; folders appear in HashMap iteration order,
        // not date order.
        ZipOutputStream zipOutputStream = new ZipOutputStream(response.getOutputStream());

        // One set spans all folders, but names carry their folder prefix, so equal file names in
        // different folders do not clash.
        Set<String> fileNameSet = new HashSet<>();
        for (String folderName : map.keySet()) {
            String pathName = folderName + "/";
            // An explicit directory entry is written for each date folder before its files.
            ZipEntry zipEntry = new ZipEntry(pathName);
            zipOutputStream.putNextEntry(zipEntry);
            List<CasicDataDocument> documents = map.get(folderName);
            // 添加文件
            for (CasicDataDocument document : documents) {
                try {
                    // Within a folder, a second report.xlsx becomes folder/report(1).xlsx; the
                    // date folder name contains no dot, so the split falls inside the file name.
                    String newFileName = getFileName(pathName + document.getFileName(), fileNameSet);
                    ZipEntry fileEntry = new ZipEntry(newFileName);
                    zipOutputStream.putNextEntry(fileEntry);
                } catch (ZipException zipException) {
                    // 忽略重复的压缩条目
                    System.out.println();
                }

                // Each file is loaded whole into memory before being written to the current entry.
                byte[] bytes = fileManager.getFileBytesById(document.getFileId());
                zipOutputStream.write(bytes);
            }
        }

        // Closing the zip stream writes the archive's central directory; without it the download
        // would not open as a zip.
        zipOutputStream.flush();
        zipOutputStream.close();

    }

    /**
     * Returns s if it is unused; otherwise inserts "(1)" before the first dot and tries again. If
     * a/b.txt is taken, the result is a/b(1).txt, then a/b(1)(1).txt. Because the split is at the
     * first dot, r.v2.xlsx becomes r(1).v2.xlsx. A name with no dot gets no dot, so notes
     * becomes notes(1).
     */
    private String getFileName(String s, Set<String> set) {
        if (!set.contains(s)) {
            set.add(s);
            return s;
        }
        int index = s.indexOf(".");
        String originName;
        String extName;
        if (index != -1) {
            originName = s.substring(0, index);
            extName = s.substring(index);
        } else {
            originName = s;
            extName = "";
        }
        String nextName = originName + "(1)" + extName;
        // Each call adds one (1) and checks again, so the k-th duplicate of a name recurses k
        // times before finding a free name.
        return getFileName(nextName, set);
    }

    @Override
    public byte[] getFileBytes(String fileId) throws Exception {
        // Reads the whole stored file into a byte array by file id.
        return fileManager.getFileBytesById(fileId);
    }

}
