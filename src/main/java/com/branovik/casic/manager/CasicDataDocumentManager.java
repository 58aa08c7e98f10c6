/*
 * Contract for documents linked to a task: upload, list and remove them, and download by batch, by
 * task or as bytes.
 */
package com.branovik.casic.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.casic.model.CasicDataDocument;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 *
 * <pre>
 * 描述：CASIC数据填报任务关联文件表 处理接口
 * </pre>
 */
public interface CasicDataDocumentManager extends BaseManager<CasicDataDocument>{

    /**
     * It declares Exception, so callers must handle or rethrow any failure.
     */
    void uploadDocument( String taskId,  List<MultipartFile> files, String replaceBatchId) throws Exception;

    List<CasicDataDocument> getByTaskId(String taskId);

    void removeDocument(String[] ids) throws Exception;

    /**
     * batchId is the same id as the replaceBatchId argument of uploadDocument.
     */
    List<CasicDataDocument> getByBatchId(String batchId);

    /**
     * This method and downloadAllFileByTaskId write into the servlet response instead of returning
     * data.
     */
    void batchDownload(String batchId, HttpServletResponse response) throws Exception;

    void downloadAllFileByTaskId(String taskId,HttpServletResponse response) throws Exception;

    /**
     * Returns the content in memory rather than streaming it to a response.
     */
    byte[] getFileBytes(String fileId) throws Exception;

}
