/*
 * Handles documents attached to tasks: multipart upload, listing by task, deletion by
 * comma-separated ids, downloads by batch or task, and raw bytes of one file. Upload validates its
 * input, hands the files to CasicDataDocumentManager, then reuses getByTaskId so the reply carries
 * the task's document list. The two download endpoints carry DownloadResponse, so the aspect
 * presets octet-stream and CORS headers on the response before the manager writes into it.
 */
package com.branovik.casic.controller;

import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.casic.manager.CasicDataDocumentManager;
import com.branovik.casic.model.CasicDataDocument;
import com.branovik.casic.util.DownloadResponse;
import com.branovik.uc.exception.BaseException;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 任务管理关联附件信息
 *
 */
@RestController
@RequestMapping("/casicDataDocument/v1/")
public class CasicDataDocumentController extends BaseController<CasicDataDocumentManager, CasicDataDocument> {


    @RequestMapping(value = "uploadDocument", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "上传说明文档", httpMethod = "POST", notes = "上传说明文档")
    public CommonResult<List<CasicDataDocument>> uploadDocument(MultipartHttpServletRequest request,
                                                                @ApiParam(name = "taskId", value = "任务ID") @RequestParam String taskId,
                                                                @ApiParam(name = "batchId", value = "批次ID", required = false) @RequestParam Optional<String> batchId)
            throws Exception {
        // A blank taskId is rejected by throwing BaseException, not by returning a failed result
        // as removeDocument does.
        if (StringUtil.isEmpty(taskId)) {
            throw new BaseException("任务ID不能为空");
        }
        // Only multipart parts sent under the field name "file" are taken; other parts are
        // ignored.
        List<MultipartFile> files = request.getMultiFileMap().get("file");
        if (BeanUtils.isEmpty(files)) {
            throw new BaseException("请上传文件");
        }
        // An absent batchId is passed as an empty string, so the manager never receives a null
        // batch id.
        baseService.uploadDocument(taskId, files, batchId.orElse(""));
        // The list is queried after the upload call returns, so it reflects the task's documents
        // including the ones just uploaded.
        return new CommonResult<>(true, "上传成功", this.getByTaskId(taskId));
    }

    @RequestMapping(value = "getByTaskId", method = RequestMethod.GET, produces = "application/json;charset=utf-8")
    @ApiOperation(value = "通过任务ID获取", httpMethod = "GET", notes = "通过任务ID获取")
    public List<CasicDataDocument> getByTaskId(@ApiParam(name = "taskId", value = "任务ID") @RequestParam String taskId) {
        return baseService.getByTaskId(taskId);
    }


    @RequestMapping(value = "removeDocument", method = RequestMethod.DELETE, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "移除移除说明文档", httpMethod = "DELETE", notes = "移除说明文档")
    public CommonResult<String> removeDocument(@ApiParam(value = "文档id（逗号隔开）", name = "ids") @RequestParam String ids )
            throws Exception {

        // An empty ids string returns a failed result and reaches no manager call.
        if (StringUtil.isEmpty(ids)) {
            return new CommonResult<String>(false, "参数错误");
        }

        // Splitting "a,b" gives ["a","b"]; parts are not trimmed, so "a, b" passes " b" as the
        // second id.
        baseService.removeDocument(ids.split(","));
        return new CommonResult<String>(true, "文件已删除");

    }


    /**
     * 下载批次附件
     *
     * @param batchId 批次ID
     */
    @RequestMapping(value = "batchDownload", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "下载批次文件", httpMethod = "get", notes = "下载批次文件")
    @DownloadResponse
    public void batchDownload(@ApiParam(name = "batchId", value = "批次ID", required = true) @RequestParam String batchId,
                              HttpServletResponse response) throws Exception {
        // Returns void because the manager writes the content into the response, whose headers the
        // aspect has already set.
        baseService.batchDownload(batchId, response);
    }

    @RequestMapping(value = "downloadAllFileByTaskId", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "通过任务ID下载所有文件", httpMethod = "get", notes = "通过任务ID下载所有文件")
    @DownloadResponse
    public void downloadAllFileByTaskId(@ApiParam(name = "taskId", value = "任务ID", required = true) @RequestParam String taskId,
                              HttpServletResponse response) throws Exception {
        baseService.downloadAllFileByTaskId(taskId, response);
    }


    /**
     * 获取文件字节
     *
     * @param fileId 文件id
     * @throws Exception 获取异常
     */
    @RequestMapping(value = "getDocumentBytes", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取文档字节", httpMethod = "get", notes = "获取文档字节")
    public byte[] getDocumentBytes(@ApiParam(name = "fileId", value = "文件ID") @RequestParam String fileId) throws Exception {
        // This endpoint has no DownloadResponse annotation, so no download or CORS headers are
        // preset; the bytes are returned as the response body.
        return baseService.getFileBytes(fileId);
    }


}
