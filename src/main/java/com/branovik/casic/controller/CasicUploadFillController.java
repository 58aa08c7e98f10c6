/*
 * Handles fill-in data templates in two ways: one endpoint streams a template for a task into the
 * servlet response, and the other takes an uploaded multipart file and returns the service's JSON
 * result. Both delegate all processing to the injected IFillUploadService. The controller's only
 * own check is that the upload request carries a part named "file".
 */
package com.branovik.casic.controller;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.exception.BaseException;
import com.branovik.casic.service.IFillUploadService;
import com.branovik.casic.util.DownloadResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 填报导入:<br>
 */
@Api(tags = "填报导入")
@ApiGroup(group = "group_casic")
@RestController
@RequestMapping("casic/fillUpload/v1")
public class CasicUploadFillController {

    /**
     * Injected by the container; both handlers depend on it, and the controller holds no other
     * state.
     */
    @Resource
    IFillUploadService fillUploadService;

    /**
     * Returns void because the service writes the template bytes directly into the
     * HttpServletResponse. The optional JSON body carries the currently filled values and is null
     * when omitted.
     */
    @RequestMapping(value = "downloadTemplate", method = RequestMethod.POST, produces = {"application/json;charset=utf-8"})
    @ApiOperation(value = "下载导入模板", httpMethod = "POST")
    @DownloadResponse
    public void downloadTemplate(
            @ApiParam(name = "taskId", value = "任务ID") @RequestParam String taskId,
            @ApiParam(name = "type", value = "模板类型", allowableValues = "docx, xlsx") @RequestParam String type,
            @ApiParam(name = "data", value = "当前填报的数据") @RequestBody(required = false) ObjectNode data,
            HttpServletResponse response,
            @ApiParam(name = "downType", value = "下载类型", allowableValues = "emptyTemplate") @RequestParam String downType
    ) throws Exception {
        // All five arguments pass through unchanged, including a null data body, so the service
        // must handle the absent-data case itself.
        fillUploadService.downloadTemplate(taskId, type, data, response, downType);
    }

    @RequestMapping(value = "uploadFillData", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "导入填报数据", httpMethod = "POST")
    public ObjectNode uploadFillData(
            @ApiParam(name = "taskId", value = "任务ID") String taskId,
            MultipartHttpServletRequest request
    ) throws Exception {


        // Only the multipart part named "file" is read; getFile returns null when the request has
        // no such part.
        MultipartFile file = request.getFile("file");
        // The missing-file case is rejected before the service is called, so the service never
        // receives a null file.
        if (null == file) {
            throw new BaseException("请选择文件");
        }
        // The service's ObjectNode is returned as the JSON response body.
        return fillUploadService.uploadFillData(file, taskId);
    }


}
